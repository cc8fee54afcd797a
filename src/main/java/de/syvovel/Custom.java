/*
 * Same static holder for custom.yml, which is read for the default size and the message settings.
 * The constructor loads it and must run first, and set saves at once.
 */
package de.syvovel;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Custom {
	
	private static File file;
	private static YamlConfiguration custom;
	
	public Custom() {
		file = new File("plugins/Backpack", "custom.yml");
		custom = YamlConfiguration.loadConfiguration(file);
	}
	
	public static boolean contains(String path) {
		return custom.contains(path);
	}
	
	public static Object get(String path) {
		return custom.get(path);
	}
	
	public static void set(String path, Object value) throws IOException {
		custom.set(path, value);
		custom.save(file);
	}

}
