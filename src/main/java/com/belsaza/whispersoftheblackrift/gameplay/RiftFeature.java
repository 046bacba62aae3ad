/*
 * Describes one rift event: an id, the TimeWindow it is eligible in, a text description, the
 * action applied to a player, and a monsterSpawn flag that RiftEventManager uses to throttle it;
 * the four-argument constructor sets that flag to false.
 */
package com.belsaza.whispersoftheblackrift.gameplay;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;

public record RiftFeature(
        String id,
        TimeWindow window,
        String description,
        Consumer<ServerPlayer> action,
        boolean monsterSpawn) {

    public RiftFeature(String id, TimeWindow window, String description, Consumer<ServerPlayer> action) {
        this(id, window, description, action, false);
    }

    public void execute(ServerPlayer player) {
        action.accept(player);
    }
}
