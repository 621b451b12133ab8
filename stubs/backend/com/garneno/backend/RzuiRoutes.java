/*
 * Part of the stand-in backend (see Backend): the files that the image and PDF previews load from the image domain
 * (prescriptions, licence photos), kept in rzui.json under "previewFiles" by path, as an image as base64 and a PDF
 * as its text. A file missing from the store answers 404.
 */
package com.garneno.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class RzuiRoutes {
    private RzuiRoutes() {
    }

    public static void register(Backend b) {
        for (JsonElement file : b.list("previewFiles")) {
            String path = file.getAsJsonObject().get("path").getAsString();
            b.route(path, false, (s, c) -> serve(s.find("previewFiles", "path", path)));
        }
    }

    private static MockResponse serve(JsonObject file) {
        if (file == null) {
            return new MockResponse().setResponseCode(404);
        }
        byte[] bytes = file.has("base64") ? Base64.getDecoder().decode(file.get("base64").getAsString())
                : file.get("text").getAsString().getBytes(StandardCharsets.ISO_8859_1);
        return new MockResponse().setHeader("Content-Type", file.get("type").getAsString()).setBody(new Buffer().write(bytes));
    }
}
