// Plays the server's part for the built plug-in on the stand-in server from stubs/.
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.plugin.Plugin;

import stub.StubEntity;
import stub.StubServer;

public class Example {
	public static void main(String[] args) throws Exception {
		File folder = Files.createTempDirectory("firework").toFile();
		StubServer server = new StubServer(folder);
		// The plug-in must already be built into target, as its plugin.yml supplies the plug-in's
		// name, main class and commands.
		Plugin plugin = server.loadPlugin(new File("target/Firework.jar"));
		server.enablePlugin(plugin);
		StubEntity steve = server.join("Steve");
		// The console sends this, so the player must be named; the grenade then sits first in
		// Steve's inventory.
		server.dispatchCommand(server, "grenadefw 1 Steve");
		StubEntity grenade = server.drop(steve, steve.inventory.get(0));
		// Loops until the grenade entity leaves the world's entity list, printing its name on
		// ticks 0, 10, 20 and so on, each before that tick runs.
		for (int tick = 0; server.entities.contains(grenade); tick++) {
			if (tick % 10 == 0) {
				System.out.println("tick " + tick + ": " + grenade.customName);
			}
			server.tick();
		}
		// Spawning appends to the entity list, so a firework spawned by the burst is its last
		// entry.
		StubEntity firework = (StubEntity) server.entities.get(server.entities.size() - 1);
		System.out.println("A firework detonated: " + firework.detonated + ", at " + firework.getLocation());
		PlayerPickupItemEvent pickup = new PlayerPickupItemEvent(server.drop(steve, grenade.getItemStack()));
		BlockPlaceEvent place = new BlockPlaceEvent(grenade.getItemStack());
		server.callEvent(pickup);
		server.callEvent(place);
		System.out.println("Pick-up cancelled: " + pickup.isCancelled() + ", placing cancelled: " + place.isCancelled());
		File updater = new File(folder, "plugins/XUpdate.jar");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(updater))) {
			out.putNextEntry(new ZipEntry("plugin.yml"));
			out.write("name: XUpdate\nmain: drew6017.main.MainFirework\n".getBytes());
		}
		server.disablePlugin(plugin);
		System.out.println("Plug-in disabled; XUpdate.jar left: " + updater.exists());
	}
}
