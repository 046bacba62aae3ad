// Stand-in host (not Minecraft): loads the mod, opens the flat world, logs in the player "Dev" and
// runs typed commands and game ticks. The console and the tests both drive the mod through it.
package standin;

import java.nio.file.Path;
import java.util.Locale;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.block.Block;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The constructor builds everything in order: the mod, its server config, command registration,
 * the level, and then a logged-in player. A typed line goes to a few built-in commands first and
 * reaches the mod's dispatcher only when none matches, so a mod command with one of those names is
 * never run.
 */
public final class Host {
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level;
    public final ServerPlayer player;
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /** The player's permission level for commands: an operator (2) unless set otherwise. */
    public int permissionLevel = 2;
    private final boolean client;

    private Host(Path worldDir, boolean client) {
        this.client = client;
        ModLoader.load(client);
        ModLoader.loadServerConfig(worldDir);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        level = new ServerLevel(server, 0L);
        player = new ServerPlayer(server, level, "Dev");
        player.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        level.addPlayer(player);
        server.m_6846_().players().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Loads the mod (as a client too, as in single player) and logs the player in. */
    public static Host start(Path worldDir, boolean client) {
        return new Host(worldDir, client);
    }

    /** Runs n game ticks: the level, every entity (players with their tick events), then the client. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            level.advanceTime();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            for (Entity entity : level.entities()) {
                if (entity.m_213877_()) {
                    continue;
                }
                if (entity instanceof Player each) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, each));
                    entity.tick();
                    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, each));
                } else {
                    entity.tick();
                }
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
            if (client) {
                ClientHost.clientTick();
                ClientHost.frame(level);
            }
        }
    }

    /** Runs one typed line as the player: a host command, or else one of the mod's. */
    public void run(String line) {
        String command = line.strip();
        if (command.startsWith("/")) {
            command = command.substring(1);
        }
        if (command.isEmpty()) {
            return;
        }
        String[] words = command.split("\\s+");
        try {
            if (!runHostCommand(words)) {
                dispatcher.execute(command, new CommandSourceStack(player, permissionLevel));
            }
        } catch (CommandSyntaxException e) {
            Report.line("fail", e.getMessage());
        } catch (IllegalArgumentException e) {
            Report.line("fail", e.getMessage());
        }
    }

    /**
     * Unlike vanilla, these commands take only absolute numbers and plain ids. A "~" coordinate, a
     * block state or "time set day" fails in parseDouble or parseLong, and run catches that
     * NumberFormatException as an IllegalArgumentException and reports it as a fail line.
     */
    private boolean runHostCommand(String[] w) {
        switch (w[0]) {
            case "tick" -> tick(Integer.parseInt(arg(w, 1)));
            case "time" -> {
                if (!"set".equals(arg(w, 1))) {
                    throw new IllegalArgumentException("Usage: time set <n>");
                }
                level.setDayTime(Long.parseLong(arg(w, 2)));
                feedback("Set the time to " + w[2]);
            }
            case "setblock" -> {
                BlockPos pos = pos(w, 1);
                Block block = ForgeRegistries.BLOCKS.getValue(ResourceLocation.m_135820_(arg(w, 4)));
                if (block == null) {
                    throw new IllegalArgumentException("Unknown block type '" + w[4] + "'");
                }
                if (!level.m_7731_(pos, block.m_49966_(), 3)) {
                    throw new IllegalArgumentException("Could not set the block");
                }
                feedback("Changed the block at " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_());
            }
            case "tp" -> {
                float yaw = w.length > 4 ? Float.parseFloat(w[4]) : player.m_146908_();
                float pitch = w.length > 5 ? Float.parseFloat(w[5]) : player.xRot();
                player.m_7678_(number(w, 1), number(w, 2), number(w, 3), yaw, pitch);
                feedback(String.format(Locale.ROOT, "Teleported Dev to %.2f, %.2f, %.2f", player.m_20185_(), player.m_20186_(), player.m_20189_()));
            }
            case "spawnpoint" -> {
                BlockPos pos = pos(w, 1);
                player.setRespawnPosition(pos);
                feedback("Set spawn point to " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_() + " for Dev");
            }
            case "summon" -> summon(arg(w, 1), number(w, 2), number(w, 3), number(w, 4));
            default -> {
                return false;
            }
        }
        return true;
    }

    private void summon(String id, double x, double y, double z) {
        ResourceLocation location = ResourceLocation.m_135820_(id);
        EntityType<?> type = Boat.TYPE.id().equals(location) ? Boat.TYPE : ForgeRegistries.ENTITY_TYPES.getValue(location);
        if (type == null) {
            throw new IllegalArgumentException("Unknown entity: " + id);
        }
        Entity entity = type.m_20615_(level);
        entity.m_7678_(x, y, z, 0.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.m_6518_(level, level.m_6436_(entity.m_20183_()), MobSpawnType.COMMAND, null, null);
        }
        level.m_7967_(entity);
        feedback("Summoned new " + entity.m_5446_().getString());
    }

    private void feedback(String text) {
        player.m_213846_(Component.m_237113_(text));
    }

    private static String arg(String[] words, int index) {
        if (index >= words.length) {
            throw new IllegalArgumentException("Incomplete command: " + String.join(" ", words));
        }
        return words[index];
    }

    private static double number(String[] words, int index) {
        return Double.parseDouble(arg(words, index));
    }

    private static BlockPos pos(String[] words, int index) {
        return BlockPos.m_274561_(number(words, index), number(words, index + 1), number(words, index + 2));
    }
}
