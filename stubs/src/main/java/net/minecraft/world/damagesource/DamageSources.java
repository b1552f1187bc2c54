// Stand-in for Minecraft's DamageSources (not the real game): makes the damage sources the mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    /** Host: the sources of one level. */
    public DamageSources() {
    }

    /** generic. */
    public DamageSource m_269264_() {
        return new DamageSource("generic", null, null, true);
    }

    /** inWall. */
    public DamageSource m_269318_() {
        return new DamageSource("inWall", null, null, true);
    }

    /** mobAttack. */
    public DamageSource m_269333_(LivingEntity attacker) {
        return new DamageSource("mob", attacker, attacker, false);
    }

    /** magic. */
    public DamageSource m_269425_() {
        return new DamageSource("magic", null, null, true);
    }

    /** Host: a player's hit. */
    public DamageSource playerAttack(Entity player) {
        return new DamageSource("player", player, player, false);
    }
}
