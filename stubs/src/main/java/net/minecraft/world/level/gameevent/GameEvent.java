// Stand-in for Minecraft's net.minecraft.world.level.gameevent.GameEvent: the game events the mod emits.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_157794_ = new GameEvent("minecraft:block_destroy");
    public static final GameEvent f_157797_ = new GameEvent("minecraft:block_place");

    private final String id;

    private GameEvent(String id) {
        this.id = id;
    }

    /** Stand-in: the event's id. */
    public String id() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
