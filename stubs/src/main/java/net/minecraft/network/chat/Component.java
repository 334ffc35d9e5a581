// Stands in for Minecraft's chat component.
package net.minecraft.network.chat;

public class Component {
}
