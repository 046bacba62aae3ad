// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect: an effect kind known by its id.
package net.minecraft.world.effect;

public class MobEffect {
    private final String id;

    public MobEffect(String id) {
        this.id = id;
    }

    /** Stand-in: the effect's id, e.g. "minecraft:slowness". */
    public String id() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
