/*
 * Tests the plug-in on StubServer. Before each test a new server in a fresh temporary folder loads
 * the compiled classes from target/classes, enables the plug-in and lets Steve join. The tests
 * then drive the plug-in through commands, drops, ticks and events, and they check replies, entity
 * lists and files. The nested Updater is the main class of the small jars that jar() writes for
 * the disable tests.
 */
package drew6017.main;

import static org.junit.jupiter.api.Assertions.*;

import drew6017.effect.war.Grenade;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.bukkit.Material;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stub.StubEntity;
import stub.StubServer;

class MainFireworkTest {
	public static class Updater extends JavaPlugin {
	}

	@TempDir
	File dir;
	StubServer server;
	Plugin plugin;
	StubEntity steve;

	@BeforeEach
	void enable() throws Exception {
		// LG's fields are static and outlive each test, so they are reset here; the language test
		// can then tell that enabling loaded them anew.
		LG.FW_USAGE = LG.FW_COOLDOWN_COMMAND = LG.SKILL_LEARN_AVCRAFTING_ERROR = "unset";
		server = new StubServer(dir);
		// A class folder works because File.toURI ends an existing directory's URI with a slash,
		// which URLClassLoader reads as a folder.
		plugin = server.loadPlugin(new File("target/classes"));
		server.enablePlugin(plugin);
		steve = server.join("Steve");
	}

	@Test
	void enablingWritesAndReadsTheLanguageFile() {
		// The data folder is plugins/<name>, so this path needs Firework as the name in
		// plugin.yml.
		assertTrue(new File(dir, "plugins/Firework/local_en.yml").isFile());
		for (String message : List.of(LG.FW_USAGE, LG.FW_COOLDOWN_COMMAND, LG.SKILL_LEARN_AVCRAFTING_ERROR)) {
			assertEquals("§6", message.substring(0, 2));
		}
	}

	@Test
	void droppedGrenadeCountsDownAndBursts() {
		StubEntity item = server.drop(steve, Grenade.grenade(1));
		assertEquals("§c§l5.0", item.customName);
		tick(2);
		assertEquals("§c§l4.9", item.customName);
		// This is tick 101: the name fell 0.1 for every two ticks, from 5.0 down to 0.0, and the
		// burst is expected on tick 102.
		tick(99);
		assertEquals("§c§l0.0", item.customName);
		assertTrue(server.entities.contains(item));
		tick(1);
		assertFalse(server.entities.contains(item));
		StubEntity firework = (StubEntity) server.entities.get(server.entities.size() - 1);
		assertTrue(firework.detonated);
		// This is the same object: drop spawns the item at the player's Location, and the firework
		// must reuse the item's Location.
		assertSame(item.getLocation(), firework.getLocation());
		assertEquals(1, firework.fireworkMeta.getEffects().size());
		// Another run of the fuse task would fail on the removed item.
		tick(4);
	}

	@Test
	void grenadeCannotBePickedUpOrPlaced() {
		ItemStack tnt = new ItemStack(Material.TNT, 1);
		List<Boolean> cancelled = new ArrayList<Boolean>();
		// A grenade and a plain TNT stack each go through pick-up and placing, and only the
		// grenade's two events should be cancelled.
		for (Event e : List.of(new PlayerPickupItemEvent(server.drop(steve, Grenade.grenade(1))), new BlockPlaceEvent(Grenade.grenade(1)), new PlayerPickupItemEvent(server.drop(steve, tnt)), new BlockPlaceEvent(tnt))) {
			server.callEvent(e);
			cancelled.add(e.isCancelled());
		}
		assertEquals(List.of(true, true, false, false), cancelled);
	}

	@Test
	void grenadefwGivesGrenades() {
		StubEntity alex = server.join("Alex");
		// With no arguments the player gets one grenade; each reply lands in the sender's own
		// message list.
		server.dispatchCommand(steve, "grenadefw");
		server.dispatchCommand(server, "grenadefw 3 Alex");
		assertEquals(1, steve.inventory.get(0).getAmount());
		assertEquals(Grenade.name, steve.inventory.get(0).getItemMeta().getDisplayName());
		assertEquals(3, alex.inventory.get(0).getAmount());
		assertEquals(List.of("§eGiven Steve 1 firework grenade(s)."), steve.messages);
		assertEquals(List.of("§eGiven Alex 3 firework grenade(s)."), server.messages);
	}

	@Test
	void grenadefwRepliesToErrors() {
		server.dispatchCommand(steve, "grenadefw x");
		server.dispatchCommand(steve, "grenadefw 2 Nobody");
		server.dispatchCommand(steve, "grenadefw 1 Steve more");
		server.dispatchCommand(server, "grenadefw 2");
		// The messages follow the order of the calls: a bad number, an unknown player, then too
		// many arguments.
		assertEquals(List.of("§cArgument \"§ex§c\" must be a number.", "§cArgument \"§eNobody§c\" is not a player, or the player isn't online.", LG.GRENADE_WRONG_USAGE), steve.messages);
		assertEquals(List.of(LG.GRENADE_WRONG_USAGE), server.messages);
		assertTrue(steve.inventory.isEmpty());
	}

	@Test
	void disablingDeletesTheXUpdateJarAlone() throws Exception {
		// Only XUpdate is loaded and enabled. Other is a valid jar that stays unloaded, broken is
		// not a jar at all, and both must survive.
		File updater = jar("XUpdate"), other = jar("Other"), broken = new File(dir, "plugins/broken.jar");
		Files.writeString(broken.toPath(), "no jar");
		Plugin running = server.loadPlugin(updater);
		server.enablePlugin(running);
		server.disablePlugin(plugin);
		assertFalse(updater.exists() || running.isEnabled());
		assertTrue(other.exists() && broken.exists() && server.getPlugin("Other") == null);
	}

	@Test
	void disablingWhileUpdatingKeepsTheXUpdateJar() throws IOException {
		File updater = jar("XUpdate");
		// The flag is static, so it is reset right after the call and later tests see it false.
		XUpdater.isUpdating = true;
		server.disablePlugin(plugin);
		XUpdater.isUpdating = false;
		assertTrue(updater.exists());
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}

	private File jar(String name) throws IOException {
		File file = new File(dir, "plugins/" + name + ".jar");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(file))) {
			out.putNextEntry(new ZipEntry("plugin.yml"));
			// Names Updater as the main class; it can be found because each plug-in's class loader
			// falls back to the one that holds the test classes.
			out.write(("name: " + name + "\nmain: drew6017.main.MainFireworkTest$Updater\n").getBytes());
		}
		return file;
	}
}
