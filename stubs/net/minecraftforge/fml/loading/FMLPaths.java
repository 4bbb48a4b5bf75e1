package net.minecraftforge.fml.loading;

import java.nio.file.Path;

/** Stand-in for Forge's well-known paths: only the game directory, set by whoever starts the game. */
public enum FMLPaths {
    GAMEDIR;

    private Path path = Path.of(".");

    public Path get() {
        return path;
    }

    public void set(Path path) {
        this.path = path;
    }
}
