/*
 * Plug-in main class. Enabling stores the instance in the static fw before the other steps, runs
 * LG's load_lang for "en", registers a Grenade listener and calls XUpdater.onEnable; disabling
 * calls XUpdater.onDisable. onCommand serves grenadefw by adding Grenade.grenade items to the
 * sender or a named online player and answering with LG texts. shootInstantFirework bursts a red
 * firework at a given place.
 */
package drew6017.main;

import drew6017.effect.war.Grenade;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class MainFirework extends JavaPlugin {
	public static MainFirework fw;
	
	@Override
	public void onEnable() {
		fw = this;
		new LG(this, "en").load_lang();
		getServer().getPluginManager().registerEvents(new Grenade(this), this);
		XUpdater.onEnable();
	}
	
	@Override
	public void onDisable() {
		XUpdater.onDisable();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!cmd.getName().equalsIgnoreCase("grenadefw")) {
			return false;
		}
		// Three or more arguments get the usage text, and so do fewer than two from a non-player,
		// who has no inventory; "grenadefw" from a player gives that player one grenade.
		if (args.length > 2 || (args.length < 2 && !(sender instanceof Player))) {
			sender.sendMessage(LG.GRENADE_WRONG_USAGE);
			return true;
		}
		int amount = 1;
		if (args.length > 0) {
			try {
				amount = Integer.parseInt(args[0]);
			} catch (NumberFormatException e) {
				sender.sendMessage(LG.NOT_A_NUMBER.replace("%ARG%", args[0]));
				return true;
			}
		}
		Player p = args.length == 2 ? getServer().getPlayer(args[1]) : (Player) sender;
		if (p == null) {
			// Only the two-argument path can leave p null, since the cast of sender never gives
			// null, so args[1] exists here.
			sender.sendMessage(LG.NOT_A_PLAYER.replace("%ARG%", args[1]));
			return true;
		}
		p.getInventory().addItem(Grenade.grenade(amount));
		sender.sendMessage(LG.GRENADE_SUCCESS.replace("%PLAYER%", p.getName()).replace("%AMOUNT%", Integer.toString(amount)));
		return true;
	}
	
	public void shootInstantFirework(Location loc) {
		Firework firework = loc.getWorld().spawn(loc, Firework.class);
		FireworkMeta meta = firework.getFireworkMeta();
		meta.addEffect(FireworkEffect.builder().withColor(Color.RED).build());
		firework.setFireworkMeta(meta);
		// Detonating right after spawning makes the firework burst where it was spawned instead of
		// flying up first.
		firework.detonate();
	}
}
