// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

	public Server getServer() {
		return Bukkit.server;
	}

	public Command getCommand(String name) {
		// Unlike Bukkit, skips the owner check.
		return getServer().commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
