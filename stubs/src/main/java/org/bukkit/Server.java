// Stand-in for a Bukkit server, its own plugin manager: runs typed lines through the plugins.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final ConsoleCommandSender console = message -> System.out.println(message);

	public Server() { Bukkit.server = this; }
	public ConsoleCommandSender getConsoleSender() { return console; }
	public Server getPluginManager() { return this; }

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Empty: the stand-in fires no events.
	}

	public void enablePlugin(ClassLoader loader) throws ReflectiveOperationException {
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(new PluginDescriptionFile(loader).getMain())
				.getDeclaredConstructor().newInstance();
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		// This stub matches only the command name from plugin.yml, with no aliases; Bukkit also
		// matches registered aliases.
		String name = words[0].toLowerCase();
		for (JavaPlugin plugin : plugins) {
			if (plugin.getDescription().getCommands().containsKey(name)) {
				// When onCommand returns false, this stub sends just "/name"; Bukkit sends the
				// usage text from plugin.yml instead.
				if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length)))
					sender.sendMessage("/" + name);
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}

	public void disablePlugins() { for (JavaPlugin plugin : plugins) plugin.onDisable(); }

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			server.enablePlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		Map<String, CommandSender> senders = new HashMap<>();
		senders.put("console", server.console);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] parts = in.nextLine().trim().split("\\s+", 2);
			if (parts.length < 2) continue;
			server.dispatchCommand(senders.computeIfAbsent(parts[0],
					name -> new Player(name, Arrays.asList(args).contains(name))), parts[1]);
		}
		server.disablePlugins();
	}
}
