package net.minecraft.world.level;

/** Stand-in for Minecraft's world, on the client or the server side. */
public class Level {
    /** True on the client side. */
    public final boolean f_46443_;

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }
}
