/*
 * Bukkit plugin entry point: onEnable runs a fixed sequence that creates Config and Custom, reads
 * or seeds the chat prefix, seeds default Custom entries, registers the inventory-close listener
 * and binds three command executors. The prefix lives in a static field that is re-read from
 * Custom on each getPrefix call, so a prefix stored by the set-prefix command appears on the next
 * message. The two message path templates carry a %language% token that callers replace with a
 * player's locale.
 */
package de.syvovel;

import de.syvovel.backpack.BackpackCommand;
import de.syvovel.backpack.BackpackEvent;
import de.syvovel.backpack.command.MyLocale;
import de.syvovel.backpack.command.SetPrefix;

import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginController extends JavaPlugin implements Listener {
	
	private PluginManager pm;
	private static String prefix;
	
	public static final String LANGUAGE_en_us = "en_us";
	public static final String LANGUAGE_de_de = "de_de";
	
	public static String languagePathOpen = "Custom.OpenCloseMessage.%language%.open";
	public static String languagePathClose = "Custom.OpenCloseMessage.%language%.close";
	
	public void onEnable() {
		pm = getServer().getPluginManager();
		// Config and Custom are instantiated before any Custom read below.
		registerConfigs();
		registerPrefix();
		setUpConfig();
		registerEvents();
		registerCommands();
		
	}
	
	public void onDisable() {
		
	}
	
	private void registerConfigs() {
		new Config();
		new Custom();
	}
	
	private void registerCommands() {
		getCommand("backpack").setExecutor(new BackpackCommand(this));
		getCommand("mylocale").setExecutor(new MyLocale());
		getCommand("setbackpackprefix").setExecutor(new SetPrefix());
	}
	
	private void registerEvents() {
		pm.registerEvents(new BackpackEvent(this), this);
	}
	
	private void registerPrefix() {
		// When no prefix is stored, a default is written first and then read back, so both
		// branches end with '&' codes converted to colour codes.
		if(Custom.contains("Custom.Prefix")) {
			prefix = ChatColor.translateAlternateColorCodes('&', (String)Custom.get("Custom.Prefix"));
		} else {
			set("Custom.Prefix", "&9BackPacks &c\u0488 ");
			prefix = ChatColor.translateAlternateColorCodes('&', (String)Custom.get("Custom.Prefix"));
		}
	}
	
	public String getPrefix() {
		registerPrefix();
		return prefix;
	}
	
	private void set(String path, Object value) {
		try {
			Custom.set(path, value);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	private void setUpConfig() {
		// Defaults are written only when SendOpenCloseMessage is absent, so existing values are
		// not overwritten; a file that has that key but lacks the others gets none of them.
		if(!Custom.contains("Custom.SendOpenCloseMessage")) {
			set("Custom.SendOpenCloseMessage", true);
			set("Custom.DefaultBackpackSize", 9);
			set("Custom.OpenCloseMessage.en_us.open", "You have opened your backpack");
			set("Custom.OpenCloseMessage.en_us.close", "You have closed your backpack");
		}
	}

}
