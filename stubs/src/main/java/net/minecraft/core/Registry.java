// Stands in for Minecraft's registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    public final Map<Identifier, T> entries = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // Unlike Minecraft's registries, duplicates overwrite silently.
        registry.entries.put(id, value);
        return value;
    }
}
