/*
 * Command executor that joins all arguments with spaces into a new chat prefix and stores it in
 * Custom, where PluginController.getPrefix reads it on its next call.
 */
package de.syvovel.backpack.command;

import de.syvovel.Custom;

import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SetPrefix implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("setbackpackprefix")) {
			if(args.length > 0) {
				StringBuilder sb = new StringBuilder();
				for(int i = 0; i < args.length; i++) {
					// Each argument is followed by a space, so the stored prefix ends with one,
					// e.g. args [&9Bag, >] give '&9Bag > '.
					sb.append(args[i] + " ");
				}
				String prefix = sb.toString();
				try {
					Custom.set("Custom.Prefix", prefix);
				} catch (IOException e) {
					e.printStackTrace();
				}
				return true;
			} else {
				// With no arguments, nothing is stored and a usage hint is sent.
				sender.sendMessage(ChatColor.RED + "[INFO] >> " + ChatColor.YELLOW + "Use /setbackpackprefix " + ChatColor.GRAY + "[your Prefix]");
			}
		}
		return false;
	}

}
