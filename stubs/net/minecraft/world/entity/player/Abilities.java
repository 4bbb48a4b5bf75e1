package net.minecraft.world.entity.player;

/** Stand-in for Minecraft's player abilities. */
public class Abilities {
    /** Instant build (creative): using items up costs nothing. */
    public boolean f_35937_;
}
