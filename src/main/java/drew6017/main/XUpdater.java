/*
 * On plugin disable, unless isUpdating is set, finds the jar in the server's plugins folder whose
 * plugin description is named XUpdate, disables that plugin if it is running and deletes its jar;
 * onEnable does nothing.
 */
package drew6017.main;

import java.io.File;

import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class XUpdater {
	
	/**
	 * While this public flag is true, onDisable skips the whole search and the jar stays in place.
	 */
	public static boolean isUpdating = false;
	
	public static void onEnable() {
	}

	public static void onDisable() {

		if (!isUpdating) {
			MainFirework fw = MainFirework.fw;
			PluginManager pm = fw.getServer().getPluginManager();

			File pluginsFolder = fw.getDataFolder().getParentFile();
			File pluginFile = null;
			// Find the XUpdate plugin jar, disable it and delete its file
			for (File jar : pluginsFolder.listFiles()) {
				if (jar.isDirectory() || !jar.getName().endsWith(".jar")) {
					continue;
				}

				// Jars without a readable plugin.yml are skipped without a message.
				try {
					String name = fw.getPluginLoader().getPluginDescription(jar).getName();
					if (!name.equals("XUpdate")) {
						continue;
					} else {
						pluginFile = jar;
						Plugin plugin = pm.getPlugin(name);
						if (plugin != null && plugin.isEnabled()) {
							pm.disablePlugin(plugin);
						}
					}

					// This line is reached only for the XUpdate jar, so the scan stops at the
					// first match.
					break;
				} catch (InvalidDescriptionException e) {
				}
			}
			if (pluginFile != null) {
				pluginFile.delete();
			}
		}
	}
}
