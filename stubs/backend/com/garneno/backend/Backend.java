/*
 * Stand-in for the app's servers, which can't be had here: the store API (common/http/ApiService on AppConfig.getDOMAIN()),
 * the WDLM API (WdlmApiService) and the telemedicine API (data/api/ApiService on ServerConfig). It runs on 127.0.0.1,
 * keeps its state in memory, loaded from the data files stubs/backend/*.json (one per area, their top-level keys merged),
 * and the app's requests read and change that state.
 * Store API answers use the envelope of common.bean.BaseModel ({code: 200 = success, msg, data}); telemedicine answers
 * that of data.bean.BaseResponse ({code, message, data, success}). A store-API request without a known Authorization
 * sign gets HTTP 401, as the app's ResponseObserver expects of an expired session.
 * A path that no route takes is a file: an upload that a handler kept, or a picture that the data files name (a relative
 * .jpg/.png path), which is a plain solid placeholder image; any other path gets 404. A file is answered with the time it
 * was kept as its Last-Modified, which the app's HEAD request (If-Modified-Since) reads before it shows a picture.
 */
package com.garneno.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;

import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class Backend extends Dispatcher {
    public static final File DATA = new File("stubs/backend");

    /**
     * One request as the handlers see it: its parameters (query, form and multipart text parts; a file part gives its file
     * name), each with all the values of a repeated field, the multipart files by their file names, and the account of
     * its sign, if any.
     */
    public static final class Call {
        public final RecordedRequest request;
        public final Map<String, String> params;
        public final Map<String, List<String>> values;
        public final Map<String, byte[]> files;
        public final JsonObject account;

        Call(RecordedRequest request, Map<String, List<String>> values, Map<String, byte[]> files, JsonObject account) {
            this.request = request;
            this.values = values;
            this.files = files;
            this.params = new HashMap<>();
            values.forEach((name, all) -> params.put(name, all.get(all.size() - 1)));
            this.account = account;
        }

        /** Every value of a repeated field, in the order sent. */
        public List<String> params(String name) {
            return values.getOrDefault(name, new ArrayList<>());
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** The parameter as a number, or fallback where it is missing or no number. */
        public int param(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private JsonObject db;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, BiFunction<Backend, Call, MockResponse>> routes = new LinkedHashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    /** The files served by path (without the leading "/"): the data's pictures and what was uploaded. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** When each file was kept, as an HTTP date. */
    private final Map<String, String> modified = new HashMap<>();
    private static byte[] placeholder;
    private final MockWebServer server = new MockWebServer();

    public Backend() throws IOException {
        reset();
        // Each area of the API is one *Routes class beside this one, with a static register(Backend).
        File[] areas = new File(DATA, "com/garneno/backend").listFiles((dir, name) -> name.endsWith("Routes.java"));
        java.util.Arrays.sort(areas);
        for (File area : areas) {
            try {
                Class.forName("com.garneno.backend." + area.getName().replace(".java", "")).getMethod("register", Backend.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Reloads the data files. Sessions stay open, as a server's do: a request that a previous run sent late is still
     * answered for its own account.
     */
    public synchronized void reset() throws IOException {
        db = new JsonObject();
        File[] files = DATA.listFiles((dir, name) -> name.endsWith(".json"));
        java.util.Arrays.sort(files);
        for (File file : files) {
            try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> db.add(e.getKey(), e.getValue()));
            }
        }
        OrderRoutes.toToday(db);
        TmAdminRoutes.toNow(db);
        this.files.clear();
        this.modified.clear();
        pictures(db);
    }

    /** Each relative picture path that the data names is served as the placeholder. */
    private void pictures(JsonElement e) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(f -> pictures(f.getValue()));
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::pictures);
        } else if (e.isJsonPrimitive() && e.getAsString().matches("[^:\\s]+\\.(jpg|jpeg|png|gif)")) {
            keep(e.getAsString().replaceFirst("^/", ""), placeholder());
        }
    }

    /** A plain solid picture, made once. */
    private static synchronized byte[] placeholder() {
        if (placeholder == null) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new java.awt.Color(0x90CAF9));
            g.fillRect(0, 0, 240, 160);
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            placeholder = png.toByteArray();
        }
        return placeholder;
    }

    /** Keeps a file (an upload, or a picture the data names), served at url() + path from then on, modified now. */
    public void keep(String path, byte[] bytes) {
        files.put(path, bytes);
        modified.put(path, java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)));
    }

    /** Keeps an upload under a new path in the folder, ending in the file's name; the path. */
    public String keepNew(String folder, String name, byte[] bytes) {
        String path = folder + "/" + UUID.randomUUID().toString().substring(0, 8) + "_" + name;
        keep(path, bytes);
        return path;
    }

    /** Keeps the picture a call sends as the next record of the list, served at prefix + its number + ".jpg"; the record. */
    public JsonObject keepPicture(Call c, String list, String prefix) {
        JsonObject picture = new JsonObject();
        picture.addProperty("id", list(list).size() + 1);
        picture.addProperty("url", prefix + picture.get("id").getAsInt() + ".jpg");
        picture.addProperty("bytes", c.request.getBodySize());
        list(list).add(picture);
        c.files.values().forEach(file -> keep(picture.get("url").getAsString(), file));
        return picture;
    }

    /** The bytes served at url() + path, or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    /**
     * A route that needs no login (open) or one that answers 401 without a known sign. A path ending in "/*" takes any last
     * segment, which its handler reads from the request's path.
     */
    public void route(String path, boolean needsLogin, BiFunction<Backend, Call, MockResponse> handler) {
        routes.put(path, handler);
        open.put(path, !needsLogin);
    }

    public String start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return url();
    }

    /** The base URL, ending in "/". */
    public String url() {
        return server.url("/").toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public JsonObject db() {
        return db;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().replaceAll("/{2,}", "/");
        if (!routes.containsKey(path) && routes.containsKey(path.replaceAll("/[^/]*$", "/*"))) {
            path = path.replaceAll("/[^/]*$", "/*");
        }
        BiFunction<Backend, Call, MockResponse> handler = routes.get(path);
        if (handler == null) {
            String name = String.join("/", url.pathSegments()).replaceAll("/{2,}", "/").replaceFirst("^/", "");
            byte[] file = file(name);
            if (file == null) {
                return new MockResponse().setResponseCode(404);
            }
            String changed;
            synchronized (this) {
                changed = modified.get(name);
            }
            if (changed.equals(request.getHeader("If-Modified-Since"))) {
                return new MockResponse().setResponseCode(304).setHeader("Last-Modified", changed);
            }
            String type = java.net.URLConnection.guessContentTypeFromName(path);
            MockResponse answer = new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type).setHeader("Last-Modified", changed);
            return "HEAD".equals(request.getMethod()) ? answer : answer.setBody(new okio.Buffer().write(file));
        }
        Map<String, List<String>> params = new HashMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, new ArrayList<>(url.queryParameterValues(name)));
        }
        Map<String, byte[]> files = new LinkedHashMap<>();
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            try (MultipartReader parts = new MultipartReader(request.getBody().clone(), type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"))) {
                for (MultipartReader.Part part = parts.nextPart(); part != null; part = parts.nextPart()) {
                    String disposition = part.headers().get("Content-Disposition");
                    if (disposition == null) {
                        continue;
                    }
                    String file = disposition.matches(".*filename=\"[^\"]*\".*") ? disposition.replaceAll(".*filename=\"([^\"]*)\".*", "$1") : null;
                    String value = file != null ? file : part.body().readUtf8();
                    if (file != null) {
                        files.put(file, part.body().readByteArray());
                    }
                    params.computeIfAbsent(disposition.replaceAll(".*; name=\"([^\"]*)\".*", "$1"), k -> new ArrayList<>()).add(value);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        String body = request.getBody().clone().readUtf8();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.computeIfAbsent(decode(pair.substring(0, eq)), k -> new ArrayList<>()).add(decode(pair.substring(eq + 1)));
                }
            }
        } else if (body.startsWith("{")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                params.put(e.getKey(), new ArrayList<>(List.of(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString())));
            }
        }
        JsonObject account;
        synchronized (this) {
            account = sessions.get(request.getHeader("Authorization"));
        }
        if (account == null && !open.get(path)) {
            return new MockResponse().setResponseCode(401);
        }
        synchronized (this) {
            return handler.apply(this, new Call(request, params, files, account));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- state helpers for the route classes ----
    // Reads take the lock the routes run under, so a request's changes are seen whole once any of them is.

    public synchronized JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    /** The first object of list whose field equals value, or null. */
    public synchronized JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The objects of the array that keep, in order. */
    public static List<JsonObject> filter(JsonArray array, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The field as a string, "" where it is missing or null. */
    public static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** Opens a session for the account and returns its sign. */
    public String login(JsonObject account) {
        String sign = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sign, account);
        return sign;
    }

    public void logout(JsonObject account) {
        sessions.values().removeIf(a -> a == account);
    }

    // ---- envelopes ----

    /** Store API success: {code: 200, msg, data}. */
    public static MockResponse ok(JsonElement data) {
        return json(envelope(200, "msg", "成功", null, data));
    }

    /** Store API failure with its code and message. */
    public static MockResponse fail(int code, String msg) {
        return json(envelope(code, "msg", msg, null, null));
    }

    /** Telemedicine success: {code: 200, message, data, success: true}. */
    public static MockResponse tmOk(JsonElement data) {
        return json(envelope(200, "message", "成功", true, data));
    }

    public static MockResponse tmFail(int code, String message) {
        return json(envelope(code, "message", message, false, null));
    }

    /** {code, msg or message, success (telemedicine only), data (if any)}. */
    static JsonObject envelope(int code, String msgKey, String msg, Boolean success, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty(msgKey, msg);
        if (success != null) {
            o.addProperty("success", success);
        }
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /**
     * Store API success of a common.bean.PageModel: {code: 200, msg, key: rows, pagination}, the rows under "data" or
     * under the bean's own list key.
     */
    public static JsonObject okPage(String key, JsonElement rows, JsonObject pagination) {
        JsonObject o = envelope(200, "msg", "成功", null, null);
        o.add(key, rows);
        o.add("pagination", pagination);
        return o;
    }

    /** Store API success of a common.bean.PageModel whose rows stand in data.list: page no of size rows, each shaped. */
    public static MockResponse okDataList(List<JsonObject> all, int no, int size, Function<JsonObject, ? extends JsonElement> shape) {
        JsonObject data = new JsonObject();
        data.add("list", page(all, no, size, shape));
        return json(okPage("data", data, pagination(no, size, all.size())));
    }

    public static MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(new Gson().toJson(body));
    }

    // ---- pages of lists ----

    /** Page no (from 1) of size rows of the list, each row shaped. */
    public static <T extends JsonElement> JsonArray page(Iterable<T> all, int no, int size, Function<T, ? extends JsonElement> shape) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (T e : all) {
            if (i >= (no - 1) * size && i < no * size) {
                out.add(shape.apply(e));
            }
            i++;
        }
        return out;
    }

    /** common.bean.PageModel's pagination: {current, pages (at least 1), total}. */
    public static JsonObject pagination(int current, int size, int total) {
        JsonObject p = new JsonObject();
        p.addProperty("current", current);
        p.addProperty("pages", Math.max(1, (total + size - 1) / size));
        p.addProperty("total", total);
        return p;
    }

    /** A telemedicine page, data.bean.DataPage: {total, list} of page no (from 1) of size rows, each row shaped. */
    public static JsonObject tmPage(JsonArray rows, int no, int size, Function<JsonObject, ? extends JsonElement> shape) {
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.add("list", page(rows, no, size, r -> shape.apply(r.getAsJsonObject())));
        return o;
    }
}
