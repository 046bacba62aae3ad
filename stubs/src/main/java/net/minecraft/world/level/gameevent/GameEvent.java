// Stand-in for Minecraft's net.minecraft.world.level.gameevent.GameEvent: the game events the mod emits.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    /** Block destroyed. */
    public static final GameEvent f_157794_ = new GameEvent();
    /** Block placed. */
    public static final GameEvent f_157797_ = new GameEvent();

    private GameEvent() {
    }
}
