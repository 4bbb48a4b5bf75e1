package dev.welvotra.eatandesite;

/**
 * Pure rules for the eating mechanic so they can be verified in unit tests.
 */
public final class EatingLogic {

    private EatingLogic() {
    }

    /** Reduces hunger without letting it dip below zero. */
    public static int reduceFoodLevel(int currentFoodLevel, int lossPoints) {
        // A negative loss counts as zero, so this never adds hunger.
        int loss = Math.max(0, lossPoints);
        return Math.max(0, currentFoodLevel - loss);
    }

    /**
     * A duration of zero or less disables slowness.
     */
    public static boolean shouldApplySlowness(int slownessDurationTicks) {
        return slownessDurationTicks > 0;
    }
}
