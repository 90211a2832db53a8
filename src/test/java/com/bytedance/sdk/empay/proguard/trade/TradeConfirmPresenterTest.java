/*
 * Drives a trade confirmation end to end under Robolectric. The model first creates a trade from a
 * token, and the created bean is placed in CounterDataHolder.responseBean before a
 * TradeConfirmPresenter confirms it with a pay type. Both steps answer through callbacks, so the
 * test awaits each one by pumping the main looper until its list fills. The holder is cleared
 * after every test.
 */
package com.bytedance.sdk.empay.proguard.trade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.ttcjpaysdk.base.network.h;
import com.android.ttcjpaysdk.integrated.counter.a;
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean;
import com.android.ttcjpaysdk.integrated.counter.data.CounterTradeConfirmResponseBean;
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder;
import com.bytedance.sdk.empay.proguard.model.IntegratedCounterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TradeConfirmPresenterTest {
    /**
     * Responses delivered to the view callback. JUnit builds a new test instance per test method,
     * so get(0) is always this test's first response.
     */
    private final List<CounterTradeConfirmResponseBean> answers = new ArrayList<>();

    @After
    public void reset() {
        // responseBean is static and lives across tests in the same JVM. Nulling it keeps one
        // test's created trade out of the next test.
        CounterDataHolder.responseBean = null;
    }

    /** A trade the gateway created is confirmed with the chosen pay type. */
    @Test
    public void confirmsACreatedTrade() throws Exception {
        List<CounterResponseBean> created = new ArrayList<>();
        IntegratedCounterModel model = new IntegratedCounterModel();
        // The override taking a bean records it and the one taking two strings does nothing. If
        // only the second one is called, await runs out its five seconds and created.get(0)
        // throws.
        model.createTradeByToken(new JSONObject().put("token", "order-7"), new h<CounterResponseBean>() {
            @Override
            public void a(CounterResponseBean bean) {
                created.add(bean);
            }

            @Override
            public void a(String errorCode, String message) {
            }
        });
        await(() -> !created.isEmpty());
        CounterDataHolder.responseBean = created.get(0);

        CounterTradeConfirmResponseBean answer = confirm("balance");
        assertEquals("CD000000", answer.code);
        assertEquals("balance", answer.data.pay_params.ptcode);
        // The trade number is the token with a "T" in front ("order-7" gives "Torder-7"), and the
        // out trade number is the token unchanged.
        assertEquals("Torder-7", answer.data.pay_params.channel_data.trade_info.trade_no);
        assertEquals("order-7", answer.data.pay_params.channel_data.trade_info.out_trade_no);
    }

    /**
     * Builds a fresh presenter with its own model and attaches a view whose g callback records the
     * response. It then sends pay_type in the params map and waits for the first answer. Because
     * answers only grows, one call per test is what this helper suits.
     */
    private CounterTradeConfirmResponseBean confirm(String payType) throws InterruptedException {
        TradeConfirmPresenter presenter = new TradeConfirmPresenter();
        presenter.attach(new IntegratedCounterModel(), new a() {
            @Override
            public void g(CounterTradeConfirmResponseBean response) {
                answers.add(response);
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_type", payType);
        presenter.confirmTrade(params);
        await(() -> !answers.isEmpty());
        return answers.get(0);
    }

    /**
     * Polls done for up to five seconds of wall time. Between checks it runs queued main-looper
     * tasks and sleeps 10 ms, so that callbacks posted from other threads can land. On timeout it
     * returns quietly, and the caller's following get(0) is what fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
