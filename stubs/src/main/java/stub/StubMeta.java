// Stand-in for the server: the meta of any item, firework meta included.
package stub;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;

public class StubMeta implements FireworkMeta {
	private String displayName;
	private final List<FireworkEffect> effects = new ArrayList<>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	/**
	 * Discards the lore, which Bukkit's meta stores.
	 */
	public void setLore(List<String> lore) {
	}

	public void addEffect(FireworkEffect effect) {
		effects.add(effect);
	}

	public List<FireworkEffect> getEffects() {
		return effects;
	}
}
