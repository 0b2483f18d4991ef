package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Stand-in for the translate service, which can't be had here; it is no translator. It checks the
 * account and the signature MD5(appid + q + salt + key) as the service does, and answers each line
 * of q marked with the target code.
 */
public class TranslateService implements HttpHandler {
    /**
     * The account that the app signs its requests for.
     */
    static final String APP_ID = "YOUR_TRANSLATE_APP_ID";
    static final String KEY = "YOUR_TRANSLATE_SECRET_KEY";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = StandIns.params(exchange);
        String q = p.get("q");
        JsonObject answer = new JsonObject();
        if (q == null || p.get("from") == null || p.get("to") == null || p.get("salt") == null || p.get("sign") == null) {
            error(answer, "54000", "PARAM_FROM_TO_OR_Q_EMPTY");
        } else if (!APP_ID.equals(p.get("appid"))) {
            error(answer, "52003", "UNAUTHORIZED USER");
        } else if (!md5(APP_ID + q + p.get("salt") + KEY).equals(p.get("sign"))) {
            error(answer, "54001", "Invalid Sign");
        } else {
            // Any target code is accepted and echoed back. The real service answers a target
            // language it does not support with an error instead.
            String to = p.get("to");
            // For auto, text with Chinese characters counts as zh and all else as en.
            answer.addProperty("from", "auto".equals(p.get("from")) ? (q.matches("(?s).*[\\u4e00-\\u9fa5].*") ? "zh" : "en") : p.get("from"));
            answer.addProperty("to", to);
            JsonArray segments = new JsonArray();
            for (String line : q.split("\n")) {
                JsonObject segment = new JsonObject();
                segment.addProperty("src", line);
                segment.addProperty("dst", "[" + to + "] " + line);
                segments.add(segment);
            }
            answer.add("trans_result", segments);
        }
        StandIns.send(exchange, answer);
    }

    private static void error(JsonObject answer, String code, String message) {
        answer.addProperty("error_code", code);
        answer.addProperty("error_msg", message);
    }

    private static String md5(String text) throws IOException {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
