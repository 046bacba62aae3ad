// Stand-in for Minecraft's net.minecraft.world.level.block.Block: a block with its default state.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    private final BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        this.defaultState = defineState(new BlockState(this));
    }

    /** Stand-in: adds this block's properties with their default values. */
    protected BlockState defineState(BlockState state) {
        return state;
    }

    /** defaultBlockState */
    public BlockState m_49966_() {
        return defaultState;
    }

    /** animateTick: client-side display; plain blocks show nothing. */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    /** Stand-in: the block's registry id. */
    public ResourceLocation id() {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
        return key != null ? key : new ResourceLocation("minecraft", "unregistered");
    }

    /** Stand-in: the block entity a newly placed state gets, if any. */
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return null;
    }
}
