// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes: the vanilla particles the mod uses.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType f_123744_ = of("flame");
    public static final SimpleParticleType f_123745_ = of("soul_fire_flame");
    public static final SimpleParticleType f_123746_ = of("soul");
    public static final SimpleParticleType f_123747_ = of("flash");
    public static final SimpleParticleType f_123760_ = of("portal");
    public static final SimpleParticleType f_123762_ = of("smoke");
    public static final SimpleParticleType f_123765_ = of("squid_ink");
    public static final SimpleParticleType f_123771_ = of("witch");
    public static final SimpleParticleType f_123777_ = of("campfire_cosy_smoke");
    public static final SimpleParticleType f_123783_ = of("ash");
    public static final SimpleParticleType f_123789_ = of("reverse_portal");
    public static final SimpleParticleType f_123790_ = of("white_ash");
    public static final SimpleParticleType f_123797_ = of("crit");
    public static final SimpleParticleType f_123809_ = of("enchant");
    public static final SimpleParticleType f_123810_ = of("end_rod");
    public static final SimpleParticleType f_235898_ = of("sculk_soul");

    private ParticleTypes() {
    }

    /**
     * This builds an unregistered type that only carries its "minecraft:" id, where Minecraft
     * registers each type in the particle type registry.
     */
    private static SimpleParticleType of(String path) {
        return new SimpleParticleType("minecraft:" + path);
    }
}
