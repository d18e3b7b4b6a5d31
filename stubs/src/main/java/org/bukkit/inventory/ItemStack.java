// Stand-in for the Bukkit API: a stack of items and its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import stub.StubMeta;

public class ItemStack {
	private final int amount;
	private ItemMeta meta = new StubMeta();

	public ItemStack(Material type, int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	public int getAmount() {
		return amount;
	}
}
