/*
 * Registers operator-style Brigadier command trees when Forge fires its command registration
 * event: an event-trigger command and a debug command, each under two literal spellings. The event
 * command lists or runs named events. Names are lowercased and checked against a fixed set of ids
 * handled here: beta spawner ids, the silent chapel and five scare patterns. Any other name falls
 * back to a lookup in RiftFeatureCatalog. The debug command reads and writes per-player exposure
 * and remembered positions through WBRMemoryManager, spawns traces through WBRRuntimeEffects and
 * builds a chapel. Each executor takes its player from the command source with m_81375_ and acts
 * on that player.
 */
package com.belsaza.whispersoftheblackrift.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.belsaza.whispersoftheblackrift.gameplay.RiftFeature;
import com.belsaza.whispersoftheblackrift.gameplay.RiftFeatureCatalog;
import com.belsaza.whispersoftheblackrift.gameplay.RiftScareUtil;
import com.belsaza.whispersoftheblackrift.gameplay.SilentChapelBuilder;
import com.belsaza.whispersoftheblackrift.gameplay.WBRBetaSpawner;
import com.belsaza.whispersoftheblackrift.gameplay.WBRMemoryManager;
import com.belsaza.whispersoftheblackrift.gameplay.WBRRuntimeEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "whispersoftheblackrift")
public final class EventCommand {
    /**
     * Thrown when a name matches neither the special ids in executeEvent nor any catalog feature;
     * the message gets the name exactly as typed, not the lowercased form.
     */
    private static final DynamicCommandExceptionType UNKNOWN_EVENT =
            new DynamicCommandExceptionType(name -> Component.m_237110_("command.whispersoftheblackrift.event.unknown", name));
    /**
     * Thrown only when WBRBetaSpawner.executeEventById reports false for one of the six beta ids.
     */
    private static final DynamicCommandExceptionType FAILED_EVENT =
            new DynamicCommandExceptionType(name -> Component.m_237110_("command.whispersoftheblackrift.event.failed", name));
    /**
     * Thrown when a beta spawn is already pending for the player and one of the three blocking
     * beta ids is requested.
     */
    private static final DynamicCommandExceptionType PENDING_EVENT =
            new DynamicCommandExceptionType(name -> Component.m_237110_("command.whispersoftheblackrift.event.pending", name));

    private EventCommand() {
    }

