// Stand-in for Bukkit's FileConfiguration: a config file's keys over the plugin's bundled defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values, defaults;
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaultsIn) {
		try (InputStream in = file.exists() ? new FileInputStream(file) : null; InputStream d = defaultsIn) {
			values = read(in);
			defaults = read(d);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	private static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = in == null ? null : new Yaml().load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}

	public String getString(String path) {
		// This stub looks up only top-level keys; Bukkit follows dotted paths into nested
		// sections.
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}

	public FileConfiguration options() { return this; }
	public FileConfiguration copyDefaults(boolean value) { copyDefaults = value; return this; }

	public void save(File file) {
		Map<String, Object> out = new LinkedHashMap<>(values);
		if (copyDefaults) defaults.forEach(out::putIfAbsent);
		file.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), new Yaml().dumpAsMap(out).getBytes("UTF-8"));
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
