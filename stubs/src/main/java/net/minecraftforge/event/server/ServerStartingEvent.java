// Stand-in for Forge's ServerStartingEvent (not the real Forge): fired on the game bus when the world starts.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
}
