// Stand-in for Forge's RegisterKeyMappingsEvent (not the real Forge): registers key mappings.
package net.minecraftforge.client.event;

import host.client.ClientRegistries;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {

    public void register(KeyMapping mapping) {
        ClientRegistries.KEY_MAPPINGS.add(mapping);
    }
}
