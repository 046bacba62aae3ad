/*
 * A WallTorchBlock variant whose only change is an empty m_214162_, so the wall-mounted form stays
 * free of particles just like UnlitTorchBlock.
 */
package com.belsaza.whispersoftheblackrift.world.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class UnlitWallTorchBlock extends WallTorchBlock {
    /**
     * The flame particle still goes to the parent constructor because that constructor takes one.
     * Since m_214162_ does nothing here, the particle never appears on either wall facing.
     */
    public UnlitWallTorchBlock(BlockBehaviour.Properties properties, ParticleOptions flameParticle) {
        super(properties, flameParticle);
    }

    // An unlit torch shows no flame or smoke particles.
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }
}
