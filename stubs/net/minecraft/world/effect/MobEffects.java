package net.minecraft.world.effect;

/** Stand-in for Minecraft's status effects. */
public final class MobEffects {
    /** Slowness. */
    public static final MobEffect f_19597_ = new MobEffect();

    private MobEffects() {
    }
}
