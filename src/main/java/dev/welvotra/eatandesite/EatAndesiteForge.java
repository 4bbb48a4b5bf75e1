/*
 * Forge constructs this entry class, which loads or creates the shared config under the game
 * directory, then logs startup.
 */
package dev.welvotra.eatandesite;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Forge entry point.
 */
@Mod(EatAndesite.MOD_ID)
public final class EatAndesiteForge {

    public EatAndesiteForge() {
        EatAndesiteCommon.init(FMLPaths.GAMEDIR.get());
        EatAndesite.LOGGER.info("{} initialized on Forge", EatAndesite.MOD_NAME);
    }
}
