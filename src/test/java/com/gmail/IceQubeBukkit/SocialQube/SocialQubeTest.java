package com.gmail.IceQubeBukkit.SocialQube;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Server;
import org.bukkit.command.Command;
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
		server.run("bob");
		server.run("alice /sqf carol");
		plugin.onCommand(new Player("eve", null, Collections.emptySet()), new Command("sqf"), "sqf", new String[] {"bob"});
		assertTrue(cfg.getStringList("users.bob.requests").isEmpty());
		server.run("alice /sqf bob");
		assertEquals(Arrays.asList("alice"), cfg.getStringList("users.bob.requests"));
	}

	@Test
	public void acceptAndTeleport() {
		server.run("alice /sqtp bob");
		assertNotSame(server.getPlayer("bob").getLocation(), server.getPlayer("alice").getLocation());
		server.run("bob /sqa carol");
		server.run("bob /sqa alice");
		assertEquals(Arrays.asList("bob"), cfg.getStringList("users.alice.friends"));
		server.run("alice /sqtp carol");
		server.run("alice /sqtp bob");
		assertSame(server.getPlayer("bob").getLocation(), server.getPlayer("alice").getLocation());
	}

	@Test
	public void denyAll() {
		server.run("bob /sqd alice");
		assertFalse(cfg.getStringList("users.bob.requests").isEmpty());
		server.run("bob /sqd");
		assertTrue(cfg.getStringList("users.bob.requests").isEmpty());
		server.run("bob /sqd");
		server.run("bob /sqa alice");
		assertTrue(cfg.getStringList("users.bob.friends").isEmpty());
	}
}
