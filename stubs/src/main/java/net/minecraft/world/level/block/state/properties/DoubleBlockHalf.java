// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.DoubleBlockHalf: a door's two halves.
package net.minecraft.world.level.block.state.properties;

import java.util.Locale;

public enum DoubleBlockHalf {
    UPPER,
    LOWER;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
