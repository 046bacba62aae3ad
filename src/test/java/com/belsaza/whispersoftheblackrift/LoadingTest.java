/*
 * Checks what mod loading leaves in place: how many entries the mod adds to four registries, the
 * unlit wall torch's registry lookup, and which subscriber classes sit on the mod bus and the
 * Forge bus. The second test reloads for a dedicated server, where client subscribers stay off,
 * then reloads for the client in finally so later tests see the normal set.
 */
package com.belsaza.whispersoftheblackrift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;


import com.belsaza.whispersoftheblackrift.client.overlay.ScareOverlayRenderer;
import com.belsaza.whispersoftheblackrift.command.EventCommand;
import com.belsaza.whispersoftheblackrift.registry.ModBlocks;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import standin.ModLoader;

class LoadingTest extends HostFixture {
    private static long modEntries(IForgeRegistry<?> registry) {
        // Counts registry keys whose namespace is the mod id.
        return registry.getKeys().stream().filter(key -> key.m_135827_().equals(WhispersOfTheBlackRift.MODID)).count();
    }

    @Test
    void loadingRegistersEverythingAndAttachesSubscribersToTheirBuses() {
        // Two blocks, 13 entity types, 13 items and 38 sound events.
        assertEquals(2, modEntries(ForgeRegistries.BLOCKS));
        assertEquals(13, modEntries(ForgeRegistries.ENTITY_TYPES));
        assertEquals(13, modEntries(ForgeRegistries.ITEMS));
        assertEquals(38, modEntries(ForgeRegistries.SOUND_EVENTS));
        assertSame(ModBlocks.UNLIT_WALL_TORCH.get(),
                ForgeRegistries.BLOCKS.getValue(new ResourceLocation(WhispersOfTheBlackRift.MODID, "unlit_wall_torch")));
        assertTrue(ModLoader.modBus().isRegistered(ModEvents.class));
        assertTrue(ModLoader.modBus().isRegistered(ModEvents.ClientModEvents.class));
        assertTrue(MinecraftForge.EVENT_BUS.isRegistered(EventCommand.class));
        assertTrue(MinecraftForge.EVENT_BUS.isRegistered(ScareOverlayRenderer.class));
    }

    @Test
    void aDedicatedServerLeavesTheClientSubscribersOut() {
        // Loads with false, the dedicated-server case this test names.
        ModLoader.load(false);
        try {
            assertTrue(ModLoader.modBus().isRegistered(ModEvents.class));
            assertFalse(ModLoader.modBus().isRegistered(ModEvents.ClientModEvents.class));
            assertFalse(MinecraftForge.EVENT_BUS.isRegistered(ScareOverlayRenderer.class));
            assertTrue(MinecraftForge.EVENT_BUS.isRegistered(EventCommand.class));
        } finally {
            // Restores the client load, whatever the assertions did.
            ModLoader.load(true);
        }
    }
}
