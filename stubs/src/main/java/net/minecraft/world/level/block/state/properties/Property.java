// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Property: a named block-state property.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public String getName() {
        return name;
    }

    public Class<T> getValueClass() {
        return valueClass;
    }

    /** The values a state may hold for this property. */
    public abstract Collection<T> values();

    /** How the value prints in a state, e.g. "north" or "true". */
    public abstract String valueName(T value);

    @Override
    public String toString() {
        return name;
    }
}
