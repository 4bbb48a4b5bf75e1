package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Stand-in for Minecraft's registries: maps each registered value to its id. */
public final class Registry<T> {
    /** The item registry. */
    public static final Registry<Item> f_122827_ = new Registry<>();

    private final Map<T, ResourceLocation> ids = new HashMap<>();

    public <V extends T> V register(String id, V value) {
        ids.put(value, new ResourceLocation(id));
        return value;
    }

    /** The value's id, or null when it is not registered. */
    public ResourceLocation m_7981_(T value) {
        return ids.get(value);
    }
}
