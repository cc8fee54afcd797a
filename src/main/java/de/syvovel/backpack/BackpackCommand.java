/*
 * Opens a player's stored backpack: it sizes the inventory from config.yml or the custom.yml
 * default, fills it from the per-slot entries, opens it and can send a message in the player's
 * locale. Config and Custom must be loaded first, because every lookup goes through their static
 * fields.
 */
package de.syvovel.backpack;

import de.syvovel.Config;
import de.syvovel.Custom;
import de.syvovel.PluginController;

import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BackpackCommand implements CommandExecutor {
	
	private PluginController plugin;
	
	public BackpackCommand(PluginController pluginController) {
		plugin = pluginController;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("backpack") && sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("backpack.use")) {
				// Custom.DefaultBackpackSize must hold an integer, since unboxing a missing value
				// fails.
				int size = (Integer) Custom.get("Custom.DefaultBackpackSize");
				// Without a stored size, the default is written to config.yml and stays fixed for
				// this player from then on.
				if(Config.contains("Backpacks." + player.getUniqueId().toString() + ".BackPackSize")) {
					// The coerced size is not written back, so an invalid stored size warns on
					// every opening.
					size = roundSize((Integer)Config.get("Backpacks." + player.getUniqueId().toString() + ".BackPackSize"), player);
				} else {
					set("Backpacks." + player.getUniqueId().toString() + ".BackPackSize", size);
				}
				
				Inventory backpack = Bukkit.createInventory(player, size, ChatColor.GREEN + player.getName() + "'s" + ChatColor.GRAY + " Backpack");
				for(int i = 0; i < backpack.getSize(); i++) {
					// Only slots below the current size are filled, and entries for higher slots
					// stay in config.yml untouched.
					if(Config.contains("Backpacks." + player.getUniqueId().toString() + ".Slots.Slot_" + i) && Config.get("Backpacks." + player.getUniqueId().toString() + ".Slots.Slot_" + i) != null) {
						ItemStack item = Config.getItemStack("Backpacks." + player.getUniqueId().toString() + ".Slots.Slot_" + i);
						backpack.setItem(i, item);
					}
				}
				
				player.openInventory(backpack);
				if(!Custom.contains("Custom.SendOpenCloseMessage") || !(Boolean)Custom.get("Custom.SendOpenCloseMessage")) {
					return true;
				}
				String message;
				// The locale, such as de_de, replaces %language%, and a locale without an entry
				// gets the fixed line below.
				String path = PluginController.languagePathOpen.replace("%language%", player.getLocale());
				if(Custom.contains(path)) {
					message = (String)Custom.get(path);
				} else {
					message = "You have opened your Backpack";
				}
				player.sendMessage(plugin.getPrefix() + ChatColor.GRAY + message);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A failed save is only printed, and the backpack still opens with the in-memory size.
	 */
	private void set(String path, Object value) {
		try {
			Config.set(path, value);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	// Invalid sizes are rounded down to a multiple of nine from 9 to 54
	private int roundSize(int num, Player player) {
		boolean change = true;
		for(int allowed : new int[] {9, 18, 27, 36, 45, 54}) {
			if(num == allowed) {
				return num;
			}
			change = false;
		}
		if(!change) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[SERVER][WARING] >> Der Backpack von " + ChatColor.YELLOW + player.getName() + ChatColor.RED + " hat eine invalide Groeße!");
			// Integer division rounds down and the result is then clamped: 20 gives 18, 60 gives
			// 54, and 5 gives 0, which is raised to 9.
			int rounded = num / 9 * 9;
			if(rounded > 54) {
				rounded = 54;
			} else if(rounded < 9) {
				rounded = 9;
			}
			return rounded;
		} else {
			return num;
		}
	}
}
