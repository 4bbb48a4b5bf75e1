package dev.welvotra.eatandesite;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Resolves and matches item ids against the config's edible allow-list.
 *
 * <p>Keeping it separate from the loader-bound {@code Item} avoids loading Minecraft
 * classes in tests.
 */
public final class EdibleItemMatcher {

    private static final String DEFAULT_NAMESPACE = "minecraft";

    private EdibleItemMatcher() {
    }

    /**
     * Normalizes a config entry to a lowercase {@code namespace:path} id.
     * Bare paths like {@code andesite} become {@code minecraft:andesite}.
     */
    public static String normalizeId(String rawId) {
        if (rawId == null) {
            // Null and blank input map to "". normalize() drops "", so it is never in a set that
            // method builds.
            return "";
        }
        String trimmed = rawId.trim().toLowerCase(Locale.ROOT);
        if (trimmed.isEmpty()) {
            return "";
        }
        // Example: " Andesite " becomes "minecraft:andesite", and "mymod:foo" keeps its namespace.
        return trimmed.indexOf(':') >= 0 ? trimmed : DEFAULT_NAMESPACE + ":" + trimmed;
    }

    /** Normalizes a list of config entries into a lookup set, dropping blanks and duplicates. */
    public static Set<String> normalize(Collection<String> rawIds) {
        // A LinkedHashSet keeps config order and merges duplicates, such as andesite and
        // minecraft:andesite.
        Set<String> normalized = new LinkedHashSet<>();
        if (rawIds == null) {
            return normalized;
        }
        for (String rawId : rawIds) {
            String id = normalizeId(rawId);
            if (!id.isEmpty()) {
                normalized.add(id);
            }
        }
        return normalized;
    }

    /** True if {@code itemId} (any form; resolved via {@link #normalizeId}) is in the allow-list. */
    public static boolean matches(String itemId, Set<String> edibleIds) {
        // An empty allow-list matches nothing, including an empty id.
        if (edibleIds == null || edibleIds.isEmpty()) {
            return false;
        }
        return edibleIds.contains(normalizeId(itemId));
    }
}
