/*
 * Builds named loot item stacks, each with a fixed item and a custom name. All of them except
 * createBlackDyeStack also get lore lines written through setLore. The coordinates note and the
 * cracked compass print a BlockPos into their lore.
 */
package com.belsaza.whispersoftheblackrift.gameplay;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class WBRBetaLoot {
    private WBRBetaLoot() {
    }

    public static ItemStack createRiftNoteStack() {
        ItemStack stack = new ItemStack(Items.f_42516_);
        stack.m_41714_(Component.m_237113_("Black Rift Note"));
        setLore(stack,
                Component.m_237113_("It wrote your name first."),
                Component.m_237113_("Do not return after the bell."));
        return stack;
    }

    /**
     * Labelled form: a position of (10, 64, -3) becomes "X: 10 Y: 64 Z: -3".
     */
    public static ItemStack createCoordinatesNote(BlockPos pos) {
        ItemStack stack = new ItemStack(Items.f_42516_);
        stack.m_41714_(Component.m_237113_("Marked Coordinates"));
        setLore(stack,
                Component.m_237113_("X: " + pos.m_123341_() + " Y: " + pos.m_123342_() + " Z: " + pos.m_123343_()),
                Component.m_237113_("It wants you to find the chapel."));
        return stack;
    }

    public static ItemStack createCrackedCompassStack(BlockPos pos) {
        ItemStack stack = new ItemStack(Items.f_42522_);
        stack.m_41714_(Component.m_237113_("Cracked Compass"));
        setLore(stack,
                Component.m_237113_("Needle points where it waited."),
                Component.m_237113_(pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_()));
        return stack;
    }

    public static ItemStack createSootBottleStack() {
        ItemStack stack = new ItemStack(Items.f_42590_);
        stack.m_41714_(Component.m_237113_("Bottle of Soot"));
        setLore(stack, Component.m_237113_("Warm, even in the rain."));
        return stack;
    }

    public static ItemStack createBlackDyeStack() {
        // A stack of 6, the only builder here with a count above 1 and no lore.
        ItemStack stack = new ItemStack(Items.f_42498_, 6);
        stack.m_41714_(Component.m_237113_("Rift Soot"));
        return stack;
    }

    /**
     * Each line is serialized to JSON text and wrapped as a string tag in argument order. The list
     * is stored under Lore in the compound that m_41698_ returns for display.
     */
    private static void setLore(ItemStack stack, Component... lines) {
        CompoundTag display = stack.m_41698_("display");
        ListTag lore = new ListTag();
        for (Component line : lines) {
            lore.add(StringTag.m_129297_(Component.Serializer.m_130703_(line)));
        }
        display.m_128365_("Lore", lore);
    }
}
