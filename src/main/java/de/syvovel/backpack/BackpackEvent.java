/*
 * Handles inventory closes: when the view title matches the closing player's own backpack title,
 * it may send a localized close message, then writes every slot of the closed inventory into
 * Config under the player's UUID. The message path comes from PluginController's close template
 * with the player's locale, falling back to fixed English text.
 */
package de.syvovel.backpack;

import de.syvovel.Config;
import de.syvovel.Custom;
import de.syvovel.PluginController;

import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BackpackEvent implements Listener {
	
	private PluginController plugin;
	
	public BackpackEvent(PluginController pluginController) {
		plugin = pluginController;
	}
	
	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		Player player = (Player)e.getPlayer();
		// The title must match exactly, colour codes included, or the close is ignored.
		if(e.getView().getTitle().equals(ChatColor.GREEN + player.getName() + "'s" + ChatColor.GRAY + " Backpack")) {
			if(Custom.contains("Custom.SendOpenCloseMessage") && (boolean)Custom.get("Custom.SendOpenCloseMessage")) {
				String message;
				String path = PluginController.languagePathClose.replace("%language%", player.getLocale());
				if(Custom.contains(path)) {
					message = (String)Custom.get(path);
				} else {
					message = "You have closed your Backpack";
				}
				player.sendMessage(plugin.getPrefix() + ChatColor.GRAY + message);
			}
			Inventory backpack = e.getInventory();
			ItemStack[] content = backpack.getContents();
			// Empty slots are written as null, so a slot emptied since the last save overwrites
			// its earlier stored item.
			for(int i = 0; i < backpack.getSize(); i++) {
				ItemStack item = content[i];
				if(item != null) {
					set("Backpacks." + player.getUniqueId().toString() + ".Slots.Slot_" + i, item);
				} else {
					set("Backpacks." + player.getUniqueId().toString() + ".Slots.Slot_" + i, null);
				}
			}
		}
	}
	
	/**
	 * IO failures are printed and swallowed, so one failed write does not stop the slot loop.
	 */
	private void set(String path, Object value) {
		try {
			Config.set(path, value);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
