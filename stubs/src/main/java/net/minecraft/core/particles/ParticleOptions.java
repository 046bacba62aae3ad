// Stand-in for Minecraft's net.minecraft.core.particles.ParticleOptions: a particle as sent to the world.
package net.minecraft.core.particles;

public interface ParticleOptions {
    /** Stand-in: the particle's id, e.g. "minecraft:smoke". */
    String id();
}
