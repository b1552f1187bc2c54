// Stand-in for Forge's client SoundEvent (not the real Forge): base of the sound events.
package net.minecraftforge.client.event.sound;

import net.minecraftforge.eventbus.api.Event;

public abstract class SoundEvent extends Event {
}
