// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity: a dropped stack that falls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public static final EntityType<ItemEntity> TYPE = new EntityType<>(null, 0.25F, 0.25F, "minecraft:item");
    private final ItemStack stack;
    private int pickUpDelay = 10;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(TYPE, level);
        this.stack = stack;
        // Starts with no motion; Minecraft's constructor gives a small random push upward and
        // sideways.
        m_6034_(x, y, z);
    }

    /** Ticks before a player may pick it up. */
    public void m_32010_(int ticks) {
        this.pickUpDelay = ticks;
    }

    public int pickUpDelay() {
        return pickUpDelay;
    }

    @Override
    public void tick() {
        super.tick();
        if (pickUpDelay > 0) {
            pickUpDelay--;
        }
        applyMotion();
    }
}
