// Stand-in for the Bukkit API: a YAML config whose keys are dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();

	public FileConfiguration(File file) {
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				Map<String, Object> loaded = new Yaml().load(in);
				if (loaded != null) {
					root = loaded;
				}
			} catch (IOException e) {
				System.out.println("Could not load " + file + ": " + e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<String, Object>) node).get(key);
		}
		return node;
	}

	/**
	 * Unlike Bukkit, which falls back to a Boolean default set by addDefault, this ignores
	 * defaults until copyDefaults has copied them.
	 */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/** The real API has an options object; here the config stands for it. */
	public FileConfiguration options() {
		return this;
	}

	/** Copies each default whose path is missing into the config. */
	@SuppressWarnings("unchecked")
	public void copyDefaults(boolean copy) {
		for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			if (copy && get(entry.getKey()) == null) {
				Map<String, Object> node = root;
				String[] keys = entry.getKey().split("\\.");
				for (int i = 0; i < keys.length - 1; i++) {
					if (!(node.get(keys[i]) instanceof Map)) {
						node.put(keys[i], new LinkedHashMap<String, Object>());
					}
					node = (Map<String, Object>) node.get(keys[i]);
				}
				node.put(keys[keys.length - 1], entry.getValue());
			}
		}
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(root, out);
		}
	}
}
