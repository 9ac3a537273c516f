// Stand-in for Bukkit's FileConfiguration, and for the description from plugin.yml.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends HashMap<String, Object> {
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public String getString(String path) {
        // Bukkit returns a non-string value's text here, but this cast throws.
        return (String) get(path);
    }

    public List<String> getStringList(String path) {
        return (List<String>) getOrDefault(path, List.of());
    }

    public String getVersion() {
        return getString("version");
    }
}
