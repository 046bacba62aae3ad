// Stand-in host (not Minecraft): the one place where every line the player would see or hear
// is written, as `[kind] text`. The console prints them; tests swap the sink to read them.
package standin;

import java.util.function.Consumer;

public final class Report {
    public static Consumer<String> sink = System.out::println;

    private Report() {
    }

    public static void line(String kind, String text) {
        sink.accept("[" + kind + "] " + text);
    }
}
