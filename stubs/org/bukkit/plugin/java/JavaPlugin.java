// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public static final FileConfiguration pluginYml = new FileConfiguration(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
	private final Path configFile = Path.of("plugins", pluginYml.getString("name"), "config.yml");
	private FileConfiguration config;

	public record PluginDescriptionFile(String getVersion) {}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);

	public PluginDescriptionFile getDescription() {
		return new PluginDescriptionFile(pluginYml.getString("version"));
	}

	// The jar's config.yml is copied where the owner has none, then read.
	public void saveDefaultConfig() {
		try {
			if (Files.notExists(configFile)) {
				Files.createDirectories(configFile.getParent());
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
			}
			config = new FileConfiguration(Files.newInputStream(configFile));
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Null until saveDefaultConfig has run, unlike Bukkit, whose getConfig loads the file on its
	 * first call.
	 */
	public FileConfiguration getConfig() { return config; }

	// The config, and plugin.yml, read with SnakeYAML.
	public static class FileConfiguration {
		private final Object root;

		public FileConfiguration(InputStream in) { root = new Yaml().load(in); }

		private Object get(String path) {
			Object value = root;
			for (String key : path.split("\\.")) {
				value = value instanceof Map<?, ?> section ? section.get(key) : null;
			}
			return value;
		}

		public String getString(String path) { return Objects.toString(get(path), null); }

		public List<String> getStringList(String path) {
			// Entries are not turned into strings, unlike Bukkit, which converts numbers and other
			// scalars.
			return get(path) instanceof List list ? list : List.of();
		}
	}
}
