// Stand-in for the Minecraft server: loads the plug-in from plugin.yml and runs players' commands read from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new HashMap<>();
	private Set<String> permissions;
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.run(line);
		}
		server.plugin.onDisable();
	}

	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		permissions = ((Map<String, Object>) description.get("permissions")).keySet();
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		Bukkit.server = this;
		plugin.onEnable();
		return plugin;
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		Player player = players.computeIfAbsent(words[0], name -> new Player(name, new Location(10 * players.size(), 64, 0), permissions));
		if (words.length > 1) {
			String label = words[1].substring(1);
			plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
		}
	}

	/**
	 * This stub does an exact lookup by map key, whereas Bukkit's getPlayer also matches a name
	 * prefix, ignoring case.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}
}
