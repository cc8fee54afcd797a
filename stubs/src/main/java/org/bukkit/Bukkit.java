// Stand-in for Bukkit's static entry point.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Bukkit {

	public static Server server;

	/**
	 * Ignores holder; Bukkit's inventory keeps it.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}
}
