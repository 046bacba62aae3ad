/*
 * Declares thirteen entity types on one DeferredRegister, each built through the private register
 * helper. Every type therefore shares MobCategory.MONSTER and the same m_20702_ value, and the
 * types differ only in name, factory and size. The RegistryObject fields are handed out before the
 * types exist. ModItems uses them for spawn eggs and WBRRuntimeEffects builds WBR_BETA instances,
 * and calling get() on them works only after register has attached ENTITIES to a bus and
 * registration has run.
 */
package com.belsaza.whispersoftheblackrift.registry;

import com.belsaza.whispersoftheblackrift.entity.AshenPilgrim;
import com.belsaza.whispersoftheblackrift.entity.ChapelStrider;
import com.belsaza.whispersoftheblackrift.entity.DawnWailer;
import com.belsaza.whispersoftheblackrift.entity.GloomHowler;
import com.belsaza.whispersoftheblackrift.entity.HollowArcher;
import com.belsaza.whispersoftheblackrift.entity.LanternWidow;
import com.belsaza.whispersoftheblackrift.entity.NocturneCrawler;
import com.belsaza.whispersoftheblackrift.entity.PaleWatcher;
import com.belsaza.whispersoftheblackrift.entity.RiftChanter;
import com.belsaza.whispersoftheblackrift.entity.Sleepwalker;
import com.belsaza.whispersoftheblackrift.entity.VeilReaper;
import com.belsaza.whispersoftheblackrift.entity.WBRBetaEntity;
import com.belsaza.whispersoftheblackrift.entity.WhisperMaw;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "whispersoftheblackrift");

    /**
     * The two floats in each entry are the width and then the height passed to m_20699_.
     */
    public static final RegistryObject<EntityType<DawnWailer>> DAWN_WAILER = register(
            "dawn_wailer",
            DawnWailer::new,
            0.95F,
            2.45F
    );

    public static final RegistryObject<EntityType<PaleWatcher>> PALE_WATCHER = register(
            "pale_watcher",
            PaleWatcher::new,
            0.85F,
            2.65F
    );

    public static final RegistryObject<EntityType<AshenPilgrim>> ASHEN_PILGRIM = register(
            "ashen_pilgrim",
            AshenPilgrim::new,
            1.05F,
            2.55F
    );

    public static final RegistryObject<EntityType<Sleepwalker>> SLEEPWALKER = register(
            "sleepwalker",
            Sleepwalker::new,
            0.82F,
            2.7F
    );

    public static final RegistryObject<EntityType<GloomHowler>> GLOOM_HOWLER = register(
            "gloom_howler",
            GloomHowler::new,
            1.0F,
            2.55F
    );

    public static final RegistryObject<EntityType<VeilReaper>> VEIL_REAPER = register(
            "veil_reaper",
            VeilReaper::new,
            0.88F,
            2.8F
    );

    public static final RegistryObject<EntityType<HollowArcher>> HOLLOW_ARCHER = register(
            "hollow_archer",
            HollowArcher::new,
            0.78F,
            2.65F
    );

    public static final RegistryObject<EntityType<RiftChanter>> RIFT_CHANTER = register(
            "rift_chanter",
            RiftChanter::new,
            0.96F,
            2.6F
    );

    public static final RegistryObject<EntityType<LanternWidow>> LANTERN_WIDOW = register(
            "lantern_widow",
            LanternWidow::new,
            1.25F,
            2.0F
    );

    /**
     * At 1.35 this is the widest type, and at 1.85 it is the shortest apart from WBR_BETA.
     */
    public static final RegistryObject<EntityType<NocturneCrawler>> NOCTURNE_CRAWLER = register(
            "nocturne_crawler",
            NocturneCrawler::new,
            1.35F,
            1.85F
    );

    public static final RegistryObject<EntityType<WhisperMaw>> WHISPER_MAW = register(
            "whisper_maw",
            WhisperMaw::new,
            1.18F,
            2.25F
    );

    /**
     * At 2.95 this is the tallest of all the types.
     */
    public static final RegistryObject<EntityType<ChapelStrider>> CHAPEL_STRIDER = register(
            "chapel_strider",
            ChapelStrider::new,
            0.9F,
            2.95F
    );

    /**
     * At 0.6 by 1.8 this is the narrowest and shortest type; spawnSilhouette in WBRRuntimeEffects
     * creates it through m_20615_.
     */
    public static final RegistryObject<EntityType<WBRBetaEntity>> WBR_BETA = register(
            "wbr_beta",
            WBRBetaEntity::new,
            0.6F,
            1.8F
    );

    /**
     * Wraps construction in a supplier so that the EntityType is built only when the register
     * runs. One name gives both the registry entry and the string passed to m_20712_, so the two
     * cannot disagree. For example, "sleepwalker" becomes whispersoftheblackrift:sleepwalker.
     */
    private static <T extends Mob> RegistryObject<EntityType<T>> register(
            String name,
            EntityType.EntityFactory<T> factory,
            float width,
            float height
    ) {
        return ENTITIES.register(name, () -> EntityType.Builder.<T>m_20704_(factory, MobCategory.MONSTER)
                .m_20699_(width, height)
                .m_20702_(8)
                .m_20712_(new ResourceLocation("whispersoftheblackrift", name).toString()));
    }

    /**
     * Until ENTITIES is attached to the bus passed in, every RegistryObject above stays empty.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}