    /**
     * Brigadier literals are case-sensitive, so "event" and "Event" become separate root nodes
     * with identical subtrees, and so do "wbr" and "WBR". Each register call builds a fresh tree
     * from scratch.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        registerEvent(event.getDispatcher(), "event");
        registerEvent(event.getDispatcher(), "Event");
        registerWbr(event.getDispatcher(), "wbr");
        registerWbr(event.getDispatcher(), "WBR");
    }

    /**
     * Under the root, the "list" literal sits beside the free "name" argument; when the input is
     * exactly "list", Brigadier picks the matching literal child, so that word always reaches the
     * list branch and never executeEvent.
     */
    private static void registerEvent(CommandDispatcher<CommandSourceStack> dispatcher, String literal) {
        dispatcher.register(Commands.m_82127_(literal)
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("list")
                        .executes(context -> {
                            // The ids are joined with ", " into one feedback line, and the command
                            // result is the number of ids; the list is rebuilt on each call to
                            // getCommandEventIds.
                            context.getSource().m_288197_(
                                    () -> Component.m_237110_("command.whispersoftheblackrift.event.list", String.join(", ", getCommandEventIds())),
                                    false);
                            return getCommandEventIds().size();
                        }))
                .then(Commands.m_82129_("name", StringArgumentType.word())
                        .suggests((context, builder) -> SharedSuggestionProvider.m_82970_(getCommandEventIds(), builder))
                        .executes(context -> executeEvent(context.getSource(), StringArgumentType.getString(context, "name")))));
    }

    /**
     * The tree has four branches: exposure (get/set/clear), memory (get/set/clear), trace
     * (here/respawn/loiter/remembered) and structure chapel_here. A successful leaf returns 1,
     * except exposure get and set, which return the value. Missing remembered positions are
     * reported with m_81352_ and a result of 0 instead of an exception.
     */
    private static void registerWbr(CommandDispatcher<CommandSourceStack> dispatcher, String literal) {
        dispatcher.register(Commands.m_82127_(literal)
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("exposure")
                        .then(Commands.m_82127_("get")
                                .executes(context -> {
                                    // The command result equals the stored exposure, so a player
                                    // at exposure 42 yields 42; an exposure of 0 yields result 0
                                    // even though the command ran.
                                    ServerPlayer player = context.getSource().m_81375_();
                                    int exposure = WBRMemoryManager.getExposure(player);
                                    context.getSource().m_288197_(
                                            () -> Component.m_237110_("command.whispersoftheblackrift.exposure.get", exposure),
                                            false);
                                    return exposure;
                                }))
                        .then(Commands.m_82127_("set")
                                .then(Commands.m_82129_("value", IntegerArgumentType.integer(0, 100))
                                        .executes(context -> {
                                            ServerPlayer player = context.getSource().m_81375_();
                                            int value = IntegerArgumentType.getInteger(context, "value");
                                            WBRMemoryManager.setExposure(player, value);
                                            context.getSource().m_288197_(
                                                    () -> Component.m_237110_("command.whispersoftheblackrift.exposure.set", value),
                                                    false);
                                            // Returning the value means "set 0" reports a result
                                            // of 0 despite succeeding.
                                            return value;
                                        })))
                        .then(Commands.m_82127_("clear")
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().m_81375_();
                                    WBRMemoryManager.clearExposure(player);
                                    context.getSource().m_288197_(
                                            () -> Component.m_237115_("command.whispersoftheblackrift.exposure.cleared"),
                                            false);
                                    return 1;
                                })))
                .then(Commands.m_82127_("memory")
                        .then(Commands.m_82127_("get")
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().m_81375_();
                                    // Either position may be null; formatPos prints null as
                                    // "none", so a fresh player shows "respawn=none, loiter=none".
                                    BlockPos respawn = WBRMemoryManager.getRememberedRespawn(player);
                                    BlockPos loiter = WBRMemoryManager.getRememberedLoiter(player);
                                    context.getSource().m_288197_(
                                            () -> Component.m_237113_("WBR memory | respawn=" + formatPos(respawn) + ", loiter=" + formatPos(loiter)),
                                            false);
                                    return 1;
                                }))
                        .then(Commands.m_82127_("set")
                                .then(Commands.m_82127_("respawn_here")
                                        .executes(context -> {
                                            ServerPlayer player = context.getSource().m_81375_();
                                            // The position taken from the player when the command
                                            // runs is stored as-is; nothing checks it against an
                                            // earlier remembered value.
                                            BlockPos pos = player.m_20183_();
                                            WBRMemoryManager.rememberRespawn(player, pos);
                                            context.getSource().m_288197_(
                                                    () -> Component.m_237113_("WBR memory respawn set to " + formatPos(pos)),
                                                    false);
                                            return 1;
                                        }))
                                .then(Commands.m_82127_("loiter_here")
                                        .executes(context -> {
                                            ServerPlayer player = context.getSource().m_81375_();
                                            BlockPos pos = player.m_20183_();
                                            WBRMemoryManager.rememberLoiter(player, pos);
                                            context.getSource().m_288197_(
                                                    () -> Component.m_237113_("WBR memory loiter set to " + formatPos(pos)),
                                                    false);
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("clear")
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().m_81375_();
                                    WBRMemoryManager.clearMemory(player);
                                    context.getSource().m_288197_(
                                            () -> Component.m_237115_("command.whispersoftheblackrift.memory.cleared"),
                                            false);
                                    return 1;
                                })))
                .then(Commands.m_82127_("trace")
                        .then(Commands.m_82127_("here")
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().m_81375_();
                                    BlockPos pos = player.m_20183_();
                                    // Uses the same position source as the memory set branches, so
                                    // traces appear at the player's current spot without touching
                                    // remembered data.
                                    WBRRuntimeEffects.leaveTraces(player, pos);
                                    context.getSource().m_288197_(
                                            () -> Component.m_237113_("WBR traces spawned at " + formatPos(pos)),
                                            false);
                                    return 1;
                                }))
                        .then(Commands.m_82127_("respawn")
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().m_81375_();
                                    BlockPos pos = WBRMemoryManager.getRememberedRespawn(player);
                                    // With nothing remembered, leaveTraces is skipped entirely and
                                    // the command reports an error with result 0.
                                    if (pos == null) {
                                        context.getSource().m_81352_(Component.m_237113_("No remembered respawn position."));
                                        return 0;
                                    }
                                    WBRRuntimeEffects.leaveTraces(player, pos);
                                    context.getSource().m_288197_(
                                            () -> Component.m_237113_("WBR traces spawned at respawn " + formatPos(pos)),
                                            false);
                                    return 1;
                                }))
                        .then(Commands.m_82127_("loiter")
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().m_81375_();
                                    BlockPos pos = WBRMemoryManager.getRememberedLoiter(player);
                                    if (pos == null) {
                                        context.getSource().m_81352_(Component.m_237113_("No remembered loiter position."));
                                        return 0;
                                    }
                                    WBRRuntimeEffects.leaveTraces(player, pos);
                                    context.getSource().m_288197_(
                                            () -> Component.m_237113_("WBR traces spawned at loiter " + formatPos(pos)),
                                            false);
                                    return 1;
                                }))
                        .then(Commands.m_82127_("remembered")
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().m_81375_();
                                    // The player's m_217043_ is passed as the second argument to
                                    // chooseRememberedPlace; a null answer is treated as no place
                                    // available.
                                    BlockPos pos = WBRMemoryManager.chooseRememberedPlace(player, player.m_217043_());
                                    if (pos == null) {
                                        context.getSource().m_81352_(Component.m_237113_("No remembered place available."));
                                        return 0;
                                    }
                                    WBRRuntimeEffects.leaveTraces(player, pos);
                                    context.getSource().m_288197_(
                                            () -> Component.m_237113_("WBR traces spawned at remembered place " + formatPos(pos)),
                                            false);
                                    return 1;
                                })))
                .then(Commands.m_82127_("structure")
                        .then(Commands.m_82127_("chapel_here")
                                .executes(context -> {
                                    // The target is computed exactly as in the silent_chapel
                                    // event. Only the two look components f_82479_ and f_82481_
                                    // are added, to m_20185_ and m_20189_; the middle coordinate
                                    // is m_20186_ unchanged, so looking up or down does not move
                                    // the target in that axis.
                                    ServerPlayer player = context.getSource().m_81375_();
                                    // Build 28 blocks ahead along the player's look direction
                                    Vec3 look = player.m_20154_().m_82541_().m_82490_(28.0D);
                                    BlockPos built = SilentChapelBuilder.buildNear(
                                            player.m_284548_(),
                                            BlockPos.m_274561_(player.m_20185_() + look.f_82479_, player.m_20186_(), player.m_20189_() + look.f_82481_)
                                    );
                                    // The feedback reports the BlockPos returned by buildNear,
                                    // which is what the builder gives back, not the target passed
                                    // into it.
                                    context.getSource().m_288197_(
                                            () -> Component.m_237113_("Silent Chapel built at " + formatPos(built)),
                                            false);
                                    return 1;
                                }))));
    }

    /**
     * Renders a position as three comma-separated components, for example "12, 64, -3", or "none"
     * for null; every memory and trace message uses it.
     */
    private static String formatPos(BlockPos pos) {
        return pos == null ? "none" : pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_();
    }

    /**
     * Starts from a new ArrayList built from the catalog ids, so the sort below changes this list
     * and not the one getAllIds returned. The twelve extra ids are ones executeEvent handles
     * itself.
     */
    private static List<String> getCommandEventIds() {
        List<String> ids = new ArrayList<>(RiftFeatureCatalog.getAllIds());
        for (String extra : List.of(
                "wbr_beta",
                "wbr_beta_full",
                "wbr_beta_fake",
                "wbr_beta_silhouette",
                "wbr_beta_torch",
                "wbr_beta_memory",
                "silent_chapel",
                "scare_left_flash",
                "scare_right_flash",
                "scare_flicker",
                "scare_face_zoom",
                "scare_full"
        )) {
            // The contains check keeps an id listed once if the catalog already has it. Such a
            // catalog feature would still never run from this command, because executeEvent
            // matches the special ids before it looks in the catalog.
            if (!ids.contains(extra)) {
                ids.add(extra);
            }
        }
        // Natural String order is case-sensitive, so any id with an uppercase letter would sort
        // before all lowercase ones.
        ids.sort(String::compareTo);
        return ids;
    }

    /**
     * Dispatch order matters: the beta ids come first, then silent_chapel, then the five scare
     * ids, and only then the catalog lookup. Each successful branch returns 1, and every failure
     * is thrown as a CommandSyntaxException.
     */
    private static int executeEvent(CommandSourceStack source, String rawName) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        String normalized = rawName.toLowerCase(Locale.ROOT);

        if (normalized.equals("wbr_beta") || normalized.equals("wbr_beta_full") || normalized.equals("wbr_beta_fake")
                || normalized.equals("wbr_beta_silhouette") || normalized.equals("wbr_beta_torch") || normalized.equals("wbr_beta_memory")) {
            // Only wbr_beta, wbr_beta_full and wbr_beta_memory are blocked while a spawn is
            // pending. With a pending spawn, "wbr_beta_torch", "wbr_beta_fake" or
            // "wbr_beta_silhouette" still reaches executeEventById.
            if (WBRBetaSpawner.isPending(player) && (normalized.equals("wbr_beta") || normalized.equals("wbr_beta_full") || normalized.equals("wbr_beta_memory"))) {
                throw PENDING_EVENT.create(rawName);
            }
            // The lowercased id is handed to the spawner, which decides the variant; a false
            // return becomes FAILED_EVENT and no success message is sent.
            if (!WBRBetaSpawner.executeEventById(player, normalized)) {
                throw FAILED_EVENT.create(rawName);
            }
            source.m_288197_(() -> Component.m_237110_("command.whispersoftheblackrift.event.executed", normalized), false);
            return 1;
        }

        if (normalized.equals("silent_chapel")) {
            // Same placement as structure chapel_here: the look vector scaled by 28 is added in
            // two axes only, and the feedback shows the position buildNear returns.
            Vec3 look = player.m_20154_().m_82541_().m_82490_(28.0D);
            BlockPos built = SilentChapelBuilder.buildNear(
                    player.m_284548_(),
                    BlockPos.m_274561_(player.m_20185_() + look.f_82479_, player.m_20186_(), player.m_20189_() + look.f_82481_)
            );
            source.m_288197_(() -> Component.m_237113_("Silent Chapel built at " + formatPos(built)), false);
            return 1;
        }

        // Each scare branch passes a texture path, a particle type, a message line and a pattern
        // tag to RiftScareUtil.imageJumpScarePattern. left_flash and face_zoom share the
        // watcher_face texture but differ in particle and tag.
        if (normalized.equals("scare_left_flash")) {
            RiftScareUtil.imageJumpScarePattern(player, "textures/gui/scares/watcher_face.png", net.minecraft.core.particles.ParticleTypes.f_123745_, "It peeks in from the left.", "left_flash");
            source.m_288197_(() -> Component.m_237110_("command.whispersoftheblackrift.event.executed", normalized), false);
            return 1;
        }

        if (normalized.equals("scare_right_flash")) {
            RiftScareUtil.imageJumpScarePattern(player, "textures/gui/scares/rift_maw.png", net.minecraft.core.particles.ParticleTypes.f_123760_, "It peeks in from the right.", "right_flash");
            source.m_288197_(() -> Component.m_237110_("command.whispersoftheblackrift.event.executed", normalized), false);
            return 1;
        }

        if (normalized.equals("scare_flicker")) {
            RiftScareUtil.imageJumpScarePattern(player, "textures/gui/scares/dawn_shade.png", net.minecraft.core.particles.ParticleTypes.f_123762_, "It flickers between frames.", "flicker");
            source.m_288197_(() -> Component.m_237110_("command.whispersoftheblackrift.event.executed", normalized), false);
            return 1;
        }

        if (normalized.equals("scare_face_zoom")) {
            RiftScareUtil.imageJumpScarePattern(player, "textures/gui/scares/watcher_face.png", net.minecraft.core.particles.ParticleTypes.f_123771_, "It fills the whole screen.", "face_zoom");
            source.m_288197_(() -> Component.m_237110_("command.whispersoftheblackrift.event.executed", normalized), false);
            return 1;
        }

        if (normalized.equals("scare_full")) {
            RiftScareUtil.imageJumpScarePattern(player, "textures/gui/scares/rift_manifestation_full.png", net.minecraft.core.particles.ParticleTypes.f_123765_, "The rift opens in full view.", "full");
            source.m_288197_(() -> Component.m_237110_("command.whispersoftheblackrift.event.executed", normalized), false);
            return 1;
        }

        // Catalog lookup uses the lowercased name. A name that is not a special id and is not
        // found in the catalog ends the command with UNKNOWN_EVENT.
        RiftFeature feature = RiftFeatureCatalog.findById(normalized);
        if (feature == null) {
            throw UNKNOWN_EVENT.create(rawName);
        }

        // execute returns nothing that is checked, so the success message is sent whenever a
        // feature was found.
        feature.execute(player);
        source.m_288197_(() -> Component.m_237110_("command.whispersoftheblackrift.event.executed", normalized), false);
        return 1;
    }
}
