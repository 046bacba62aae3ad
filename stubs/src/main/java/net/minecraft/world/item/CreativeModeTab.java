// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab: only a type for tab keys.
package net.minecraft.world.item;

public class CreativeModeTab {
    private CreativeModeTab() {
    }
}
