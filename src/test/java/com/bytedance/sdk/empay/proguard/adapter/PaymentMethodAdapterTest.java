/*
 * Puts a RecyclerView with a PaymentMethodAdapter into a plain activity and gives it a quickpay
 * card and a balance method. It forces a 1080 by 1920 layout so the rows get bound, then checks
 * the row count, each row's view type and its title text.
 */
package com.bytedance.sdk.empay.proguard.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alralin.empay.R;
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentMethodAdapterTest {

    /** The counter's list shows a card row in the group layout and the balance row in the single one. */
    @Test
    public void fillsFromTheMethods() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentMethodAdapter adapter = new PaymentMethodAdapter(activity, 0, 3);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);

        ArrayList<PaymentMethodInfo> methods = new ArrayList<>();
        methods.add(method("quickpay", "Bank debit (1234)"));
        methods.add(method("balance", "Balance"));
        adapter.updateList(methods);
        // Without an explicit measure and layout the RecyclerView has no children yet, and
        // getChildCount would return 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getChildCount());
        // Type 0 is the card row in the group layout; type 1 is the balance row in the single one.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals("Bank debit (1234)", title(list.getChildAt(0)));
        assertEquals("Balance", title(list.getChildAt(1)));
    }

    private static PaymentMethodInfo method(String type, String title) {
        PaymentMethodInfo info = new PaymentMethodInfo();
        info.paymentType = type;
        info.title = title;
        info.status = "1";
        return info;
    }

    /**
     * Both layouts carry the same title id, so one lookup serves either row type.
     */
    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.cj_pay_payment_method_title)).getText().toString();
    }
}
