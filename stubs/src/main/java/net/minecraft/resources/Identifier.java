// Stands in for Minecraft's namespaced identifier.
package net.minecraft.resources;

/**
 * No character checks here, unlike Minecraft, which rejects invalid identifiers.
 */
public record Identifier(String namespace, String path) {
}
