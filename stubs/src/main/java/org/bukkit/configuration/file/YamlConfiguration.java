// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private Map<String, Object> root = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try(Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
			Map<String, Object> loaded = new Yaml().load(reader);
			if(loaded != null) {
				config.root = loaded;
			}
		} catch(IOException e) {
		}
		return config;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public Object get(String path) {
		Object value = root;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>)value).get(key) : null;
		}
		return value;
	}

	// an item is stored as its text, "TYPE xAMOUNT"
	public ItemStack getItemStack(String path) {
		// A missing path throws here, while Bukkit's getItemStack returns null.
		String[] item = ((String)get(path)).split(" x");
		return new ItemStack(item[0], Integer.parseInt(item[1]));
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for(int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>)map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		if(value == null) {
			map.remove(keys[keys.length - 1]);
		} else {
			// Bukkit would keep the ItemStack object and save it as a serialized map, not as this
			// text.
			map.put(keys[keys.length - 1], value instanceof ItemStack ? value.toString() : value);
		}
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try(Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml().dump(root, writer);
		}
	}
}
