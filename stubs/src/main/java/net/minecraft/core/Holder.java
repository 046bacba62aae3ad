// Stand-in for Minecraft's net.minecraft.core.Holder: a holder that directly holds its value.
package net.minecraft.core;

public class Holder<T> {
    private final T value;

    public Holder(T value) {
        this.value = value;
    }

    public T m_203334_() {
        return value;
    }

    /** The registered-entry flavour the game types some constants with. */
    public static class Reference<T> extends Holder<T> {
        public Reference(T value) {
            super(value);
        }
    }
}
