// Stand-in for Minecraft's net.minecraft.world.level.block.BaseFireBlock: fire and where it may be lit.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseFireBlock extends Block {
    protected BaseFireBlock(Properties properties) {
        super(properties);
    }

    /** canBePlacedAt: an air cell standing on a solid block. */
    public static boolean m_49255_(Level level, BlockPos pos, Direction direction) {
        BlockPos below = pos.m_7495_();
        return level.m_8055_(pos).m_60795_() && level.m_8055_(below).m_60804_(level, below);
    }

    /** getState: the fire to place there. */
    public static BlockState m_49245_(Level level, BlockPos pos) {
        return Blocks.FIRE.m_49966_();
    }
}
