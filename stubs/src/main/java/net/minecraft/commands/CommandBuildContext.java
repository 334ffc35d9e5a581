// Stands in for Minecraft's context of command building.
package net.minecraft.commands;

public interface CommandBuildContext {
}
