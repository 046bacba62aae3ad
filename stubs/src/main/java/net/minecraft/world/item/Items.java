// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items the mod names, under minecraft: ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    /**
     * AIR is a plain registered Item here, not Minecraft's AirItem.
     */
    public static final Item AIR = register("air");
    public static final Item f_42385_ = register("iron_pickaxe");
    public static final Item f_42436_ = register("golden_apple");
    public static final Item f_42437_ = register("enchanted_golden_apple");
    public static final Item f_42498_ = register("black_dye");
    public static final Item f_42516_ = register("paper");
    public static final Item f_42522_ = register("compass");
    public static final Item f_42590_ = register("glass_bottle");
    public static final Item f_42677_ = register("golden_carrot");

    private Items() {
    }

    private static Item register(String path) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", path), item);
        return item;
    }
}
