// Stand-in for Minecraft's net.minecraft.world.entity.vehicle.Boat: an entity that only sits where it is put.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Boat extends Entity {
    public static final EntityType<Boat> TYPE = new EntityType<>(Boat::new, 1.375F, 0.5625F, "minecraft:boat");

    public Boat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }
}
