// Stands in for Minecraft's screen of a menu.
package net.minecraft.client.gui.screens.inventory;

public interface MenuAccess<T> {
}
