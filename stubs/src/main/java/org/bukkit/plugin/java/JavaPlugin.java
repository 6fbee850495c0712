// Stand-in for Bukkit's JavaPlugin: set up in its field initialisers, before the subclass's.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader());
	private final File configFile = new File("plugins/" + description.getName(), "config.yml");
	private FileConfiguration config;

	public Server getServer() { return Bukkit.getServer(); }
	public PluginDescriptionFile getDescription() { return description; }

	public FileConfiguration getConfig() {
		if (config == null) config = new FileConfiguration(configFile, getClass().getClassLoader().getResourceAsStream("config.yml"));
		return config;
	}

	/**
	 * In this stub a failed write throws UncheckedIOException, whereas Bukkit's saveConfig logs
	 * the error.
	 */
	public void saveConfig() { getConfig().save(configFile); }
	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
