package dev.welvotra.eatandesite;

import java.util.ArrayList;
import java.util.List;

/**
 * The editable settings backing {@code config/eatandesite.json}.
 *
 * <p>All values are clamped when loaded or saved so even a hand-edited file can't push
 * gameplay to an unsafe extreme.
 */
public final class EatAndesiteConfig {

    /** Master switch — when false, nothing is edible and no effects apply. */
    public boolean enabled = true;

    /** Normalized ({@code namespace:path}) item ids that can be eaten. */
    public List<String> edibleItems = defaultEdibleItems();

    /** Hunger points removed per bite (0–20). */
    public int hungerLossPoints = 1;

    /** Slowness duration in ticks (20 ticks = 1 second). {@code <= 0} disables it. */
    public int slownessDurationTicks = 100;

    /** Slowness amplifier (0–255); 0 = Slowness I. */
    public int slownessAmplifier = 0;

    /** Eat animation length in ticks (1–72000). */
    public int eatDurationTicks = 32;

    /**
     * When false (default), a plain click on a block places it and crouch-click eats.
     * When true, the inputs are reversed: plain click eats and crouch-click places.
     */
    public boolean replaceBlockPlacement = false;

    public static EatAndesiteConfig defaults() {
        return new EatAndesiteConfig();
    }

    /**
     * Returns a new mutable list on each call, so configs never share one.
     */
    private static List<String> defaultEdibleItems() {
        List<String> items = new ArrayList<>();
        items.add("minecraft:andesite");
        items.add("minecraft:polished_andesite");
        return items;
    }

    /** Returns a defensive copy for the UI to edit without mutating the active config. */
    public EatAndesiteConfig copy() {
        EatAndesiteConfig copy = new EatAndesiteConfig();
        copy.enabled = this.enabled;
        // The list is copied so edits to the copy can't change the original. A null list stays
        // null until clamp().
        copy.edibleItems = this.edibleItems == null ? null : new ArrayList<>(this.edibleItems);
        copy.hungerLossPoints = this.hungerLossPoints;
        copy.slownessDurationTicks = this.slownessDurationTicks;
        copy.slownessAmplifier = this.slownessAmplifier;
        copy.eatDurationTicks = this.eatDurationTicks;
        copy.replaceBlockPlacement = this.replaceBlockPlacement;
        return copy;
    }

    /** Clamps every numeric field into its safe range and guards a missing list. */
    public void clamp() {
        // An explicit "edibleItems": null in the file lands here. An empty list is kept and makes
        // nothing edible.
        if (edibleItems == null) {
            edibleItems = defaultEdibleItems();
        }
        hungerLossPoints = clamp(hungerLossPoints, 0, 20);
        // The floor is 0, which still disables slowness; negative file values become 0.
        slownessDurationTicks = clamp(slownessDurationTicks, 0, 1_000_000);
        slownessAmplifier = clamp(slownessAmplifier, 0, 255);
        // Minimum 1. At the top, 72000 ticks at 20 ticks per second is one hour.
        eatDurationTicks = clamp(eatDurationTicks, 1, 72_000);
    }

    /**
     * Example: clamp(25, 0, 20) = 20 and clamp(-3, 0, 20) = 0.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
