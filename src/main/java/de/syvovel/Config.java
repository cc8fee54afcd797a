/*
 * Keeps config.yml under plugins/Backpack in static fields that only the constructor sets, so the
 * constructor must run before any static call. Per-player backpack data is stored here, and set
 * saves the whole file right away.
 */
package de.syvovel;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class Config {
	
	private static File file;
	private static YamlConfiguration config;
	
	public Config() {
		file = new File("plugins/Backpack", "config.yml");
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	public static boolean contains(String path) {
		return config.contains(path);
	}
	
	public static Object get(String path) {
		return config.get(path);
	}
	
	public static ItemStack getItemStack(String path) {
		return config.getItemStack(path);
	}
	
	public static void set(String path, Object value) throws IOException {
		config.set(path, value);
		config.save(file);
	}

}
