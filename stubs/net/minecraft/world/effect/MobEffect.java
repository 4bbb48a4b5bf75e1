package net.minecraft.world.effect;

/** Stand-in for Minecraft's kind of status effect. */
public class MobEffect {
}
