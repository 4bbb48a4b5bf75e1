package dev.welvotra.eatandesite;

import net.minecraftforge.fml.loading.ModLauncher;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Boots the stand-in mod launcher before any test class loads Minecraft's classes. */
public class MixinBootListener implements LauncherSessionListener {

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        ModLauncher.boot("eatandesite.mixins.json");
    }
}
