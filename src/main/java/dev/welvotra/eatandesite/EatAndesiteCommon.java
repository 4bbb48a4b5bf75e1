package dev.welvotra.eatandesite;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

/**
 * Shared state and config handling. Loader-independent.
 *
 * <p>This is a plain static utility; mixins call its guarded getters and never own
 * state themselves.
 */
public final class EatAndesiteCommon {

    private static final Gson GSON =
            new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    /**
     * Starts at defaults so the getters work before init() and in tests. Whenever config is
     * replaced, edibleIds must be rebuilt with it.
     */
    private static EatAndesiteConfig config = EatAndesiteConfig.defaults();
    private static Set<String> edibleIds = EdibleItemMatcher.normalize(config.edibleItems);
    /**
     * Null until init(). While it is null, load() and save() return at once and never touch the
     * disk.
     */
    private static Path configPath;

    private EatAndesiteCommon() {
    }

    /**
     * Loads the config from {@code <gameDir>/config/eatandesite.json}, or creates it
     * with defaults on first run. Safe to call more than once; only the first call
     * takes effect.
     */
    public static synchronized void init(Path gameDir) {
        // A second init() returns here even if it gets a different gameDir, so the first path
        // stays.
        if (configPath != null) {
            return;
        }
        // Example: gameDir "/game" gives "/game/config/eatandesite.json".
        configPath = gameDir.resolve("config").resolve(EatAndesite.MOD_ID + ".json");
        load();
    }

    /**
     * Returns a defensive copy of the active config for the config UI to edit.
     * Mutating the result has no effect until {@link #saveConfig} is called.
     */
    public static synchronized EatAndesiteConfig getConfigSnapshot() {
        return config.copy();
    }

    /**
     * Replaces the active config (clamping out-of-range values), refreshes the edible
     * allow-list, and writes it to disk.
     */
    public static synchronized void saveConfig(EatAndesiteConfig newConfig) {
        // Copy first so the caller keeps no live reference to the active config. Clamp the copy so
        // out-of-range UI input never reaches the getters.
        EatAndesiteConfig copy = newConfig.copy();
        copy.clamp();
        config = copy;
        // Rebuild the lookup set in step with config, since isEdibleId reads both.
        edibleIds = EdibleItemMatcher.normalize(config.edibleItems);
        save();
    }

    /** Master switch from config. */
    public static synchronized boolean isEnabled() {
        return config.enabled;
    }

    /**
     * True if the given namespaced item id should be eatable.
     * Accepts either a bare path ({@code andesite}) or a namespaced id.
     */
    public static synchronized boolean isEdibleId(String itemId) {
        // enabled is checked first, so a disabled config matches nothing whatever the list holds.
        return config.enabled && EdibleItemMatcher.matches(itemId, edibleIds);
    }

    /** Eat animation length in ticks, already safety-clamped to {@code 1..72000}. */
    public static synchronized int getEatDurationTicks() {
        return config.eatDurationTicks;
    }

    /** Hunger points removed per bite, already safety-clamped to {@code 0..20}. */
    public static synchronized int getHungerLossPoints() {
        return config.hungerLossPoints;
    }

    /** Slowness duration in ticks, already safety-clamped. {@code <= 0} disables it. */
    public static synchronized int getSlownessDurationTicks() {
        return config.slownessDurationTicks;
    }

    /** Slowness amplifier, already safety-clamped to {@code 0..255}. */
    public static synchronized int getSlownessAmplifier() {
        return config.slownessAmplifier;
    }

    /** When true, eating belongs to plain click and block placement to crouch-click. */
    public static synchronized boolean isReplaceBlockPlacement() {
        return config.replaceBlockPlacement;
    }

    /** Test hook — restores a known state without touching the filesystem. */
    static synchronized void resetForTesting() {
        config = EatAndesiteConfig.defaults();
        edibleIds = EdibleItemMatcher.normalize(config.edibleItems);
        // Clearing configPath lets init() run again and keeps save() from writing.
        configPath = null;
    }

    private static void load() {
        if (configPath == null) {
            return;
        }
        // Reset before reading, so a failed or empty parse leaves the defaults live and never a
        // partial config.
        config = EatAndesiteConfig.defaults();
        edibleIds = EdibleItemMatcher.normalize(config.edibleItems);
        if (!Files.exists(configPath)) {
            // First run: persist the defaults so the file exists and is discoverable.
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(configPath)) {
            EatAndesiteConfig loaded = GSON.fromJson(reader, EatAndesiteConfig.class);
            // Gson returns null for an empty file, and the defaults set above then stay in place.
            if (loaded != null) {
                // Clamp before publishing so hand-edited values never reach the getters.
                loaded.clamp();
                config = loaded;
                edibleIds = EdibleItemMatcher.normalize(config.edibleItems);
            }
        } catch (IOException | RuntimeException exception) {
            // Keep the defaults live but DON'T overwrite the user's file — leave it on
            // disk so they can fix it (e.g. a stray comma) with their own edits intact.
            EatAndesite.LOGGER.warn(
                    "Failed to load {} config (using defaults; your file was left unchanged so you can fix it)",
                    EatAndesite.MOD_ID, exception);
        }
    }

    private static void save() {
        if (configPath == null) {
            return;
        }
        try {
            // On first run the config folder may not exist, and the writer needs it.
            Files.createDirectories(configPath.getParent());
            try (Writer writer = Files.newBufferedWriter(configPath)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException exception) {
            // A failed write is only logged; the in-memory config stays active.
            EatAndesite.LOGGER.warn("Failed to save {} config", EatAndesite.MOD_ID, exception);
        }
    }
}
