// Stand-in for a Minecraft server: loads the plug-in, then reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final Map<String, Command> commands = new HashMap<>();
	public final PrintStream out;
	final CommandSender console = new CommandSender("console");
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, CommandSender> senders = new HashMap<>(Map.of("console", console));

	public Server(PrintStream out) {
		this.out = out;
		// Each new Server replaces the global one, which the tests rely on, while Bukkit.setServer
		// throws once a server is set.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		new Server(System.out).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void run(BufferedReader in) throws Exception {
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		((Map<String, ?>)yml.get("commands")).keySet().forEach(name -> commands.put(name, new Command(name)));
		JavaPlugin plugin = (JavaPlugin)Class.forName((String)yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		for(String line; (line = in.readLine()) != null; ) {
			String[] w = line.trim().split(" +");
			CommandSender sender = senders.get(w[0]);
			if(w[0].equals("join")) {
				senders.put(w[1], new Player(w[1], w[2], Arrays.copyOfRange(w, 3, w.length)));
			} else if(w[1].startsWith("/")) {
				// An undeclared command name throws here, where Bukkit reports an unknown command
				// instead.
				commands.get(w[1].substring(1)).execute(sender, Arrays.copyOfRange(w, 2, w.length));
			} else if(w[1].equals("put")) {
				int amount = Integer.parseInt(w[4]);
				((Player)sender).getOpenInventory().setItem(Integer.parseInt(w[2]), amount > 0 ? new ItemStack(w[3], amount) : null);
			} else if(w[1].equals("close")) {
				((Player)sender).closeInventory();
			}
		}
		plugin.onDisable();
	}
}
