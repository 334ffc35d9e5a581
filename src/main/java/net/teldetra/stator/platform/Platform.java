package net.teldetra.stator.platform;

import java.nio.file.Path;

/** The platform as the modloader reports it. */
public record Platform(String getPlatformName, Path getGameDirectory, boolean isDevEnv) implements PlatformService {}
