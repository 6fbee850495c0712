/*
 * Handles the plugin's lifecycle and its player commands: enable and disable print a coloured
 * banner to the console, and enable also writes any missing default config keys to disk. Message
 * fields are read from the config and have their colour codes and the %prefix% placeholder
 * expanded when the plugin object is built. onCommand switches on the registered command name to
 * set one of four game modes, toggle flight, or print the /gs help list, and always returns true.
 */
package me.rennotia.gs;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Resolved once, when the plugin object is constructed, and reused by both banners.
	 */
	ConsoleCommandSender clogger = getServer().getConsoleSender();
	// When the plugin starts
			public void onEnable(){
				clogger.sendMessage(ChatColor.AQUA + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
	            clogger.sendMessage(ChatColor.AQUA + "GamemodeShortcut by AuthorOne & AuthorTwo " + getDescription().getVersion() + " enabled.");
	            clogger.sendMessage(ChatColor.AQUA + "Visit https://plugin.example/gs for more");
	            clogger.sendMessage(ChatColor.AQUA + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
	            Bukkit.getServer().getPluginManager().registerEvents(this, this);
	            // Default keys from the bundled config are merged into the loaded config, and
	            // saveConfig then writes the merged result back to the file on disk.
	            this.getConfig().options().copyDefaults(true);
	            saveConfig();
			}
			
			//When the plugin disables
			public void onDisable(){
				clogger.sendMessage(ChatColor.DARK_RED + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
	            clogger.sendMessage(ChatColor.DARK_RED + "GamemodeShortcut by AuthorOne & AuthorTwo " + getDescription().getVersion() + " disabled.");
	            clogger.sendMessage(ChatColor.DARK_RED + "Visit https://plugin.example/gs for more");
	            clogger.sendMessage(ChatColor.DARK_RED + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
			}
		/**
		 * Turning '&' into '§' makes "&b" an in-game colour code. Every message below also swaps
		 * %prefix% for this expanded prefix, so the prefix carries the same colours.
		 */
		public String prefix = getConfig().getString("Prefix").replace('&', '§');
		public String gmchanged = getConfig().getString("GamemodeChanged").replace('&', '§').replace("%prefix%", prefix);
		public String flyon = getConfig().getString("FlyON").replace('&', '§').replace("%prefix%", prefix);
		public String flyoff = getConfig().getString("FlyOFF").replace('&', '§').replace("%prefix%", prefix);
	//Commands
	public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args){
		// Dispatch uses the command's registered name, compared ignoring case, so "GMC" and "gmc"
		// reach the same branch.
		if (cmd.getName().equalsIgnoreCase("gmc")){
		// Senders other than players, such as the console, get an error and stop here, because
		// only a Player has a game mode to change.
		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + ChatColor.RED +" Just players can execute this command!!");
			return true;
		}
		Player p = (Player) sender;
		// A player without gm.change gets no reply at all, and the method still returns true, so
		// Bukkit prints no usage text.
		if (p.hasPermission("gm.change")){
            p.setGameMode(GameMode.CREATIVE);
		// The same GamemodeChanged text is sent for creative, survival, adventure and spectator,
		// so it does not name the new mode.
		p.sendMessage(gmchanged);
		}
		}else if (cmd.getName().equalsIgnoreCase("gms")){
			if (!(sender instanceof Player)) {
				sender.sendMessage(prefix + ChatColor.RED +"Just players can execute this command!!");
				return true;
			}
			Player p = (Player) sender;
			if (p.hasPermission("gm.change")){
	            p.setGameMode(GameMode.SURVIVAL);
			p.sendMessage(gmchanged);
			}
		}else if (cmd.getName().equalsIgnoreCase("gma")){
			if (!(sender instanceof Player)) {
				sender.sendMessage(prefix + ChatColor.RED +"Just players can execute this command!!");
				return true;
			}
			Player p = (Player) sender;
			if (p.hasPermission("gm.change")){
	            p.setGameMode(GameMode.ADVENTURE);
			p.sendMessage(gmchanged);
			}
		}else if (cmd.getName().equalsIgnoreCase("fly")){
			if (!(sender instanceof Player)) {
				sender.sendMessage(prefix + ChatColor.RED +"Just players can execute this command!!");
				return true;
			 }
			Player p = (Player) sender;
			// Flight is gated by its own node, gm.fly, separate from gm.change.
			if (p.hasPermission("gm.fly")) {
				if(p != null) {
				// Toggles on allow-flight, so a player standing on the ground can turn it off too.
				if(p.getAllowFlight() == false) {
	            p.setAllowFlight(true);
	            // Zeroing the fall distance clears any fall already counted when flight is
	            // switched on.
	            p.setFallDistance(0f);
	            p.sendMessage(flyon);
				}
				else {
	            // Taking away allow-flight also ends the player's current flight.
	            p.setAllowFlight(false);
	            p.sendMessage(flyoff);
				}
				}
				}
		}else if (cmd.getName().equalsIgnoreCase("gmsp")){
			if (!(sender instanceof Player)) {
				sender.sendMessage(prefix + ChatColor.RED +"Just players can execute this command!!");
				return true;
			}
			Player p = (Player) sender;
			if (p.hasPermission("gm.change")){
	            p.setGameMode(GameMode.SPECTATOR);
			p.sendMessage(gmchanged);
			}
		}else if (cmd.getName().equalsIgnoreCase("gs")){
			// /gs works for any sender, including the console.
			if(args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Please use /gs help !");
			}
			else {
				 // Only the first argument is read, and any value other than "help" sends no
				 // reply.
				 if(args[0].equalsIgnoreCase("help")) {
		             sender.sendMessage("");
		             sender.sendMessage("");
		             sender.sendMessage(ChatColor.BOLD + "GMShortcut Commands ➽ ");
		             sender.sendMessage("");
		             sender.sendMessage(ChatColor.AQUA + "1. " + ChatColor.GOLD + "/gms " + ChatColor.RED + " [Gamemode survival]");
		             sender.sendMessage(ChatColor.AQUA + "2. " + ChatColor.GOLD + "/gma " + ChatColor.RED + " [Gamemode adventure]");
		             sender.sendMessage(ChatColor.AQUA + "3. " + ChatColor.GOLD + "/gmc " + ChatColor.RED + " [Gamemode creative]");
		             sender.sendMessage(ChatColor.AQUA + "4. " + ChatColor.GOLD + "/gmsp " + ChatColor.RED + " [Gamemode spectator]");
		             sender.sendMessage(ChatColor.AQUA + "5. " + ChatColor.GOLD  + "/fly" + ChatColor.RED + " [Fly ON/OFF]");
		             sender.sendMessage(ChatColor.AQUA + "6. " + ChatColor.GOLD + "/gs help " + ChatColor.RED + " [Help GS]");
		             sender.sendMessage("");
		             sender.sendMessage("");
				 }
			}
		}
			
		

	// Every branch that does not return early ends here; true tells Bukkit the command was handled.
	return true;
}

}
