/*
 * Registers the two unlit torch blocks that WBRRuntimeEffects swaps in during a blackout and looks
 * for when restoring. Each copies the properties of its matching Blocks field via m_60926_ and
 * uses a light function that returns 0 for any state. Neither entry exists until register attaches
 * BLOCKS to an event bus.
 */
package com.belsaza.whispersoftheblackrift.registry;

import com.belsaza.whispersoftheblackrift.world.block.UnlitTorchBlock;
import com.belsaza.whispersoftheblackrift.world.block.UnlitWallTorchBlock;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "whispersoftheblackrift");

    public static final RegistryObject<Block> UNLIT_TORCH = BLOCKS.register("unlit_torch",
        () -> new UnlitTorchBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50081_).m_60953_(state -> 0).m_222994_(), ParticleTypes.f_123744_));

    public static final RegistryObject<Block> UNLIT_WALL_TORCH = BLOCKS.register("unlit_wall_torch",
        () -> new UnlitWallTorchBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50082_).m_60953_(state -> 0).m_60916_(UNLIT_TORCH.get()).m_222994_(), ParticleTypes.f_123744_));

    private ModBlocks() {
    }

    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
    }
}
