// Stand-in for Bukkit's PluginDescriptionFile: the plugin.yml that a plugin's class loader holds.
package org.bukkit.plugin;

import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(ClassLoader loader) {
		yaml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
	}

	public String getName() { return (String) yaml.get("name"); }
	public String getVersion() { return String.valueOf(yaml.get("version")); }
	public String getMain() { return (String) yaml.get("main"); }
	public Map<?, ?> getCommands() { return (Map<?, ?>) yaml.get("commands"); }
}
