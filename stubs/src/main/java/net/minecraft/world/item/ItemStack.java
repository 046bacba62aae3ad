// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: an item, a count and an optional tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private final int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getItem: AIR for the empty stack */
    public Item m_41720_() {
        return item == null ? Items.AIR : item;
    }

    /** getTag: null until something is stored */
    public CompoundTag m_41783_() {
        return tag;
    }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    /** getOrCreateTagElement: the compound under key in the tag, created when missing. */
    public CompoundTag m_41698_(String key) {
        CompoundTag element = m_41784_().m_128469_(key);
        m_41784_().m_128365_(key, element);
        return element;
    }

    /** setHoverName: the name as JSON text under display.Name. */
    public ItemStack m_41714_(Component name) {
        m_41698_("display").m_128365_("Name", StringTag.m_129297_(Component.Serializer.m_130703_(name)));
        return this;
    }

    @Override
    public String toString() {
        return count + " " + m_41720_().id();
    }
}
