/*
 * Handles clicks on the two buttons of the payment counter's exit dialog, and kind picks the
 * branch. Branch 0 stores result code 104 and closes the counter, while branch 1 leaves it open.
 * Both branches dismiss the activity's dialog and report the button label together with the
 * continuePay flag.
 */
package unnamed;

import android.app.Dialog;

import com.android.ttcjpaysdk.base.PayResultCenter;
import com.android.ttcjpaysdk.integrated.counter.activity.CJPayCounterActivity;

public final class CounterClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 and 1 are handled, and any other value makes onClick
     * throw a NullPointerException.
     */
    public final int kind;
    /**
     * This field is typed Object and cast to CJPayCounterActivity on each click, so holding any
     * other type fails with a ClassCastException at click time.
     */
    public final Object counterActivity;
    public final boolean continuePay;

    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0: {
                // "放弃" button: give up the payment and close the counter
                CJPayCounterActivity a = (CJPayCounterActivity) counterActivity;
                PayResultCenter.getInstance().setResultCode(104);
                a.closeCounter();

                Dialog dlg = a.dialog;
                // The dialog field may be null, in which case dismissal is skipped but the click
                // is still reported.
                if (dlg != null) dlg.dismiss();
                CJPayCounterActivity.reportDialogClick(a, "放弃", continuePay);
                break;
            }
            case 1: {
                // "继续支付" button: only close the dialog
                CJPayCounterActivity a = (CJPayCounterActivity) counterActivity;
                Dialog dlg = a.dialog;
                if (dlg != null) dlg.dismiss();
                CJPayCounterActivity.reportDialogClick(a, "继续支付", continuePay);
                break;
            }
            default: throw null;
        }
    }

    public CounterClickListener(int kind, Object counterActivity, boolean continuePay) {
        this.kind = kind;
        this.counterActivity = counterActivity;
        this.continuePay = continuePay;
    }
}
