// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
	File file = new File("plugins/" + description.get("name"), "config.yml");
	Map<String, Command> commands = new HashMap<>();
	Config config;

	public void onEnable() {
	}

	public Config getConfig() {
		if (config == null)
			try {
				if (!file.exists()) {
					file.getParentFile().mkdirs();
					// Unlike Bukkit, getConfig itself writes the bundled default file.
					Files.copy(JavaPlugin.class.getResourceAsStream("/config.yml"), file.toPath());
				}
				config = new Config(new Yaml().load(Files.readString(file.toPath())));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return config;
	}

	public void saveDefaultConfig() {
		getConfig();
	}

	public void reloadConfig() {
		// The file is read at the next getConfig, while Bukkit reloads at once.
		config = null;
	}

	public Command getCommand(String name) {
		return ((Map<?, ?>) description.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
	}

	public record Config(Map<String, String> values) {
		public Config options() {
			return this;
		}

		public void copyDefaults(boolean copy) {
		}

		public String getString(String key) {
			return values.get(key);
		}
	}
}
