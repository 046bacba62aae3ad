// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: the vanilla sound events the mod uses, under the game's ids.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class SoundEvents {
    public static final Holder.Reference<SoundEvent> f_11689_ = new Holder.Reference<>(register("ambient.cave"));
    public static final SoundEvent f_12089_ = register("entity.lightning_bolt.impact");
    public static final SoundEvent f_12090_ = register("entity.lightning_bolt.thunder");
    public static final SoundEvent f_12442_ = register("block.stone.break");
    public static final SoundEvent f_12446_ = register("block.stone.hit");

    static {
        // Sounds the mod names only by id string.
        String[] named = {"block.bell.resonate", "block.chain.step", "entity.enderman.scream", "block.glass.break",
                "block.iron_door.close", "block.note_block.bass", "block.note_block.bell", "block.note_block.chime",
                "block.note_block.didgeridoo", "entity.phantom.ambient", "entity.phantom.flap",
                "entity.skeleton.ambient", "particle.soul_escape", "entity.spider.ambient", "entity.spider.step",
                "block.wooden_door.close", "entity.zombie.ambient", "entity.zombie.attack_iron_door"};
        for (String path : named) {
            // These get no constant here, unlike the game, where each is a SoundEvents field.
            register(path);
        }
    }

    private SoundEvents() {
    }

    private static SoundEvent register(String path) {
        ResourceLocation id = new ResourceLocation("minecraft", path);
        SoundEvent event = SoundEvent.m_262824_(id);
        ForgeRegistries.SOUND_EVENTS.register(id, event);
        return event;
    }
}
