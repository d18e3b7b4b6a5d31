// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.File;

public interface PluginLoader {
	PluginDescriptionFile getPluginDescription(File file) throws InvalidDescriptionException;
}
