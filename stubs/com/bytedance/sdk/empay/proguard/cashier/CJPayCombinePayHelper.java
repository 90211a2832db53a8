package com.bytedance.sdk.empay.proguard.cashier;

import android.app.Dialog;
import android.content.Context;

import androidx.activity.ComponentActivity;

import com.android.ttcjpaysdk.base.Tracker;
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder;
import com.bytedance.sdk.empay.proguard.trade.TradeConfirmPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's combine-pay helper of the counter: its activity and dialog, the
 * counter's data holder, the scene and pay type of the chosen method, the trade-confirm presenter
 * a pay tap goes to, and the delegate told of the outcome.
 */
public class CJPayCombinePayHelper {
    private final ComponentActivity activity;
    public Dialog dialog;
    public CounterDataHolder dataHolder = CounterDataHolder.INSTANCE;
    public CounterDataHolder counterDataHolder = CounterDataHolder.INSTANCE;
    public CJPayCheckoutCounterDelegate callback;
    public TradeConfirmPresenter tradeConfirmPresenter;
    public SelectedInfoProvider counterHolder;
    public int status;
    public JSONObject combineResult;

    public CJPayCombinePayHelper(ComponentActivity activity) {
        this.activity = activity;
    }

    public ComponentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public void updateStatus(int status) {
        this.status = status;
    }

    public void dismissLoading() {
        dataHolder.loading = false;
    }

    public void clearCombinePay() {
        CounterDataHolder.INSTANCE.isCombinePay = false;
    }

    public void refreshHolder() {
        dataHolder.enabled = true;
    }

    public void updateCombineResult(JSONObject result, boolean success, String payType, String code, String msg) {
        combineResult = result;
    }

    /** The pay scene of the chosen method, e.g. "Pre_Pay_Credit", "Pre_Pay_Income". */
    public static String getScene(CJPayCombinePayHelper helper) {
        PaymentMethodInfo method = helper.dataHolder.selectedMethod;
        if (method == null) {
            return "";
        }
        switch (method.paymentType) {
            case "balance": return "Pre_Pay_Balance";
            case "income": return "Pre_Pay_Income";
            case "creditpay": return "Pre_Pay_Credit";
            case "quickpay": return "Pre_Pay_BankCard";
            default: return method.paymentType;
        }
    }

    public static String getPayType(CJPayCombinePayHelper helper) {
        PaymentMethodInfo method = helper.dataHolder.selectedMethod;
        return method == null ? "" : method.paymentType;
    }

    public static Dialog getKeepDialog(CJPayCombinePayHelper helper) {
        return helper.dialog;
    }

    public static void reportDialogClick(CJPayCombinePayHelper helper, String buttonName) {
        try {
            Tracker.getInstance().onEvent("wallet_cashier_combine_dialog_click", new JSONObject().put("button_name", buttonName));
        } catch (JSONException ignored) {
        }
    }

    /** Told when the combine pay is confirmed or paid. */
    public interface CJPayCheckoutCounterDelegate {
        void onConfirm();

        void onSuccess();
    }

    /** The counter holder's voucher front code of a method. */
    public interface SelectedInfoProvider {
        String getSelectedInfo(PaymentMethodInfo method);
    }

    /** What the combine-pay dialog asks of the counter activity. */
    public interface Callback {
        void onAccountSwitch();

        void onBindCardRequested();

        void onPaymentTypeCheck();

        void onBackToPayTypes();

        void onQrCodeShown();

        void onFingerprintRetry();

        void onBalanceRefresh();

        Boolean isFingerprintEnabled();

        void onVerifyFailed();

        void onCashDeskRefresh();

        boolean isCashierShowing();

        void markResumed();

        void setCheckoutResponse(JSONObject checkoutResponse);
    }
}
