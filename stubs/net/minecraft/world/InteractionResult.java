package net.minecraft.world;

/** Stand-in for Minecraft's outcome of a click. */
public enum InteractionResult {
    SUCCESS, CONSUME, PASS
}
