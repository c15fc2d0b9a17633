// Part of the replacement server for the app's content API, the cricket data API and OneSignal's
// REST API: reads the JSON data files and turns their relative times and "{base}" into values.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DataFiles {

    // "now", "now-3h", "now+1d", "now+23h30m": a time relative to the moment the data was loaded
    private static final Pattern RELATIVE = Pattern.compile("now(?:([+-])((?:\\d+[dhm])+))?");
    private static final Pattern STEP = Pattern.compile("(\\d+)([dhm])");

    // the app's content API writes local times; the cricket data API writes UTC
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    final Path dir;
    final String base;
    final Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
    final ZoneId zone = ZoneId.systemDefault();

    DataFiles(Path dir, String base) {
        this.dir = dir;
        this.base = base;
    }

    /** Reads a data file, with "{base}" replaced by this server's address. */
    JsonElement read(String name) {
        try {
            String text = new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
            return strings(JsonParser.parseString(text), null,
                    (key, value) -> value.contains("{base}") ? new JsonPrimitive(value.replace("{base}", base)) : null);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read data file " + dir.resolve(name).toAbsolutePath(), e);
        }
    }

    /** Reads a content file: relative times become local "yyyy-MM-dd'T'HH:mm:ss" text. */
    JsonElement readContent(String name) {
        return times(read(name), (key, at) -> new JsonPrimitive(iso(at)));
    }

    /** The instant of a relative time, or null when the text is not one. */
    Instant instant(String text) {
        Matcher m = RELATIVE.matcher(text == null ? "" : text);
        if (!m.matches()) {
            return null;
        }
        Instant at = now;
        if (m.group(1) == null) {
            return at;
        }
        int sign = m.group(1).equals("-") ? -1 : 1;
        Matcher step = STEP.matcher(m.group(2));
        while (step.find()) {
            long n = sign * Long.parseLong(step.group(1));
            at = at.plus(n, step.group(2).equals("d") ? ChronoUnit.DAYS
                    : step.group(2).equals("h") ? ChronoUnit.HOURS : ChronoUnit.MINUTES);
        }
        return at;
    }

    String iso(Instant at) {
        return ISO.format(at.atZone(zone));
    }

    String utc(Instant at) {
        return UTC.format(at);
    }

    // replaces each relative time in the tree with the value the function gives for its key
    JsonElement times(JsonElement e, BiFunction<String, Instant, JsonElement> format) {
        return strings(e, null, (key, value) -> {
            Instant at = instant(value);
            return at == null ? null : format.apply(key, at);
        });
    }

    // replaces each string of the tree with what the function gives for its key and text (null
    // keeps the string)
    private static JsonElement strings(JsonElement e, String key, BiFunction<String, String, JsonElement> f) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(strings(entry.getValue(), entry.getKey(), f));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, strings(array.get(i), key, f));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            JsonElement out = f.apply(key, e.getAsString());
            return out == null ? e : out;
        }
        return e;
    }

    // small helpers for reading JSON objects
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
