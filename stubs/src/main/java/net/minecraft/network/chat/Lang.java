// Stand-in helper (no game counterpart): the en_us translations that Component.getString resolves.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.stream.Stream;

final class Lang {
    private static final Pattern LANG_FILE = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
    private static Map<String, String> table;

    private Lang() {
    }

    /**
     * Only the en_us tables are loaded in this stub, whereas Minecraft's client looks keys up in
     * the selected language and falls back to en_us.
     */
    static synchronized String get(String key) {
        if (table == null) {
            table = load();
        }
        return table.get(key);
    }

    // Every classpath root holding "assets" (a directory or a jar) is listed for assets/*/lang/en_us.json.
    private static Map<String, String> load() {
        Map<String, String> map = new HashMap<>();
        try {
            for (URL root : Collections.list(Lang.class.getClassLoader().getResources("assets"))) {
                if (root.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        if (LANG_FILE.matcher(entry.getName()).matches()) {
                            read(new InputStreamReader(jar.getInputStream(entry), StandardCharsets.UTF_8), map);
                        }
                    }
                } else {
                    try (Stream<Path> namespaces = Files.list(Path.of(root.toURI()))) {
                        for (Path file : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) {
                            read(Files.newBufferedReader(file, StandardCharsets.UTF_8), map);
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("stand-in: cannot read the lang files", e);
        }
        return map;
    }

    private static void read(Reader reader, Map<String, String> map) throws IOException {
        try (reader) {
            for (Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                // Values are stored as written in this stub, whereas Minecraft's loader rewrites
                // %d and %f placeholders to %s, which the pattern in getString here does not
                // match.
                map.putIfAbsent(e.getKey(), e.getValue().getAsString());
            }
        }
    }
}
