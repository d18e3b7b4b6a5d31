// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public interface Entity {
	Location getLocation();
	void setVelocity(Vector velocity);
	void setCustomName(String name);
	void setCustomNameVisible(boolean flag);
	void remove();
}
