/*
 * Serves as the mod's entry point: Forge constructs it once at load, and the constructor hands the
 * mod event bus to the block, entity, item and sound registries, registers the server config spec
 * and sets up networking. MODID is also the id ModEvents subscribes under.
 */
package com.belsaza.whispersoftheblackrift;

import com.belsaza.whispersoftheblackrift.config.BlackRiftConfig;
import com.belsaza.whispersoftheblackrift.network.NetworkHandler;
import com.belsaza.whispersoftheblackrift.registry.ModBlocks;
import com.belsaza.whispersoftheblackrift.registry.ModEntities;
import com.belsaza.whispersoftheblackrift.registry.ModItems;
import com.belsaza.whispersoftheblackrift.registry.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(WhispersOfTheBlackRift.MODID)
public class WhispersOfTheBlackRift {
    public static final String MODID = "whispersoftheblackrift";
    public static final String MOD_NAME = "Whispers of the Black Rift";

    public WhispersOfTheBlackRift() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.register(modEventBus);
        ModEntities.register(modEventBus);
        ModItems.register(modEventBus);
        ModSounds.register(modEventBus);

        // Forge stores SERVER configs per world and loads them when a world starts, not at game
        // launch.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, BlackRiftConfig.SERVER_SPEC);
        NetworkHandler.register();
    }
}
