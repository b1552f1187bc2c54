// Stand-in for Minecraft's Player (not the real game): abilities, hands, and the messages shown to the player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    /** Host: the type of players. */
    public static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_((t, l) -> null, MobCategory.MISC)
            .m_20699_(0.6F, 1.8F).m_20712_("player");

    static {
        AttributeSupplier.BY_TYPE.putIfAbsent(TYPE, new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22278_, 0.0)
                .m_22268_(Attributes.f_22279_, 0.1)
                .m_22268_(Attributes.f_22281_, 1.0)
                .m_22268_(Attributes.f_22284_, 0.0)
                .m_22268_(Attributes.f_22285_, 0.0)
                .m_22265_());
    }

    private final Abilities abilities = new Abilities();
    private final List<Component> chatMessages = new ArrayList<>();
    private final List<Component> actionBarMessages = new ArrayList<>();

    /** Host: a player in {@code level}. */
    protected Player(Level level) {
        super(TYPE, level);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    /** displayClientMessage: recorded in the action bar list or the chat list. */
    public void m_5661_(Component message, boolean actionBar) {
        (actionBar ? actionBarMessages : chatMessages).add(message);
    }

    /** sendSystemMessage: recorded in the chat list. */
    @Override
    public void m_213846_(Component message) {
        chatMessages.add(message);
    }

    /** Host: the chat messages shown, oldest first. */
    public List<Component> getChatMessages() {
        return chatMessages;
    }

    /** Host: the action bar messages shown, oldest first. */
    public List<Component> getActionBarMessages() {
        return actionBarMessages;
    }

    /** hurt: an invulnerable player takes no damage. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Blocks every damage here, unlike Minecraft, where sources that bypass invulnerability
        // still hurt.
        if (abilities.f_35934_) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public float m_20192_() {
        // Fixed standing value; Minecraft lowers eye height when crouching, swimming or sleeping.
        return 1.62F;
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.PLAYERS;
    }
}
