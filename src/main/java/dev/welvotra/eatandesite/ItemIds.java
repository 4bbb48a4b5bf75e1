package dev.welvotra.eatandesite;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Resolves an {@link Item} to its namespaced id for config matching.
 *
 * <p>Kept separate from {@link EdibleItemMatcher} so the matcher stays free of
 * Minecraft classes and can be unit tested without loading them.
 */
public final class ItemIds {

    private ItemIds() {
    }

    /** The item's {@code namespace:path} id, or "" if it isn't in the registry. */
    public static String getId(Item item) {
        ResourceLocation id = Registry.f_122827_.m_7981_(item);
        // A null id gives "". That can never match, because normalize() drops blank entries.
        return id == null ? "" : id.toString();
    }
}
