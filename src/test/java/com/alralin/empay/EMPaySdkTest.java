/*
 * Robolectric tests of the pay SDK against the server that BackendRule starts. Each test inits the
 * SDK with a fixed config, then pays, checks an order or cancels a renewal and asserts what the
 * callbacks receive. Answers arrive on the main looper, so waitFor keeps idling it until a Result
 * field is set. TTCJPayCashier.resultCode is a static shared by all tests; @After puts it back to
 * 104, the value the first test expects without setting it.
 */
package com.alralin.empay;

import android.os.Looper;

import com.alralin.empay.callback.IEMCommonCallback;
import com.alralin.empay.callback.IEMPayCallback;
import com.alralin.empay.model.EMOrder;
import com.alralin.empay.model.EMRenewal;
import com.android.ttcjpaysdk.base.wxpay.b;
import com.android.ttcjpaysdk.base.wxpay.c;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayCashier;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EMPaySdkTest {
    private static final String PARAMS = "{\"totalAmount\":\"9.90\",\"subject\":\"VIP\",\"isSign\":\"true\"}";

    @Rule
    public BackendRule backend = new BackendRule();

    private final Result result = new Result();

    @Before
    public void init() {
        EMPaySdk.INSTANCE.init(RuntimeEnvironment.getApplication(), new EMPayConfig("app", "merchant", 10L, 3));
    }

    @After
    public void unpaid() {
        // Without this reset, a test that sets 0 would make later tests see a paid cashier.
        TTCJPayCashier.resultCode = 104;
    }

    @Test
    public void unpaidCashierGivesItsCodeAndTheOrderNeverPays() throws InterruptedException {
        EMPaySdk.INSTANCE.pay(PARAMS, result);
        waitFor(() -> result.code != null);
        // The SDK hands the cashier's own code, 104 here, on to onPayError.
        assertEquals(104, (int) result.code);
        // Even a failed pay returns an order whose trade number starts with EM.
        assertTrue(result.order.getTradeNo().startsWith("EM"));

        EMOrder order = result.order;
        // Clearing code makes the next waitFor wait for checkOrder's answer instead of passing at
        // once on the old one.
        result.code = null;
        EMPaySdk.INSTANCE.checkOrder(order, result);
        waitFor(() -> result.code != null);
        assertEquals(-301, (int) result.code);
    }

    @Test
    public void paidCashierIsPolledToSuccessAndItsRenewalCancelled() throws InterruptedException {
        TTCJPayCashier.resultCode = 0;
        EMPaySdk.INSTANCE.pay(PARAMS, result);
        waitFor(() -> result.paid != null);
        assertTrue(result.paid.isPaySuccess());

        // An array lets the anonymous callback write the value; 0 means no answer yet.
        long[] cancelled = {0};
        EMPaySdk.INSTANCE.cancelRenewal(result.paid.getRenewalId(), 1234L, new IEMCommonCallback<EMRenewal>() {
            @Override
            public void onSuccess(EMRenewal data) {
                cancelled[0] = data.getCancelTime();
            }

            @Override
            public void onError(int code, String msg) {
                cancelled[0] = code;
            }
        });
        waitFor(() -> cancelled[0] != 0);
        // onError would store its code instead, so 1234 shows success carrying the cancel time
        // that was passed in.
        assertEquals(1234L, cancelled[0]);
    }

    @Test
    public void weChatAnswerGoesToThePendingPay() {
        int[] code = {-9};
        // The lambda given here records the result code it receives into code[0].
        b.b().b.put("prepay-1", new c(null, (resultCode, json) -> code[0] = resultCode));
        PayResp resp = new PayResp();
        resp.prepayId = "prepay-1";
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(EMWXHandler.INSTANCE.handleResp(resp));
        // A user cancel reaches the registered callback as 104.
        assertEquals(104, code[0]);
        // The first answer uses up the entry, so a second answer for the same prepay id is not
        // handled.
        assertFalse(EMWXHandler.INSTANCE.handleResp(resp));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds, each of 10 ms of sleep plus 10 ms of looper time, so the assert
        // below fails after about 5 s.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * code and order are set only on error, and paid only on success.
     */
    private static class Result implements IEMPayCallback {
        Integer code;
        EMOrder order;
        EMOrder paid;

        @Override
        public void onPaySuccess(EMOrder emOrder) {
            paid = emOrder;
        }

        @Override
        public void onPayError(int code, String msg, EMOrder emOrder) {
            this.code = code;
            order = emOrder;
        }
    }
}
