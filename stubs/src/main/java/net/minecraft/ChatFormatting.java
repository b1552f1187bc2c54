// Stand-in for Minecraft's ChatFormatting (not the real game): the text colours and styles the mod uses.
package net.minecraft;

/**
 * The game's enum has many more constants.
 */
public enum ChatFormatting {
    DARK_GREEN,
    GOLD,
    GREEN,
    RED,
    YELLOW
}
