// Stand-in for the Bukkit API, not the real one.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * YAML values read by dotted paths such as "gameMode.creative.change".
 */
public class FileConfiguration {

    private final Object root;

    public FileConfiguration(Object root) {
        this.root = root;
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /**
     * An absent path, or one that is not a list, gives an empty list.
     */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) {
            // Bukkit keeps only text, number, boolean and character entries; this keeps all.
            values.forEach(value -> list.add(String.valueOf(value)));
        }
        return list;
    }
}
