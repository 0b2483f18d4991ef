package com.show.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the news service's client library, which no registry serves: post() sends the app
 * id and the added parameters as a form to the URL and returns the answer's body. When that fails
 * it returns an answer with a non-zero showapi_res_code.
 */
public class ShowApiRequest {
    private final String url;
    private final StringBuilder form = new StringBuilder();

    /**
     * appSecret is ignored and no showapi_sign parameter is added, unlike the ShowAPI client,
     * which signs each request with the secret.
     */
    public ShowApiRequest(String url, String appId, String appSecret) {
        this.url = url;
        addTextPara("showapi_appid", appId);
    }

    public ShowApiRequest addTextPara(String name, String value) {
        try {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public String post() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            return "{\"showapi_res_code\":-1,\"showapi_res_error\":\"" + e.getClass().getSimpleName() + "\"}";
        }
    }
}
