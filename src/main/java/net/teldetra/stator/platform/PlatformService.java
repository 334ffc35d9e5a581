/*
 * Reports the platform name, the game directory, and whether a development environment is running.
 */
package net.teldetra.stator.platform;

import java.nio.file.Path;

public interface PlatformService {
	String getPlatformName();

	Path getGameDirectory();

	boolean isDevEnv();
}
