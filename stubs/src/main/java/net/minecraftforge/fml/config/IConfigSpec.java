// Stand-in for Forge's IConfigSpec (not the real Forge): a config layout whose values can be loaded.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /** Host: makes the values readable from what the config file holds (empty when there is no file). */
    void acceptConfig(CommentedConfig data);
}
