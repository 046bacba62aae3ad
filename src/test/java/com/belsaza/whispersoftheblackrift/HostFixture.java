package com.belsaza.whispersoftheblackrift;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;
import standin.Report;

/** Loads the mod through the stand-in host, as the console does, and collects what the player sees. */
public abstract class HostFixture {
    /** The persistent-data key of the player's random-event cooldown. */
    protected static final String RANDOM_EVENT_COOLDOWN = "blackriftFeatureCooldown";

    @TempDir
    protected Path world;
    protected Host host;
    protected final List<String> lines = new ArrayList<>();

    @BeforeEach
    void startHost() throws Exception {
        writeConfig();
        Report.sink = lines::add;
        host = Host.start(world, true);
    }

    @AfterEach
    void restoreSink() {
        Report.sink = System.out::println;
    }

    /** Tests that need a server config write it here. */
    protected void writeConfig() throws Exception {
    }

    /** Keeps the random rift events out of a test that ticks. */
    protected void quietRandomEvents() {
        host.player.getPersistentData().m_128405_(RANDOM_EVENT_COOLDOWN, 1_000_000);
    }

    /** Runs the typed lines and returns what they printed. */
    protected List<String> run(String... commands) {
        lines.clear();
        for (String command : commands) {
            host.run(command);
        }
        return new ArrayList<>(lines);
    }

    protected static List<String> only(List<String> printed, String kind) {
        return printed.stream().filter(line -> line.startsWith("[" + kind + "] ")).toList();
    }
}
