/*
 * Handles the two buttons of a combined-pay dialog, and kind picks the branch. Both branches
 * report the button label through the helper, end the WX payment service's session if a service
 * was given, and dismiss the helper's dialog. Branch 1 then also stores result code 101 and sends
 * a back press to the helper's activity. The field named payActivity is cast to
 * CJPayCombinePayHelper.
 */
package unnamed;

import android.app.Dialog;

import androidx.activity.ComponentActivity;

import com.android.ttcjpaysdk.base.PayResultCenter;
import com.android.ttcjpaysdk.base.service.ICJPayWXPaymentService;
import com.bytedance.sdk.empay.proguard.cashier.CJPayCombinePayHelper;

public final class WxPayExitClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object payActivity;
    /**
     * This may be null, and then both branches skip endSession but still dismiss the dialog.
     */
    public final Object wxPaymentService;

    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0: {
                CJPayCombinePayHelper helper = (CJPayCombinePayHelper) payActivity;
                // The report runs first, so the click is recorded even if endSession or dismiss
                // throws afterwards.
                CJPayCombinePayHelper.reportDialogClick(helper, "继续支付");
                ICJPayWXPaymentService svc = (ICJPayWXPaymentService) wxPaymentService;
                if (svc != null) svc.endSession();
                Dialog dlg = helper.dialog;
                if (dlg != null) dlg.dismiss();
                break;
            }
            case 1: {
                CJPayCombinePayHelper helper = (CJPayCombinePayHelper) payActivity;
                CJPayCombinePayHelper.reportDialogClick(helper, "返回");
                ICJPayWXPaymentService svc = (ICJPayWXPaymentService) wxPaymentService;
                if (svc != null) svc.endSession();
                Dialog dlg = helper.dialog;
                if (dlg != null) dlg.dismiss();

                // 结果码 101
                PayResultCenter.getInstance().setResultCode(101);

                // 返回上一页
                ComponentActivity act = helper.getActivity();
                // If getActivity returns null, no back navigation happens, although result code
                // 101 has already been stored.
                if (act != null) act.onBackPressed();
                break;
            }
            // Any kind other than 0 or 1 throws a NullPointerException when clicked.
            default: throw null;
        }
    }

    public WxPayExitClickListener(int kind, Object payActivity, Object wxPaymentService) {
        this.kind = kind;
        this.payActivity = payActivity;
        this.wxPaymentService = wxPaymentService;
    }
}
