// Stand-in for Minecraft's net.minecraft.core.particles.ParticleType: a particle kind known by its id.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    private final String id;

    public ParticleType(String id) {
        this.id = id;
    }

    /** Stand-in: the particle's id. */
    public String id() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
