/*
 * Turns a named TNT stack into a thrown grenade: dropping it throws the item along the player's
 * view, and a repeating sync task counts a fuse down from 5.0 in steps of 0.1, shows it as the
 * item's name, then removes the item and shoots an instant firework where it lay. The fuse and
 * bombID maps are keyed by the dropped Item entity and shared between the drop handler and that
 * item's task; grenades cannot be picked back up or placed as blocks.
 */
package drew6017.effect.war;

import drew6017.main.MainFirework;
import drew6017.util.DrewMath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Grenade implements Listener {
	private MainFirework fw;
	public Grenade(MainFirework fw) {
		this.fw = fw;
	}
	
	/**
	 * All three handlers recognize a grenade only by an exact match on this display name, so a
	 * renamed stack no longer acts as one.
	 */
	public static final String name = "§c§lGrenade";
	public HashMap<Item, Double> fuse = new HashMap<Item, Double>();
	public HashMap<Item, Integer> bombID = new HashMap<Item, Integer>();
	
	public static ItemStack grenade(int amount) {
		ItemStack item = new ItemStack(Material.TNT, amount);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		List<String> lore = new ArrayList<String>();
		lore.add("§7Throw this item on the ground");
		lore.add("§7with your item drop key to use it.");
		itemMeta.setLore(lore);
		item.setItemMeta(itemMeta);
		return item;
	}
	
	@EventHandler
	public void onItemDrop(PlayerDropItemEvent e) {
		final Player p = e.getPlayer();
		final Item item = e.getItemDrop();
		if (item.getItemStack().getItemMeta().getDisplayName() != null && item.getItemStack().getItemMeta().getDisplayName().equals(name)) {
			item.setVelocity(p.getLocation().getDirection().multiply(0.7));
			fuse.put(item, 5.0);
			item.setCustomName("§c§l" + Double.toString(fuse.get(item)));
			item.setCustomNameVisible(true);
			// The first run comes 2 ticks after scheduling and then every 2 ticks, so 5.0 needs 50
			// decrements (ticks 2 to 100) and the item detonates on the run at tick 102.
			int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(fw, new Runnable() {
				@Override
				public void run() {
					if(fuse.get(item) == 0.0) {
						Location loc = item.getLocation();
						fuse.remove(item);
						Bukkit.getScheduler().cancelTask(bombID.get(item));
						bombID.remove(item);
						item.remove();
						fw.shootInstantFirework(loc);
					} else {
						// Repeated subtraction of 0.1 in a double drifts away from exact tenths,
						// so the == 0.0 test above depends on this rounding to one place on every
						// step.
						fuse.put(item, DrewMath.round(fuse.get(item) - 0.1, 1));
						item.setCustomName("§c§l" + Double.toString(fuse.get(item)));
					}
				}
			}, 2L, 2L);
			// Storing the id after scheduling still works, because the task runs on the main
			// thread and not until 2 ticks have passed, by which time this handler has returned.
			bombID.put(item, id);
		}
	}
	
	@EventHandler
	public void onItemPickup(PlayerPickupItemEvent e) {
		ItemMeta itemMeta = e.getItem().getItemStack().getItemMeta();
		if(itemMeta.getDisplayName() != null && itemMeta.getDisplayName().equals(name)) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		ItemMeta itemMeta = e.getItemInHand().getItemMeta();
		if(itemMeta.getDisplayName() != null && itemMeta.getDisplayName().equals(name)) {
			e.setCancelled(true);
		}
	}
}
