package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the news service, which can't be had here: 109-34 answers its channel list, 109-35
 * the requested page of a channel's news (of all channels without channelId), made from the
 * request, with the page count.
 */
public class NewsService implements HttpHandler {
    static final String[][] CHANNELS = {{"c1", "国内"}, {"c2", "国际"}, {"c3", "科技"}};
    static final int PAGES = 3;
    static final int PAGE_SIZE = 10;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Only channelId and page are read. The showapi_appid and showapi_sign parameters, which
        // the real showapi service checks before it answers, are ignored, so every request is
        // answered as if its account were valid.
        Map<String, String> p = StandIns.params(exchange);
        JsonObject body = new JsonObject();
        if (exchange.getRequestURI().getPath().endsWith("109-34")) {
            JsonArray channelList = new JsonArray();
            for (String[] channel : CHANNELS) {
                JsonObject item = new JsonObject();
                item.addProperty("channelId", channel[0]);
                item.addProperty("name", channel[1]);
                channelList.add(item);
            }
            body.add("channelList", channelList);
        } else {
            String name = "全部";
            for (String[] channel : CHANNELS) {
                if (channel[0].equals(p.get("channelId"))) name = channel[1];
            }
            int page = p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
            JsonArray contentList = new JsonArray();
            for (int i = 1; page <= PAGES && i <= PAGE_SIZE; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("title", name + "新闻 第" + page + "页 第" + i + "条");
                item.addProperty("source", name + "频道");
                item.addProperty("pubDate", String.format("2026-12-%02d 08:%02d:00", page, i));
                contentList.add(item);
            }
            JsonObject pageBean = new JsonObject();
            pageBean.addProperty("allPages", PAGES);
            pageBean.addProperty("currentPage", page);
            pageBean.add("contentlist", contentList);
            body.add("pagebean", pageBean);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("showapi_res_code", 0);
        answer.addProperty("showapi_res_error", "");
        answer.add("showapi_res_body", body);
        StandIns.send(exchange, answer);
    }
}
