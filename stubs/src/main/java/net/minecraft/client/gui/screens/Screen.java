// Stands in for Minecraft's client screen.
package net.minecraft.client.gui.screens;

public abstract class Screen {
}
