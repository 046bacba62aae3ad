// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.EnumProperty: values print in lower case.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    public EnumProperty(String name, Class<T> valueClass, Collection<T> values) {
        super(name, valueClass);
        this.values = List.copyOf(values);
    }

    @Override
    public Collection<T> values() {
        return values;
    }

    @Override
    public String valueName(T value) {
        // Vanilla prints each value's serialized name; this stub prints the lower-cased enum name.
        return value.name().toLowerCase(Locale.ROOT);
    }
}
