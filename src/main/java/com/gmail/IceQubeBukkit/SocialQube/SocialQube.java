/*
 * Bukkit plugin that keeps a friend system in the plugin's config file. /sqf stores a friend
 * request, /sqa turns a stored request into a mutual friendship, /sqd clears pending requests and
 * /sqtp teleports a player to an online friend. All state lives under users.<name>.requests and
 * users.<name>.friends and is saved with saveConfig right after it changes. Only players may run
 * the commands, and every command that takes a username needs that player to be online.
 */
package com.gmail.IceQubeBukkit.SocialQube;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SocialQube extends JavaPlugin {
     
     
    /**
     * Assigned in onEnable; onDisable relies on it having been set there.
     */
    Logger log;
     
    @Override
     public void onEnable() {
        log = this.getLogger();
        log.info("SocialQube has been enabled.");
        FileConfiguration cfg = getConfig();
        // Copying defaults and then saving writes any default keys bundled with the plugin into
        // the config file on disk.
        cfg.options().copyDefaults(true);
        saveConfig();
     }
      
     @Override
     public void onDisable() {
        log.info("SocialQube has been disabled.");
     }
     
	/**
	 * Dispatches on the command name, ignoring case; returning false makes Bukkit also show the
	 * usage text registered for the command, which is why the error paths return false.
	 */
	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use SocialQube commands!");
			return false;
		}
		// The instanceof check above guarantees this cast succeeds.
		Player player = (Player) sender;
//		<-----====       /sqf      ====----->
		if (cmd.getName().equalsIgnoreCase("sqf")) {
			if (args.length > 1) {
				sender.sendMessage(ChatColor.RED + "Too many arguments. Usage: /sqf <username>");
				return false;
			}
			if (args.length < 1) {
				sender.sendMessage(ChatColor.RED + "Too few arguments. Usage: /sqf <username>");
				return false;
			}
			Player other = Bukkit.getServer().getPlayer(args[0]);
			if (other == null) { 
				sender.sendMessage(ChatColor.RED + args[0] + " is not online!"); 
			    return false; 
			}
			
			// Without the SocialQube.add permission nothing is stored and no message is sent.
			if (player.hasPermission("SocialQube.add")){
				sender.sendMessage(ChatColor.GREEN + "You sent " + other.getName() + " a friend request.");
				other.sendMessage(ChatColor.GREEN + sender.getName() + " has sent you a friend request! Type /sqa "+ sender.getName() + " to accept or /sqd to deny all outstanding requests.");
				// Replaces any earlier request list with just this sender
				getConfig().set("users." + other.getName() + ".requests", Arrays.asList(sender.getName()));
				saveConfig();
			}
			return false;
		} 
//		 <-----====      /sqa      ====----->
		else if (cmd.getName().equalsIgnoreCase("sqa")) {
			if (args.length > 1) {
				sender.sendMessage(ChatColor.RED + "Too many arguments. Usage: /sqa <username>");
				return false;
			}
			if (args.length < 1) {
				player.sendMessage(ChatColor.RED + "Too few arguments. Usage: /sqa <username>");
				return false;
			}
			Player other = Bukkit.getServer().getPlayer(args[0]);
			if (other == null) { 
				sender.sendMessage(ChatColor.RED + args[0] + " is not online!"); 
			    return false; 
			}
			
			// getStringList yields an empty list when the path is absent, so a player with no
			// requests falls to the else branch. Example: after Alice runs /sqf Bob,
			// users.Bob.requests is [Alice], so Bob's /sqa Alice matches.
			List<String> finder = getConfig().getStringList("users." + sender.getName()+ ".requests");
			if (finder.contains(other.getName())){
				sender.sendMessage(ChatColor.GREEN + "You are now friends with " + other.getName() + "!");
				other.sendMessage(ChatColor.GREEN + "You are now friends with " + sender.getName() + "!");
				String sendername = sender.getName();
				String othername = other.getName();
				// Each name is appended to the other's list so the friendship is mutual, and both
				// lists are written back with set before a single save.
				List<String> senderfriends = getConfig().getStringList("users." + sender.getName()+ ".friends");
				List<String> otherfriends = getConfig().getStringList("users." + other.getName()+ ".friends");
				senderfriends.add(othername);
				otherfriends.add(sendername);
				getConfig().set("users." + sender.getName()+ ".friends", senderfriends);
				getConfig().set("users." + other.getName()+ ".friends", otherfriends);
				saveConfig();
				return true;
			}
			else {
				sender.sendMessage(other.getName() + " has not sent you a friend request!");
			}
		} 
//		 <-----====      /sqd      ====----->
		else if (cmd.getName().equalsIgnoreCase("sqd")){
			if (args.length > 0) {
				sender.sendMessage(ChatColor.RED + "Too many arguments. Usage: /sqd");
				return false;
			}
			if (args.length < 0) {
				sender.sendMessage(ChatColor.RED + "Too few arguments.");
				return false;
			}
			List<String> finder = getConfig().getStringList("users." + sender.getName()+ ".requests");
			
			if (!finder.isEmpty()){
				sender.sendMessage(ChatColor.RED + "You denied " + finder.get(0) + "'s friend request.");
				 // Setting the path to null removes the key and clears the pending request;
				 // because /sqf stores a one-element list, finder.get(0) names that sender.
				 getConfig().set("users." + sender.getName()+ ".requests", null);
				saveConfig();
				return true;
			}
			else {
				sender.sendMessage("You have no friend request!");
			}
		}
//		 <-----====      /sqtp      ====----->
		else if (cmd.getName().equalsIgnoreCase("sqtp")){
			if (args.length > 1) {
				sender.sendMessage(ChatColor.RED + "Too many arguments. Usage: /sqtp <username>");
				return false;
			}
			if (args.length < 1) {
				sender.sendMessage(ChatColor.RED + "Too few arguments. Usage: /sqtp <username>");
				return false;
			}
			Player other = Bukkit.getServer().getPlayer(args[0]);
			if (other == null) { 
				sender.sendMessage(ChatColor.RED + args[0] + " is not online!"); 
			    return false; 
			}
			// Only the sender's own friend list is checked, and it is matched against the resolved
			// online name rather than the typed argument.
			List<String> finder = getConfig().getStringList("users." + sender.getName()+ ".friends");
			if (finder.contains(other.getName())){
				Location loc = other.getLocation();
				// Moves the sender to the friend's current location.
				player.teleport(loc);
				return true;
			}
			sender.sendMessage(ChatColor.RED + "You are not friends with " + args[0] + "! Send them a request with /sqf " + args[0]);
			return false;
		}
		// Any other command name reaching this plugin is left unhandled.
		return false;
	}
}
