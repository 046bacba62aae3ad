// Stand-in host (not Minecraft): the console. Loads the mod, opens the world under run/, logs in the
// player "Dev" at 0.5 64 0.5 facing south, and runs each line of standard input as the player's command.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public final class Console {
    private Console() {
    }

    public static void main(String[] args) throws IOException {
        Host host = Host.start(Path.of("run", "world"), true);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            host.run(line);
        }
    }
}
