// Stands in for Minecraft's source of a command.
package net.minecraft.commands;

public class CommandSourceStack {
}
