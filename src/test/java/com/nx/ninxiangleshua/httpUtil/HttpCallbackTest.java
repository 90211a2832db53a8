package com.nx.ninxiangleshua.httpUtil;

import backend.BackendRule;

import com.nx.ninxiangleshua.entry.MainPlayletBean;
import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.mvp.Contrant.SelectedContract;
import com.nx.ninxiangleshua.mvp.presenter.SelectedPresenter;
import com.nx.ninxiangleshua.util.ApiParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The reply envelope {code, msg, data, total} as HttpCallback hands it on.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpCallbackTest {
    @Rule
    public BackendRule backend = new BackendRule();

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
        assertEquals(List.of("data 12 3", "empty nothing", "failed null expired", "failed 0003 refused",
                "failed 500 broken", "failed null json异常=="), recorder.calls);
    }

    @Test
    public void presenterGetsTypedPageFromBackend() throws Exception {
        List<MainPlayletBean> shown = new ArrayList<>();
        int[] total = {-1};
        SelectedPresenter presenter = new SelectedPresenter(new SelectedContract.IV() {
            @Override
            public void GetDataSuccess(List<MainPlayletBean> list, int count) {
                shown.addAll(list);
                total[0] = count;
            }
        });
        // Second page of 4 in a category of 6 dramas: the written host is replaced by the stand-in.
        presenter.GetData("https://api.app.example/iap/app/playlet/queryPlaylet", ApiParams.buildCategoryParams(2, "101", 4));
        backend.waitFor(() -> total[0] >= 0);
        assertEquals(6, total[0]);
        assertEquals(2, shown.size());
        assertEquals("城中村的少年", shown.get(0).getTitle());
        assertEquals("都市", shown.get(1).getCategoryName());
    }
}
