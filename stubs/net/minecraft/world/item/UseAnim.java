package net.minecraft.world.item;

/** Stand-in for Minecraft's animations of an item in use. */
public enum UseAnim {
    NONE, EAT
}
