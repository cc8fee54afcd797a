// Stand-in for Bukkit's InventoryCloseEvent; its view is the inventory itself.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent {

	private final Player player;
	private final Inventory inventory;

	public InventoryCloseEvent(Player player, Inventory inventory) {
		this.player = player;
		this.inventory = inventory;
	}

	/**
	 * Bukkit returns a HumanEntity here, not a Player.
	 */
	public Player getPlayer() {
		return player;
	}

	public Inventory getView() {
		return inventory;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
