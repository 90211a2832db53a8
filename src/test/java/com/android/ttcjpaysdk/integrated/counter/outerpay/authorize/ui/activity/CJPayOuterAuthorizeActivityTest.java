/*
 * Opens the authorize activity the way its route does, with a HostParams carrying bind_content. It
 * checks that the title is built from the host app id, and that confirm finishes the page and
 * reports code 0. Reports are JSON strings collected in results; await idles the main looper while
 * the page loads and after the click.
 */
package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alralin.empay.R;
import com.android.ttcjpaysdk.base.CJPayCallBackCenter;
import com.android.ttcjpaysdk.base.HostConfig;
import com.android.ttcjpaysdk.base.HostParams;
import com.android.ttcjpaysdk.base.service.CJPayRouter$$authorize;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The cashier SDK runs in any host app: nothing of the app's start is on this path.
@Config(application = Application.class)
public class CJPayOuterAuthorizeActivityTest {

    /** Opened as its route does, the page shows the authorize panel; its confirm binds the account and tells the caller. */
    @Test
    public void confirmBindsThroughTheGateway() throws Exception {
        List<String> results = new ArrayList<>();
        // results collects the reported JSON strings; the hook is set to null again at the end, so
        // later tests do not write into this list.
        CJPayCallBackCenter.getInstance().j = results::add;
        // The title checked below is built from this id: 8001 appears in "to app 8001".
        HostConfig.instance.appId = "8001";
        HostParams bean = new HostParams();
        HashMap<String, String> params = new HashMap<>();
        params.put("bind_content", "merchant-bind-token");
        bean.params = params;
        // Taking the class from the route map checks that the route registered for this path opens
        // this activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                CJPayRouter$$authorize.getRouterMap().get("/authorize/CJPayOuterAuthorizeActivity").target)
                .putExtra("outer_pay_bean", bean);
        CJPayOuterAuthorizeActivity activity =
                Robolectric.buildActivity(CJPayOuterAuthorizeActivity.class, intent).setup().get();

        // The title is read only after authorizeView has been set.
        await(() -> activity.authorizeView != null);
        assertEquals("Bind your pay account to app 8001",
                ((TextView) activity.findViewById(R.id.cj_pay_outer_authorize_title)).getText().toString());

        activity.findViewById(R.id.cj_pay_outer_authorize_confirm_btn).performClick();
        // The bind answer comes back asynchronously, and the page finishing marks its end.
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("0", new JSONObject(results.get(0)).getString("code"));
        CJPayCallBackCenter.getInstance().j = null;
        // lets the click throttle (a static of ThrottledClickListener) open again for later tests
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * await never fails by itself; after 5 s it returns, and the assertions that follow report the
     * failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
