// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState: a block with its property values (immutable).
package net.minecraft.world.level.block.state;

import java.util.Comparator;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public final class BlockState {
    private static final Comparator<Property<?>> BY_NAME = Comparator.comparing(Property::getName);

    private final Block block;
    private final TreeMap<Property<?>, Comparable<?>> values;

    /** Stand-in: the state of a block with no properties yet (see define). */
    public BlockState(Block block) {
        this(block, new TreeMap<>(BY_NAME));
    }

    private BlockState(Block block, TreeMap<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    /** Stand-in: this state with one more property, holding the given value. */
    public <T extends Comparable<T>> BlockState define(Property<T> property, T value) {
        TreeMap<Property<?>, Comparable<?>> copy = new TreeMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    /** setValue */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block.id());
        }
        if (!property.values().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block.id());
        }
        // Vanilla returns one shared instance for each combination of values, so states can be
        // compared with ==; here each call builds a new object, so only equals matches them.
        return define(property, value);
    }

    /** getValue */
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block.id());
        }
        return property.getValueClass().cast(value);
    }

    /** hasProperty */
    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    /** getBlock */
    public Block m_60734_() {
        return block;
    }

    /** is(Block) */
    public boolean m_60713_(Block other) {
        return block == other;
    }

    /** isAir */
    public boolean m_60795_() {
        return block.properties.air;
    }

    /** A full solid cube (stone, planks, deepslate...): not torches, doors, chests, beds, air or water. */
    public boolean m_60804_(Level level, BlockPos pos) {
        return block.properties.solid;
    }

    /** canBeReplaced: air, water, fire. */
    public boolean m_247087_() {
        return block.properties.replaceable;
    }

    /** liquid */
    public boolean m_278721_() {
        return block.properties.liquid;
    }

    /** getDestroySpeed: -1 for unbreakable blocks. */
    public float m_60800_(Level level, BlockPos pos) {
        return block.properties.destroyTime;
    }

    /** Stand-in: the fluid in this block, water only in liquid blocks. */
    public FluidState fluid() {
        return block.properties.liquid ? FluidState.WATER : FluidState.EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState other && block == other.block && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return 31 * block.hashCode() + values.hashCode();
    }

    @Override
    public String toString() {
        if (values.isEmpty()) {
            // Vanilla prints the block as Block{id} before any brackets; this stub prints the bare
            // id.
            return block.id().toString();
        }
        StringJoiner joiner = new StringJoiner(",", block.id() + "[", "]");
        for (Map.Entry<Property<?>, Comparable<?>> entry : values.entrySet()) {
            joiner.add(entry.getKey().getName() + "=" + valueName(entry.getKey(), entry.getValue()));
        }
        return joiner.toString();
    }

    private static <T extends Comparable<T>> String valueName(Property<T> property, Comparable<?> value) {
        return property.valueName(property.getValueClass().cast(value));
    }
}
