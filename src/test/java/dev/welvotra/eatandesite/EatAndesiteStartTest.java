/*
 * Checks how the mod's config is loaded, clamped, published and saved. Before each test the shared
 * state behind EatAndesiteCommon's static methods is reset and the game directory points at a
 * fresh temporary folder. Four tests then construct EatAndesiteForge, which reads or writes
 * config/eatandesite.json there, and they check results through EatAndesiteCommon's getters and by
 * parsing the file back with Gson.
 */
package dev.welvotra.eatandesite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod's start as Forge makes it, and the config calls that follow. */
class EatAndesiteStartTest {

    /**
     * JUnit makes a new folder for each test, so no config file carries over between tests.
     */
    @TempDir
    Path gameDir;

    private Path configFile;

    @BeforeEach
    void setUp() throws IOException {
        EatAndesiteCommon.resetForTesting();
        // This is set before any EatAndesiteForge is built; the tests expect the config file under
        // this folder.
        FMLPaths.GAMEDIR.set(gameDir);
        configFile = gameDir.resolve("config/eatandesite.json");
        Files.createDirectories(configFile.getParent());
    }

    @Test
    void firstStartWritesTheDefaults() throws IOException {
        // No file exists yet, so the constructor is expected to write the defaults that are read
        // back below.
        new EatAndesiteForge();
        EatAndesiteConfig written = new Gson().fromJson(Files.readString(configFile), EatAndesiteConfig.class);
        assertEquals(List.of("minecraft:andesite", "minecraft:polished_andesite"), written.edibleItems);
        assertEquals(1, written.hungerLossPoints);
        assertEquals(100, written.slownessDurationTicks);
        assertEquals(32, written.eatDurationTicks);
        assertFalse(written.replaceBlockPlacement);
    }

    @Test
    void startClampsHandEditedValues() throws IOException {
        // Worked case: 50 hunger points clamps to 20 and 0 ticks clamps to 1. The bare,
        // capitalised Diorite matches minecraft:diorite, and because the list was replaced it no
        // longer holds andesite.
        Files.writeString(configFile, "{\"hungerLossPoints\": 50, \"eatDurationTicks\": 0, \"edibleItems\": [\"Diorite\"]}");
        new EatAndesiteForge();
        assertEquals(20, EatAndesiteCommon.getHungerLossPoints());
        assertEquals(1, EatAndesiteCommon.getEatDurationTicks());
        assertTrue(EatAndesiteCommon.isEdibleId("minecraft:diorite"));
        assertFalse(EatAndesiteCommon.isEdibleId("minecraft:andesite"));
    }

    @Test
    void malformedFileKeepsDefaultsAndIsLeftAsItWas() throws IOException {
        // The test expects this text to be rejected as malformed, so the defaults stay in force
        // and the file is not rewritten.
        String broken = "{\"hungerLossPoints\": 5,}";
        Files.writeString(configFile, broken);
        new EatAndesiteForge();
        assertEquals(1, EatAndesiteCommon.getHungerLossPoints());
        assertTrue(EatAndesiteCommon.isEdibleId("minecraft:andesite"));
        assertEquals(broken, Files.readString(configFile));
    }

    @Test
    void snapshotIsACopyAndSaveClampsPublishesAndWrites() throws IOException {
        new EatAndesiteForge();
        // The snapshot is expected to be a copy: editing its list and fields leaves the live
        // config alone until saveConfig.
        EatAndesiteConfig edit = EatAndesiteCommon.getConfigSnapshot();
        edit.edibleItems.add("stone");
        edit.hungerLossPoints = 99;
        assertFalse(EatAndesiteCommon.isEdibleId("minecraft:stone"));
        assertEquals(1, EatAndesiteCommon.getHungerLossPoints());

        // Saving clamps 99 to 20 and publishes it. The file gets the clamped value but keeps the
        // id as typed, stone, while lookups match it as minecraft:stone.
        EatAndesiteCommon.saveConfig(edit);
        assertTrue(EatAndesiteCommon.isEdibleId("minecraft:stone"));
        assertEquals(20, EatAndesiteCommon.getHungerLossPoints());
        EatAndesiteConfig written = new Gson().fromJson(Files.readString(configFile), EatAndesiteConfig.class);
        assertEquals(20, written.hungerLossPoints);
        assertTrue(written.edibleItems.contains("stone"));
    }

    @Test
    void allowListMatching() {
        EatAndesiteConfig edit = EatAndesiteConfig.defaults();
        // Per the asserts below, entries are trimmed and lower-cased, and a bare path gets the
        // minecraft namespace. Blank, null and duplicate entries break nothing, and
        // polished_andesite is gone because the list was replaced.
        edit.edibleItems = Arrays.asList(" Andesite ", "MyMod:Foo", "", "  ", null, "minecraft:andesite");
        EatAndesiteCommon.saveConfig(edit);
        assertTrue(EatAndesiteCommon.isEdibleId("minecraft:andesite"));
        assertTrue(EatAndesiteCommon.isEdibleId("ANDESITE"));
        assertTrue(EatAndesiteCommon.isEdibleId("mymod:foo"));
        assertFalse(EatAndesiteCommon.isEdibleId("minecraft:foo"));
        assertFalse(EatAndesiteCommon.isEdibleId("minecraft:polished_andesite"));
        assertFalse(EatAndesiteCommon.isEdibleId(""));

        // With enabled false, even a listed id is expected to be inedible.
        edit.enabled = false;
        EatAndesiteCommon.saveConfig(edit);
        assertFalse(EatAndesiteCommon.isEdibleId("minecraft:andesite"));
    }
}
