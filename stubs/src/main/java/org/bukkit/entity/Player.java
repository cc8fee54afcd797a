// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

	private final String locale;
	private Inventory open;

	public Player(String name, String locale, String... permissions) {
		super(name, permissions);
		this.locale = locale;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(getName().getBytes());
	}

	public String getLocale() {
		return locale;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		// Also prints an "opened" line, whereas Bukkit sends the player no message here.
		sendMessage("opened " + inventory);
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void closeInventory() throws ReflectiveOperationException {
		Bukkit.server.getPluginManager().callEvent(new InventoryCloseEvent(this, open));
		open = null;
	}
}
