/*
 * Command executor that shows a player the locale string used to pick their Custom message paths;
 * console senders get a refusal.
 */
package de.syvovel.backpack.command;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MyLocale implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Acts only when the label is exactly mylocale, ignoring case.
		if(label.equalsIgnoreCase("mylocale")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage("You aren't a player");
				return false;
			}
			Player player = (Player)sender;
			player.sendMessage(ChatColor.GRAY + "[INFO] [SERVER] >> Your Locale variable for the Configuration: " + player.getLocale());
		}
		return false;
	}

}
