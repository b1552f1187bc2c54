// Stand-in for Minecraft's DiggerItem (not the real game): a digging tool with attack numbers.
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
    private final float attackDamage;
    private final float attackSpeed;

    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
    }

    /** Host: the attack damage bonus. */
    public float getAttackDamage() {
        return attackDamage;
    }

    /** Host: the attack speed modifier. */
    public float getAttackSpeed() {
        return attackSpeed;
    }
}
