/*
 * Wires the mod's entities into Forge's loading events on the mod event bus. registerAttributes
 * gives each entity type its stats, mostly through the shared horror() builder. addToSpawnEggTab
 * places the spawn eggs in one creative tab. The nested ClientModEvents, loaded only on the
 * client, registers each model's layer definition and then the renderers that bake models from
 * those same layer locations. All thirteen entity types appear in all four lists, so a new type
 * needs an entry in each to get attributes, an egg, a model layer and a renderer.
 */
package com.belsaza.whispersoftheblackrift;

import com.belsaza.whispersoftheblackrift.client.model.AshenPilgrimModel;
import com.belsaza.whispersoftheblackrift.client.model.ChapelStriderModel;
import com.belsaza.whispersoftheblackrift.client.model.DawnWailerModel;
import com.belsaza.whispersoftheblackrift.client.model.GloomHowlerModel;
import com.belsaza.whispersoftheblackrift.client.model.HollowArcherModel;
import com.belsaza.whispersoftheblackrift.client.model.LanternWidowModel;
import com.belsaza.whispersoftheblackrift.client.model.NocturneCrawlerModel;
import com.belsaza.whispersoftheblackrift.client.model.PaleWatcherModel;
import com.belsaza.whispersoftheblackrift.client.model.RiftChanterModel;
import com.belsaza.whispersoftheblackrift.client.model.SleepwalkerModel;
import com.belsaza.whispersoftheblackrift.client.model.VeilReaperModel;
import com.belsaza.whispersoftheblackrift.client.model.WhisperMawModel;
import com.belsaza.whispersoftheblackrift.client.render.RiftHorrorRenderer;
import com.belsaza.whispersoftheblackrift.client.render.WBRBetaRenderer;
import com.belsaza.whispersoftheblackrift.registry.ModEntities;
import com.belsaza.whispersoftheblackrift.registry.ModItems;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = WhispersOfTheBlackRift.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModEvents {
   private ModEvents() {
   }

   /**
    * Runs once while the mod loads, and each ModEntities .get() resolves an entity type that this
    * event expects to be registered already.
    */
   @SubscribeEvent
   public static void registerAttributes(EntityAttributeCreationEvent event) {
      // Arguments follow horror()'s order: health, speed, damage, armor, knockback resistance.
      // Each living entity type needs exactly one entry here, or it has no attribute supplier.
      event.put(ModEntities.DAWN_WAILER.get(), horror(110.0, 0.33, 12.0, 6.0, 0.4));
      event.put(ModEntities.PALE_WATCHER.get(), horror(96.0, 0.31, 10.0, 7.0, 0.45));
      event.put(ModEntities.ASHEN_PILGRIM.get(), horror(130.0, 0.29, 14.0, 9.0, 0.5));
      event.put(ModEntities.SLEEPWALKER.get(), horror(92.0, 0.37, 10.0, 4.0, 0.25));
      event.put(ModEntities.GLOOM_HOWLER.get(), horror(120.0, 0.31, 11.0, 6.0, 0.4));
      event.put(ModEntities.VEIL_REAPER.get(), horror(124.0, 0.34, 12.0, 6.0, 0.35));
      event.put(ModEntities.HOLLOW_ARCHER.get(), horror(88.0, 0.30, 9.0, 4.0, 0.28));
      event.put(ModEntities.RIFT_CHANTER.get(), horror(116.0, 0.29, 10.0, 7.0, 0.38));
      event.put(ModEntities.LANTERN_WIDOW.get(), horror(118.0, 0.38, 11.0, 6.0, 0.30));
      event.put(ModEntities.NOCTURNE_CRAWLER.get(), horror(108.0, 0.42, 12.0, 5.0, 0.32));
      event.put(ModEntities.WHISPER_MAW.get(), horror(136.0, 0.36, 14.0, 8.0, 0.36));
      // Chapel strider is the toughest entry: 145 health and 10 armor are both the highest in the
      // list, and its 0.48 knockback resistance is second only to ashen pilgrim's 0.5.
      event.put(ModEntities.CHAPEL_STRIDER.get(), horror(145.0, 0.30, 13.0, 10.0, 0.48));
      // WBR_BETA skips horror() and sets only four values. They go on the attributes that horror()
      // fills with health, speed, the fixed follow range and knockback resistance, giving 20
      // health, 0.35 speed, a range of 96 and 1.0 resistance. Nothing is set here for the two
      // attributes horror() uses for damage and armor.
      event.put(ModEntities.WBR_BETA.get(), net.minecraft.world.entity.monster.Monster.m_33035_()
         .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_, 20.0)
         .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_, 0.35)
         .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22277_, 96.0)
         .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22278_, 1.0)
         .m_22265_());
   }

   // Shared monster attributes for the rift horrors; follow range is fixed at 40.
   private static net.minecraft.world.entity.ai.attributes.AttributeSupplier horror(double health, double speed, double damage, double armor, double knockbackResistance) {
      // Starts from Monster.m_33035_(), sets six values in order, then m_22265_() yields the
      // finished supplier. For example, DAWN_WAILER's call gives 110 health, 0.33 speed, 12
      // damage, 6 armor, range 40 and 0.4 knockback resistance.
      return net.minecraft.world.entity.monster.Monster.m_33035_()
         .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_, health)
         .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_, speed)
         .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, damage)
         .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22284_, armor)
         .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22277_, 40.0)
         .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22278_, knockbackResistance)
         .m_22265_();
   }

   /**
    * Fires once for each creative tab being filled, and this handler adds items to only one of
    * them.
    */
   @SubscribeEvent
   public static void addToSpawnEggTab(net.minecraftforge.event.BuildCreativeModeTabContentsEvent event) {
      // Only the tab whose key is CreativeModeTabs.f_256731_ passes this check; without it, every
      // tab would receive all thirteen eggs.
      if (event.getTabKey() == net.minecraft.world.item.CreativeModeTabs.f_256731_) {
         // Eggs appear in the tab in the order they are accepted here, which follows the attribute
         // list's order.
         event.accept(ModItems.DAWN_WAILER_SPAWN_EGG);
         event.accept(ModItems.PALE_WATCHER_SPAWN_EGG);
         event.accept(ModItems.ASHEN_PILGRIM_SPAWN_EGG);
         event.accept(ModItems.SLEEPWALKER_SPAWN_EGG);
         event.accept(ModItems.GLOOM_HOWLER_SPAWN_EGG);
         event.accept(ModItems.VEIL_REAPER_SPAWN_EGG);
         event.accept(ModItems.HOLLOW_ARCHER_SPAWN_EGG);
         event.accept(ModItems.RIFT_CHANTER_SPAWN_EGG);
         event.accept(ModItems.LANTERN_WIDOW_SPAWN_EGG);
         event.accept(ModItems.NOCTURNE_CRAWLER_SPAWN_EGG);
         event.accept(ModItems.WHISPER_MAW_SPAWN_EGG);
         event.accept(ModItems.CHAPEL_STRIDER_SPAWN_EGG);
         event.accept(ModItems.WBR_BETA_SPAWN_EGG);
      }
   }

   /**
    * value = Dist.CLIENT stops a dedicated server from loading this class, so the model and
    * renderer classes it references are only needed on the client.
    */
   @Mod.EventBusSubscriber(modid = WhispersOfTheBlackRift.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
   public static final class ClientModEvents {
      private ClientModEvents() {
      }

      /**
       * Pairs each LAYER_LOCATION with the method that builds its mesh. The renderers below look
       * models up by these same locations, so each location they use needs its pairing here.
       */
      @SubscribeEvent
      public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
         event.registerLayerDefinition(DawnWailerModel.LAYER_LOCATION, DawnWailerModel::createBodyLayer);
         event.registerLayerDefinition(PaleWatcherModel.LAYER_LOCATION, PaleWatcherModel::createBodyLayer);
         event.registerLayerDefinition(AshenPilgrimModel.LAYER_LOCATION, AshenPilgrimModel::createBodyLayer);
         event.registerLayerDefinition(SleepwalkerModel.LAYER_LOCATION, SleepwalkerModel::createBodyLayer);
         event.registerLayerDefinition(GloomHowlerModel.LAYER_LOCATION, GloomHowlerModel::createBodyLayer);
         event.registerLayerDefinition(VeilReaperModel.LAYER_LOCATION, VeilReaperModel::createBodyLayer);
         event.registerLayerDefinition(HollowArcherModel.LAYER_LOCATION, HollowArcherModel::createBodyLayer);
         event.registerLayerDefinition(RiftChanterModel.LAYER_LOCATION, RiftChanterModel::createBodyLayer);
         event.registerLayerDefinition(LanternWidowModel.LAYER_LOCATION, LanternWidowModel::createBodyLayer);
         event.registerLayerDefinition(NocturneCrawlerModel.LAYER_LOCATION, NocturneCrawlerModel::createBodyLayer);
         event.registerLayerDefinition(WhisperMawModel.LAYER_LOCATION, WhisperMawModel::createBodyLayer);
         event.registerLayerDefinition(ChapelStriderModel.LAYER_LOCATION, ChapelStriderModel::createBodyLayer);
         // WBR_BETA's layer comes from its renderer class rather than a separate model class,
         // matching how that renderer is registered by constructor reference below.
         event.registerLayerDefinition(WBRBetaRenderer.LAYER_LOCATION, WBRBetaRenderer::createBodyLayer);
      }

      /**
       * Each lambda is a factory that runs when the game builds its renderers, not at
       * registration. It creates a fresh model by passing the same LAYER_LOCATION to
       * context.m_174023_().
       */
      @SubscribeEvent
      public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
         // After the model come three floats and a name string, passed unchanged to
         // RiftHorrorRenderer; the string is the entity constant's name in lower case, e.g.
         // DAWN_WAILER gives "dawn_wailer".
         event.registerEntityRenderer(ModEntities.DAWN_WAILER.get(), context -> new RiftHorrorRenderer<>(context, new DawnWailerModel(context.m_174023_(DawnWailerModel.LAYER_LOCATION)), 0.48F, "dawn_wailer", 0.94F, 1.08F));
         event.registerEntityRenderer(ModEntities.PALE_WATCHER.get(), context -> new RiftHorrorRenderer<>(context, new PaleWatcherModel(context.m_174023_(PaleWatcherModel.LAYER_LOCATION)), 0.42F, "pale_watcher", 0.72F, 1.22F));
         event.registerEntityRenderer(ModEntities.ASHEN_PILGRIM.get(), context -> new RiftHorrorRenderer<>(context, new AshenPilgrimModel(context.m_174023_(AshenPilgrimModel.LAYER_LOCATION)), 0.56F, "ashen_pilgrim", 1.02F, 1.12F));
         event.registerEntityRenderer(ModEntities.SLEEPWALKER.get(), context -> new RiftHorrorRenderer<>(context, new SleepwalkerModel(context.m_174023_(SleepwalkerModel.LAYER_LOCATION)), 0.36F, "sleepwalker", 0.78F, 1.15F));
         event.registerEntityRenderer(ModEntities.GLOOM_HOWLER.get(), context -> new RiftHorrorRenderer<>(context, new GloomHowlerModel(context.m_174023_(GloomHowlerModel.LAYER_LOCATION)), 0.52F, "gloom_howler", 1.00F, 1.05F));
         event.registerEntityRenderer(ModEntities.VEIL_REAPER.get(), context -> new RiftHorrorRenderer<>(context, new VeilReaperModel(context.m_174023_(VeilReaperModel.LAYER_LOCATION)), 0.46F, "veil_reaper", 0.78F, 1.26F));
         event.registerEntityRenderer(ModEntities.HOLLOW_ARCHER.get(), context -> new RiftHorrorRenderer<>(context, new HollowArcherModel(context.m_174023_(HollowArcherModel.LAYER_LOCATION)), 0.35F, "hollow_archer", 0.76F, 1.14F));
         event.registerEntityRenderer(ModEntities.RIFT_CHANTER.get(), context -> new RiftHorrorRenderer<>(context, new RiftChanterModel(context.m_174023_(RiftChanterModel.LAYER_LOCATION)), 0.50F, "rift_chanter", 0.94F, 1.08F));
         event.registerEntityRenderer(ModEntities.LANTERN_WIDOW.get(), context -> new RiftHorrorRenderer<>(context, new LanternWidowModel(context.m_174023_(LanternWidowModel.LAYER_LOCATION)), 0.68F, "lantern_widow", 1.14F, 0.88F));
         event.registerEntityRenderer(ModEntities.NOCTURNE_CRAWLER.get(), context -> new RiftHorrorRenderer<>(context, new NocturneCrawlerModel(context.m_174023_(NocturneCrawlerModel.LAYER_LOCATION)), 0.70F, "nocturne_crawler", 1.18F, 0.74F));
         event.registerEntityRenderer(ModEntities.WHISPER_MAW.get(), context -> new RiftHorrorRenderer<>(context, new WhisperMawModel(context.m_174023_(WhisperMawModel.LAYER_LOCATION)), 0.62F, "whisper_maw", 1.10F, 0.96F));
         event.registerEntityRenderer(ModEntities.CHAPEL_STRIDER.get(), context -> new RiftHorrorRenderer<>(context, new ChapelStriderModel(context.m_174023_(ChapelStriderModel.LAYER_LOCATION)), 0.43F, "chapel_strider", 0.74F, 1.32F));
         // WBR_BETA's factory is just the WBRBetaRenderer constructor taking the context, with no
         // model or extra values supplied here.
         event.registerEntityRenderer(ModEntities.WBR_BETA.get(), WBRBetaRenderer::new);
      }
   }
}
