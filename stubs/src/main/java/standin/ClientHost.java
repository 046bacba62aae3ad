// Stand-in host (not Minecraft): the client half of single player: renderers from the mod's layers, client ticks and frames.
package standin;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public final class ClientHost {
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static final Set<EntityType<?>> DRAWN = new HashSet<>();
    private static final Map<Entity, double[]> LAST_POSITION = new WeakHashMap<>();
    private static EntityModelSet models = new EntityModelSet(Map.of());

    private ClientHost() {
    }

    /** Collects the layer definitions, then the renderer factories, and builds every renderer. */
    public static void init(IEventBus modBus) {
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        Map<ModelLayerLocation, LayerDefinition> definitions = new LinkedHashMap<>();
        layers.definitions().forEach((location, supplier) -> definitions.put(location, supplier.get()));
        models = new EntityModelSet(definitions);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(models);
        RENDERERS.clear();
        DRAWN.clear();
        renderers.providers().forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
    }

    public static EntityRenderer<?> renderer(EntityType<?> type) {
        return RENDERERS.get(type);
    }

    public static EntityModelSet models() {
        return models;
    }

    public static void clientTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // START and END are posted back to back with no client work between them, unlike Forge,
        // which runs the client tick between the two.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame: every entity drawn by its type's renderer, then the event that follows the whole GUI. */
    public static void frame(Level level) {
        for (Entity entity : level.entities()) {
            draw(entity);
        }
        // Only the Post event is posted; Forge also posts RenderGuiEvent.Pre before the GUI is
        // drawn.
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics()));
    }

    @SuppressWarnings("unchecked")
    private static void draw(Entity entity) {
        EntityType<?> type = entity.m_6095_();
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) RENDERERS.get(type);
        if (renderer == null) {
            return;
        }
        // Walk amount from the horizontal distance moved since the last frame (a full stride at 0.25 blocks).
        double[] now = {entity.m_20185_(), entity.m_20189_()};
        double[] before = LAST_POSITION.put(entity, now);
        float moved = before == null ? 0.0F : (float) Math.hypot(now[0] - before[0], now[1] - before[1]);
        float age = entity.f_19797_;
        int[] cubes = {0};
        PoseStack poseStack = new PoseStack();
        renderer.draw(entity, poseStack, (x, y, z, w, h, d) -> cubes[0]++, age, Math.min(1.0F, moved * 4.0F), age);
        if (DRAWN.add(type)) {
            Report.line("render", type.id() + " " + renderer.m_5478_(entity) + " " + cubes[0] + " "
                    + String.format(Locale.ROOT, "%.2f %.2f %.2f", poseStack.scaleX(), poseStack.scaleY(), poseStack.scaleZ()));
        }
    }
}
