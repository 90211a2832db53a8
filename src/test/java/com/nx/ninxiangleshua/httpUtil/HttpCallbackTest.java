/*
 * Feeds raw reply strings to HttpCallback.handleSuccess through Recorder, which logs each callback
 * it receives in order. The test then checks which of onDataReceived, onEmptyData and
 * onRequestFailed each envelope reaches. A second test builds an OkHttpRequest from a URL plus a
 * parameter map and reads back its URL's query.
 */
package com.nx.ninxiangleshua.httpUtil;

import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.httpUtil.okhttp.OkHttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;

/**
 * The reply envelope {code, msg, data, total} as HttpCallback hands it on.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpCallbackTest {
    /**
     * Each callback is logged as one text line, so the whole sequence is checked with a single
     * list comparison.
     */
    static class Recorder extends HttpCallback<UserInfoBean> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onDataReceived(UserInfoBean data, int total) {
            calls.add("data " + data.getGoldCoinTotal() + " " + total);
        }

        @Override
        public void onEmptyData(String message) {
            calls.add("empty " + message);
        }

        @Override
        public void onRequestFailed(String code, String errorMessage) {
            calls.add("failed " + code + " " + errorMessage);
        }
    }

    @Test
    public void envelopeRules() {
        Recorder recorder = new Recorder();
        recorder.handleSuccess("{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"goldCoinTotal\":\"12\"},\"total\":3}");
        recorder.handleSuccess("{\"code\":200,\"msg\":\"nothing\"}");
        recorder.handleSuccess("{\"code\":\"0002\",\"msg\":\"expired\"}");
        recorder.handleSuccess("{\"code\":\"0003\",\"msg\":\"refused\"}");
        recorder.handleSuccess("{\"code\":\"500\",\"msg\":\"broken\"}");
        recorder.handleSuccess("{\"code\":");
        // Worked: code "200" with data gives data 12 and total 3; a numeric 200 without data goes
        // to empty with its msg; "0002" fails with a null code; "0003" and "500" fail with their
        // own code; the truncated JSON fails with a null code and a fixed message.
        assertEquals(List.of("data 12 3", "empty nothing", "failed null expired", "failed 0003 refused",
                "failed 500 broken", "failed null json异常=="), recorder.calls);
    }

    /** A GET's parameters reach the server as given, whatever their characters. */
    @Test
    public void getQueryKeepsTheValues() {
        Map<String, String> params = new HashMap<>();
        params.put("title", "A&B=C 1+1 #1 短剧");
        // The map's title is added to a URL that already carries pageNum=1. Both are read back
        // decoded; the title mixes &, =, +, #, a space and non-ASCII text, so any encoding loss
        // would show here.
        HttpUrl url = new OkHttpRequest("GET", "https://backend.example/iap/app/playlet/queryPlaylet?pageNum=1", params, null, null).request.url();
        assertEquals("A&B=C 1+1 #1 短剧", url.queryParameter("title"));
        assertEquals("1", url.queryParameter("pageNum"));
    }
}
