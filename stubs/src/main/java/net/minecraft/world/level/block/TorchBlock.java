// Stand-in for Minecraft's net.minecraft.world.level.block.TorchBlock: a standing torch with its flame particle.
package net.minecraft.world.level.block;

import net.minecraft.core.particles.ParticleOptions;

public class TorchBlock extends Block {
    protected final ParticleOptions flameParticle;

    public TorchBlock(Properties properties, ParticleOptions flameParticle) {
        super(properties);
        this.flameParticle = flameParticle;
    }
}
