// Stand-in for Minecraft's net.minecraft.world.item.Item: an item kind.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public Item(Item.Properties properties) {
    }

    /** Stand-in: the item's registry id. */
    public ResourceLocation id() {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        return key != null ? key : new ResourceLocation("minecraft", "unregistered");
    }

    public static class Properties {
    }
}
