// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.event.Listener;

public interface PluginManager {
	Plugin loadPlugin(File file) throws InvalidPluginException, InvalidDescriptionException;
	void disablePlugin(Plugin plugin);
	void registerEvents(Listener listener, Plugin plugin);
}
