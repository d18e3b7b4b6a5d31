// Stand-in for the Bukkit API: a YAML file's top-level values, parsed by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration {
	private Map<?, ?> values = Map.of();

	public void load(File file) throws IOException, InvalidConfigurationException {
		String text = Files.readString(file.toPath());
		try {
			values = new Yaml().load(text);
		} catch (YAMLException | ClassCastException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	public String getString(String path) {
		// Top-level keys only; Bukkit resolves dotted paths into nested sections.
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
