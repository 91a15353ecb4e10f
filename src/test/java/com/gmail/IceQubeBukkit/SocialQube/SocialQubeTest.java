/*
 * Tests the plug-in through the stub Server, where the first word of a line names the player, who
 * is created on first use, and the rest is a slash command. sendRequest runs before each test on a
 * fresh Server and leaves one pending request, from alice to bob.
 */
package com.gmail.IceQubeBukkit.SocialQube;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

public class SocialQubeTest {
	Server server = new Server();
	FileConfiguration cfg;

	@Before
	public void sendRequest() throws Exception {
		JavaPlugin plugin = server.load();
		cfg = plugin.getConfig();
		// bob lands at x 0 and alice, created next, at x 10.
		server.run("bob");
		server.run("alice /sqf carol");
		// eve holds no permissions and is not in the server's player map; her request must leave
		// bob's list empty.
		plugin.onCommand(new Player("eve", null, Collections.emptySet()), new Command("sqf"), "sqf", new String[] {"bob"});
		assertTrue(cfg.getStringList("users.bob.requests").isEmpty());
		plugin.onCommand(new CommandSender() {
			public String getName() {
				return "CONSOLE";
			}

			public void sendMessage(String message) {
			}
		}, new Command("sqf"), "sqf", new String[] {"bob"});
		server.run("alice /sqf bob");
		// The console's attempt above must have added nothing.
		assertEquals(Arrays.asList("alice"), cfg.getStringList("users.bob.requests"));
	}

	@Test
	public void acceptAndTeleport() throws Exception {
		server.run("alice /sqtp bob");
		assertNotSame(server.getPlayer("bob").getLocation(), server.getPlayer("alice").getLocation());
		server.run("bob /sqa carol");
		server.run("bob /sqa alice");
		server.run("alice /sqtp carol");
		server.run("alice /sqtp bob");
		// These are the same object, since the stub's teleport stores the target's Location
		// itself.
		assertSame(server.getPlayer("bob").getLocation(), server.getPlayer("alice").getLocation());
		server.run("carol /sqf bob");
		server.run("bob /sqa carol");
		// The stub saves dotted keys whole, and the list order follows the order of acceptance.
		assertTrue(new String(Files.readAllBytes(Paths.get("plugins/SocialQube/config.yml"))).contains("users.bob.friends: [alice, carol]"));
	}

	@Test
	public void denyAll() {
		server.run("bob /sqd alice");
		// Naming a player to /sqd leaves the list non-empty; only the bare /sqd below clears it.
		assertFalse(cfg.getStringList("users.bob.requests").isEmpty());
		server.run("bob /sqd");
		assertTrue(cfg.getStringList("users.bob.requests").isEmpty());
		server.run("bob /sqd");
		server.run("bob /sqa alice");
		assertTrue(cfg.getStringList("users.bob.friends").isEmpty());
	}
}
