/*
 * Checks two express features. The first test parses fixed JSON with Gson and binds the tracking
 * adapter's rows by hand into a FrameLayout parent, with no activity involved. It checks that only
 * the first row is marked as the latest step. The second test starts the StandIns server and
 * registers fixed answers on it. It then checks that the CtyApi company and tracking calls return
 * the expected parsed fields.
 */
package com.melmebex.shanchaexpress;

import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.melmebex.shanchaexpress.adapter.ExpressResultAdapter;
import com.melmebex.shanchaexpress.model.CompanyResult;
import com.melmebex.shanchaexpress.model.ExpressInfoResult;
import com.melmebex.shanchaexpress.network.NetWork;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExpressTest extends AppTest {

    @Test
    public void timelineHighlightsOnlyTheLatestStep() {
        // Two steps, newest first. Fields absent from the JSON, such as reason and zone, stay
        // null.
        ExpressInfoResult info = new Gson().fromJson("{\"resultcode\":\"200\",\"result\":{\"com\":\"sf\",\"list\":["
                + "{\"datetime\":\"12-15 10:00\",\"remark\":\"已签收\"},{\"datetime\":\"12-14 08:00\",\"remark\":\"已发出\"}]}}",
                ExpressInfoResult.class);
        ExpressResultAdapter adapter = new ExpressResultAdapter(RuntimeEnvironment.getApplication(), info.result.list);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Read from the same resources the adapter inflates against, so the expected padding
        // follows the test device's density.
        float density = parent.getResources().getDisplayMetrics().density;
        assertEquals(2, adapter.getItemCount());
        for (int i = 0; i < 2; i++) {
            ExpressResultAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(info.result.list.get(i).remark, holder.itemView.<android.widget.TextView>findViewById(R.id.tv_detail).getText().toString());
            // The first row's line view must start 12 dp down and the others at 0. Math.round
            // matches Utils.dp2px's add 0.5 and truncate for positive values: 12 dp at density 1.5
            // gives 18 either way.
            assertEquals(i == 0 ? Math.round(12 * density) : 0, holder.itemView.findViewById(R.id.line).getPaddingTop());
            // Selected state on the icon and on the time marks the latest step, and only that
            // step.
            assertEquals(i == 0, holder.itemView.findViewById(R.id.iv_logistics).isSelected());
            assertEquals(i == 0, holder.itemView.findViewById(R.id.tv_time).isSelected());
        }
    }

    /**
     * Registers a handler that checks the key parameter and replies 200 with the fixed JSON as
     * UTF-8. sendResponseHeaders gets the byte count, not the character count, which differs for
     * the Chinese text.
     */
    private static void answer(HttpServer server, String path, final String json) {
        server.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                assertTrue(exchange.getRequestURI().getQuery().contains("key=k1"));
                byte[] body = json.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                // Closing the exchange ends the response, so the client's read completes.
                exchange.close();
            }
        });
    }

    @Test
    public void expressCallsParseTheServiceAnswers() throws Exception {
        HttpServer server = StandIns.start();
        // Both paths sit under the base path that NetWork's client is built on.
        answer(server, "/api/trans/vip/com", "{\"resultcode\":\"200\",\"reason\":\"ok\",\"result\":[{\"com\":\"顺丰\",\"no\":\"sf\"}]}");
        answer(server, "/api/trans/vip/index", "{\"resultcode\":\"200\",\"result\":{\"com\":\"sf\",\"no\":\"123\","
                + "\"list\":[{\"datetime\":\"12-14 08:00\",\"remark\":\"已发出\"}]}}");
        try {
            // blockingFirst waits on this test thread for the single parsed answer, so no looper
            // draining is needed.
            CompanyResult result = NetWork.getCtyApi().getExpressCompany("k1").blockingFirst();
            assertEquals("200", result.resultcode);
            assertEquals("sf", result.result.get(0).getNo());
            assertEquals("顺丰", result.result.get(0).getCom());
            ExpressInfoResult info = NetWork.getCtyApi().getExpressInfo("sf", "123", "k1").blockingFirst();
            assertEquals("123", info.result.no);
            assertEquals("已发出", info.result.list.get(0).getRemark());
        } finally {
            // HttpServer.createContext rejects a path that already has a context, so removing both
            // lets a later test register them again.
            server.removeContext("/api/trans/vip/com");
            server.removeContext("/api/trans/vip/index");
        }
    }
}
