// Stand-in for the server: one entity class for every kind of entity, kept in the server's world.
package stub;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

public class StubEntity implements Item, Player, Firework, PlayerInventory {
	private final Location location;
	public String name, customName;
	public boolean detonated;
	public ItemStack itemStack;
	public FireworkMeta fireworkMeta = new StubMeta();
	public final List<String> messages = new ArrayList<>();
	public final List<ItemStack> inventory = new ArrayList<>();

	public StubEntity(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Ignored, so entities never move, unlike in Bukkit.
	 */
	public void setVelocity(Vector velocity) {
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean flag) {
	}

	public void remove() {
		((StubServer) location.getWorld()).entities.remove(this);
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	public FireworkMeta getFireworkMeta() {
		return fireworkMeta;
	}

	public void setFireworkMeta(FireworkMeta meta) {
		fireworkMeta = meta;
	}

	public void detonate() {
		detonated = true;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public PlayerInventory getInventory() {
		return this;
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		// Appends each stack whole, with no merging or leftovers, unlike Bukkit.
		inventory.addAll(List.of(items));
		return new HashMap<>();
	}
}
