// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState: no fluid, or water.
package net.minecraft.world.level.material;

public final class FluidState {
    public static final FluidState EMPTY = new FluidState("minecraft:empty");
    public static final FluidState WATER = new FluidState("minecraft:water");

    private final String id;

    private FluidState(String id) {
        this.id = id;
    }

    /** isEmpty */
    public boolean m_76178_() {
        // This stub has only two states, so identity decides emptiness.
        return this == EMPTY;
    }

    @Override
    public String toString() {
        return id;
    }
}
