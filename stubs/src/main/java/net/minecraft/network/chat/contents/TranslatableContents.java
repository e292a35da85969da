// Stand-in for Minecraft's TranslatableContents, read from assets/<ns>/lang/en_us.json.
package net.minecraft.network.chat.contents;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public final class TranslatableContents implements ComponentContents {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?s|%%");
    private static final Map<String, String> LANG = new ConcurrentHashMap<>();
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();

    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String m_237508_() { return key; }
    public Object[] m_237523_() { return args; }

    /** Fills %s and %1$s with the arguments, %% with %; a key with no entry shows as itself, as in the game. */
    @Override
    public String text() {
        // "block.selvevo_tweaks.x" is looked up in selvevo_tweaks' lang file, then in minecraft's.
        String[] parts = key.split("\\.");
        // Only the namespace in the key's second part and minecraft are loaded, so another
        // namespace's entry is found only once some key has loaded it; Minecraft loads every
        // namespace's file.
        load(parts.length > 1 ? parts[1] : "minecraft");
        load("minecraft");
        Matcher matcher = FORMAT.matcher(LANG.getOrDefault(key, key));
        StringBuilder text = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            if (matcher.group().equals("%%")) {
                matcher.appendReplacement(text, "%");
                continue;
            }
            int index = matcher.group(1) == null ? next++ : Integer.parseInt(matcher.group(1)) - 1;
            // A missing argument becomes empty text here; Minecraft shows the unfilled string
            // instead.
            Object arg = index < args.length ? args[index] : "";
            matcher.appendReplacement(text, Matcher.quoteReplacement(
                    arg instanceof Component component ? component.getString() : String.valueOf(arg)));
        }
        return matcher.appendTail(text).toString();
    }

    private static void load(String namespace) {
        if (!LOADED.add(namespace)) return;
        try {
            for (URL url : Collections.list(TranslatableContents.class.getClassLoader()
                    .getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                            .forEach(entry -> LANG.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    @Override public boolean equals(Object other) {
        return other instanceof TranslatableContents contents && key.equals(contents.key)
                && Arrays.deepEquals(args, contents.args);
    }
    @Override public int hashCode() { return 31 * key.hashCode() + Arrays.deepHashCode(args); }
}
