// Stand-in for Minecraft's InputConstants (not the real game): the key-code type.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        /**
         * The game's Type also has SCANCODE and MOUSE.
         */
        KEYSYM
    }
}
