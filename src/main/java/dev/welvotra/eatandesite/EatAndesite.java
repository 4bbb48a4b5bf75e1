package dev.welvotra.eatandesite;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared mod identity for all loaders.
 */
public final class EatAndesite {
    public static final String MOD_ID = "eatandesite";
    public static final String MOD_NAME = "EatAndesite";
    /**
     * Logger named after MOD_ID and shared by every class in the mod.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private EatAndesite() {
        // Constants holder; not meant to be instantiated.
    }
}
