// Stand-in host class (not the real game): a client sound about to be played.
package host.client;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

public class SimpleSoundInstance implements SoundInstance {
    private final ResourceLocation location;

    public SimpleSoundInstance(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public ResourceLocation m_7904_() {
        return location;
    }

    @Override
    public String toString() {
        return "Sound[" + location + "]";
    }
}
