// Stand-in for Minecraft's net.minecraft.client.renderer.ItemInHandRenderer: a handle only (held items are not drawn).
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
