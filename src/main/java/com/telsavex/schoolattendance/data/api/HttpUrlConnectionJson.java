/*
 * Both public methods turn their JSON argument into text with toString and pass it to one private
 * sender, so an object and an array are posted the same way.
 */
package com.telsavex.schoolattendance.data.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a JSON body to a URL and returns the reply's text. Calls block. A reply other than HTTP 200
 * and any network failure surface as IOException.
 */
public class HttpUrlConnectionJson {

    public static String sendHTTPData(String url, JSONObject body) throws IOException {
        return send(url, body.toString());
    }

    public static String sendHTTPDataArray(String url, JSONArray body) throws IOException {
        return send(url, body.toString());
    }

    private static String send(String url, String body) throws IOException {
        // Opens a new connection for each call. The finally block releases it whether the exchange
        // succeeds or throws.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json");
            OutputStream os = conn.getOutputStream();
            // Encodes the body as UTF-8 to match the charset declared in Content-Type. Closing the
            // stream ends the request body.
            os.write(body.getBytes("UTF-8"));
            os.close();

            // Only 200 counts as success: a 201 or a 204 also throws here, and on that path the
            // reply body is never read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
            }
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = is.read(buffer)) != -1; ) {
                reply.write(buffer, 0, n);
            }
            is.close();
            // Decodes all the collected bytes as UTF-8 in one go, so a character split across two
            // 4096-byte chunks still comes out whole.
            return reply.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
