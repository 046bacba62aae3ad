// Stand-in for Minecraft's net.minecraft.world.level.Level: one flat world (ground top y = 63, floor
// y = -64) with its blocks, block entities, entities and clock. What it does is reported.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

import net.minecraftforge.registries.ForgeRegistries;

import standin.Report;

public abstract class Level {
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 320;
    public static final int GROUND_TOP = 63;

    /** Client side? Always false: this is the server's level. */
    public final boolean f_46443_ = false;
    public final RandomSource f_46441_;
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> changed = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    private long dayTime;

    protected Level(MinecraftServer server, long seed) {
        this.server = server;
        this.f_46441_ = RandomSource.create(seed);
        this.dimension = ResourceKey.create(new ResourceLocation("minecraft", "dimension"), new ResourceLocation("minecraft", "overworld"));
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public long m_46467_() {
        return gameTime;
    }

    public long m_46468_() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Advances the clock by one tick. */
    public void advanceTime() {
        gameTime++;
        dayTime++;
    }

    public int m_141937_() {
        return MIN_Y;
    }

    private static BlockState ground(int y) {
        String id = y == MIN_Y ? "bedrock" : y < GROUND_TOP ? "dirt" : "grass_block";
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", id)).m_49966_();
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = changed.get(pos);
        if (state != null) {
            return state;
        }
        int y = pos.m_123342_();
        // Below MIN_Y this gives plain air, where Minecraft gives void air outside the build
        // height.
        return y < MIN_Y || y > GROUND_TOP ? Blocks.f_50016_.m_49966_() : ground(y);
    }

    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).fluid();
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /** Sets a block (flags are not needed here) and reports the change. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        int y = pos.m_123342_();
        BlockState old = m_8055_(pos);
        if (y < MIN_Y || y >= MAX_Y || old.equals(state)) {
            return false;
        }
        BlockPos key = pos;
        changed.put(key, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(key);
            BlockEntity blockEntity = state.m_60734_().newBlockEntity(key, state);
            if (blockEntity != null) {
                blockEntities.put(key, blockEntity);
            }
        }
        Report.line("block", pos.m_123341_() + " " + y + " " + pos.m_123343_() + " " + old + " -> " + state);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        // Always leaves air and ignores drop and breaker; Minecraft leaves the block's fluid in
        // place, drops items when drop is true and plays the break effect.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        return m_46953_(pos, drop, null);
    }

    /** The y above the highest block of the column that counts for this heightmap. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = MAX_Y - 1; y >= MIN_Y; y--) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = m_8055_(pos);
            // All types but WORLD_SURFACE share this one test here, whereas Minecraft gives
            // OCEAN_FLOOR, for example, a test that ignores fluids.
            boolean counts = type == Heightmap.Types.WORLD_SURFACE
                    ? !state.m_60795_()
                    : state.m_60804_(this, pos) || !state.fluid().m_76178_();
            if (counts) {
                return y + 1;
            }
        }
        return MIN_Y;
    }

    /** Sky brightness by the time of day: 15 at noon, 4 at night. */
    public int m_46803_(BlockPos pos) {
        double time = Math.floorMod(dayTime, 24000L);
        // Position and block light play no part here, unlike Minecraft.
        double daylight = Math.max(0.0D, Math.min(1.0D, Math.cos(2.0D * Math.PI * (time - 6000.0D) / 24000.0D) * 2.0D + 0.5D));
        return (int) Math.round(4.0D + 11.0D * daylight);
    }

    /** Chunks are always there. */
    public void m_6325_(int chunkX, int chunkZ) {
    }

    /** No listener hears game events here. */
    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Writes one report line and reaches no player; except is ignored, where Minecraft sends
        // the sound to nearby players other than except.
        Report.line("sound", String.format(Locale.ROOT, "%s %s %.2f %.2f %.2f %.2f %.2f", sound.m_11660_(), source.name().toLowerCase(Locale.ROOT), x, y, z, volume, pitch));
    }

    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || entities.contains(entity)) {
            return false;
        }
        entities.add(entity);
        Report.line("spawn", entity.describe());
        return true;
    }

    /** A logged-in player joins the level without a spawn line. */
    public void addPlayer(Entity player) {
        entities.add(player);
    }

    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) {
            Report.line("remove", entity.m_6095_().toString());
        }
    }

    public List<Entity> entities() {
        return List.copyOf(entities);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            // Spectators are kept here; Minecraft's two-argument form leaves them out.
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
}
