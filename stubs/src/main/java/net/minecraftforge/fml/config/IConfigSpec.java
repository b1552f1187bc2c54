// Stand-in for Forge's IConfigSpec (not the real Forge): a config layout whose values can be loaded.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /** Host: makes the values readable (the stand-in keeps no config file, so each value is its default). */
    void load();
}
