// Stand-in for Minecraft's EntityDataSerializers (not the real game): the serializers the mod uses.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    /** INT. */
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {
    };
    /** BOOLEAN. */
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {
    };
}
