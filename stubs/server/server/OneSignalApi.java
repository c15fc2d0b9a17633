// Part of the replacement server for the app's content API, the cricket data API and OneSignal's
// REST API: OneSignal's "view notifications" call (GET /api/v1/notifications?app_id&limit), from
// data/onesignal.json. The app id and the REST key must match the configured ones; the key is
// accepted bare or as "Basic <key>".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class OneSignalApi {

    private final String appId, apiKey;
    private final JsonArray notifications;

    OneSignalApi(DataFiles data, String appId, String apiKey) {
        this.appId = appId;
        this.apiKey = apiKey;
        // completed_at is given in seconds since the epoch, as OneSignal sends it
        JsonElement file = data.times(data.read("onesignal.json"), (key, at) -> new JsonPrimitive(at.getEpochSecond()));
        List<JsonObject> list = new ArrayList<>();
        file.getAsJsonObject().getAsJsonArray("items").forEach(e -> list.add(e.getAsJsonObject()));
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("completed_at").getAsLong()).reversed());
        notifications = new JsonArray();
        list.forEach(notifications::add);
    }

    ReplacementServer.Reply notifications(String method, Map<String, String> query, List<String> authorization) {
        if (!method.equals("GET")) {
            return errors(405, "Method not allowed");
        }
        String app = query.getOrDefault("app_id", "");
        if (app.isEmpty()) {
            return errors(400, "app_id not found. You may be missing a Content-Type: application/json header.");
        }
        if (!app.equals(appId)) {
            return errors(400, "App not found: " + app);
        }
        if (!authorized(authorization)) {
            return errors(403, "Access denied.  Please include an 'Authorization: ...' header with a valid API key.");
        }
        int limit;
        try {
            limit = Integer.parseInt(query.getOrDefault("limit", "50"));
        } catch (NumberFormatException e) {
            return errors(400, "limit must be a number");
        }
        // the stored notifications, newest first, at most limit of them
        JsonArray page = new JsonArray();
        for (int i = 0; i < notifications.size() && page.size() < limit; i++) {
            page.add(notifications.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_count", notifications.size());
        body.addProperty("offset", 0);
        body.addProperty("limit", limit);
        body.add("notifications", page);
        return ReplacementServer.Reply.json(200, body);
    }

    // the app may send more than one Authorization header; one of them must carry the key
    private boolean authorized(List<String> headers) {
        if (headers == null) {
            return false;
        }
        for (String h : headers) {
            String value = h.trim();
            if (value.regionMatches(true, 0, "Basic ", 0, 6)) {
                value = value.substring(6).trim();
            }
            if (value.equals(apiKey)) {
                return true;
            }
        }
        return false;
    }

    private static ReplacementServer.Reply errors(int status, String message) {
        JsonArray list = new JsonArray();
        list.add(message);
        JsonObject body = new JsonObject();
        body.add("errors", list);
        return ReplacementServer.Reply.json(status, body);
    }
}
