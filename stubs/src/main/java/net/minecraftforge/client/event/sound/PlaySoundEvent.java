// Stand-in for Forge's PlaySoundEvent (not the real Forge): lets handlers replace or mute a sound.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;

public class PlaySoundEvent extends SoundEvent {
    private SoundInstance sound;

    /** Host-internal. */
    public PlaySoundEvent(SoundInstance sound) {
        this.sound = sound;
    }

    public SoundInstance getSound() {
        return sound;
    }

    public void setSound(SoundInstance sound) {
        this.sound = sound;
    }
}
