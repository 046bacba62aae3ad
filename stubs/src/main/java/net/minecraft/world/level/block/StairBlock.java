// Stand-in for Minecraft's net.minecraft.world.level.block.StairBlock: stairs with a facing.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class StairBlock extends Block {
    public StairBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected BlockState defineState(BlockState state) {
        // Vanilla stairs also have half, shape and waterlogged properties.
        return state.define(HorizontalDirectionalBlock.f_54117_, Direction.NORTH);
    }
}
