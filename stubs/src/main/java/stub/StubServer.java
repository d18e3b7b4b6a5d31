// Stand-in for the server, with its plug-in manager and loader, scheduler, world and console in one class.
package stub;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StubServer implements Server, PluginManager, PluginLoader, BukkitScheduler, World, CommandSender {
	private record Task(Runnable run, long first, long period) {
	}

	private final File pluginsFolder;
	// Each plug-in's classes load on top of those before, so plug-ins see each other's classes.
	private ClassLoader loader = getClass().getClassLoader();
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<String> messages = new ArrayList<>();
	private long tick;
	private int lastTaskId;

	public StubServer(File folder) {
		pluginsFolder = new File(folder, "plugins");
		pluginsFolder.mkdirs();
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public PluginDescriptionFile getPluginDescription(File file) throws InvalidDescriptionException {
		try (URLClassLoader jar = new URLClassLoader(new URL[] {file.toURI().toURL()}, null)) {
			InputStream yml = jar.getResourceAsStream("plugin.yml");
			if (yml == null) {
				throw new InvalidDescriptionException("No plugin.yml in " + file, null);
			}
			return new PluginDescriptionFile(yml);
		} catch (IOException e) {
			throw new InvalidDescriptionException("Cannot read " + file, e);
		}
	}

	public Plugin loadPlugin(File file) throws Exception {
		PluginDescriptionFile description = getPluginDescription(file);
		String name = description.getName();
		URLClassLoader jar = new URLClassLoader(new URL[] {file.toURI().toURL()}, loader);
		JavaPlugin plugin = (JavaPlugin) jar.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		loader = jar;
		plugin.init(this, name, new File(pluginsFolder, name));
		plugins.put(name, plugin);
		for (Object command : description.getCommands().keySet()) {
			commands.put((String) command, plugin);
		}
		return plugin;
	}

	public void enablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(true);
	}

	/**
	 * Only runs onDisable; Bukkit also cancels the plug-in's tasks and unregisters its listeners,
	 * which stay active here.
	 */
	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(false);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Takes the plug-in unchecked; Bukkit throws if it isn't enabled.
		listeners.add(listener);
	}

	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			// Only public methods count, with no priority order or ignoreCancelled; Bukkit also
			// takes non-public handlers and calls them by priority.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// A handler's exception is rethrown here, wrapped; Bukkit logs it and goes
						// on to the remaining handlers.
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		// Looks up the exact case, checks no permission and sends nothing on false; Bukkit
		// lowercases the label and can send the usage text.
		JavaPlugin plugin = commands.get(words[0]);
		return plugin != null && plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastTaskId, new Task(task, tick + delay, period));
		return lastTaskId;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	public void tick() {
		tick++;
		for (Integer id : new ArrayList<>(tasks.keySet())) {
			Task task = tasks.get(id);
			if (task != null && tick >= task.first && (tick - task.first) % task.period == 0) {
				task.run.run();
			}
		}
	}

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		StubEntity entity = new StubEntity(location);
		entities.add(entity);
		return clazz.cast(entity);
	}

	public StubEntity join(String name) {
		StubEntity player = (StubEntity) spawn(new Location(this, 0, 64, 0, 0, 0), Player.class);
		player.name = name;
		players.put(name, player);
		return player;
	}

	public StubEntity drop(StubEntity player, ItemStack stack) {
		player.inventory.remove(stack);
		StubEntity item = (StubEntity) spawn(player.getLocation(), Item.class);
		item.itemStack = stack;
		callEvent(new PlayerDropItemEvent(player, item));
		return item;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[console] " + message);
	}
}
