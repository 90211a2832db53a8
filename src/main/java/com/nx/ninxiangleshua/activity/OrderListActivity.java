/*
 * Lists orders fetched from the server and lets the user file an appeal on one. initListener sends
 * a page request (page 1, 100 rows) whose callback hands the result to OrderListPresenter, which
 * calls back GetDataSuccess to fill the adapter or HttpFailure to show a toast. Tapping a row's
 * tv_do child stores that row's order number in selectedOrderNo and opens a bottom popup; the
 * popup's cancel and confirm listeners are given this activity. AppealSuccess shows a centered,
 * non-cancelable dialog whose button listener is given the dialog.
 */
package com.nx.ninxiangleshua.activity;

import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.adapter.OrderListAdapter;
import com.nx.ninxiangleshua.entry.OrderBean;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.Contrant.OrderListContract;
import com.nx.ninxiangleshua.mvp.presenter.OrderListPresenter;
import com.nx.ninxiangleshua.mvp.presenter.OrderListDataCallback;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.PopupWindowManager;
import com.nx.ninxiangleshua.util.ToastUtil;
import com.alralin.empay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderListActivity extends BaseActivity implements OrderListContract.IV {
    public final String TAG = "OrderListActivity";
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;
    @BindView(R.id.rv_list)
    public RecyclerView mRvList;
    public OrderListAdapter orderAdapter;

    /**
     * Assigned in initView; the request callback built in initListener wraps this presenter.
     */
    public OrderListPresenter presenter;
    public View popupView;
    public PopupWindow popupWindow;
    public AppealPopViewHolder appealViewHolder;
    /**
     * Each tv_do tap overwrites it with the tapped row's number; this class never clears it when
     * the popup closes.
     */
    public String selectedOrderNo; //当前选择的订单号

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        presenter = new OrderListPresenter(this);
    }

    @Override
    public void initListener() {
        String url = "https://api.service.example" + "/iap/app/order/queryReturnOrder";
        Map<String, String> params = ApiParams.buildPageParams(1, 100);
        HttpManager.INSTANCE.request(url, params, new OrderListDataCallback(presenter));
    }

    @Override
    public void initData() {
        int statusBarHeight = d.c0(activity);
        mClRoot.setPadding(0, statusBarHeight, 0, 0);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Starts empty; rows appear only when GetDataSuccess replaces the list.
        orderAdapter = new OrderListAdapter(R.layout.item_order_list, new ArrayList<>());
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on other child views of a row are ignored; position indexes the adapter's
                // current data list.
                if (view.getId() == R.id.tv_do) {
                    selectedOrderNo = orderAdapter.getData().get(position).getOrderNo();
                    show();
                }
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.setAdapter(orderAdapter);
    }

    private void show() {
        // The popup view, its holder and both button listeners are created only on the first call,
        // so later calls reuse the same view, holder and listeners.
        if (popupView == null) {
            popupView = d.g0(R.layout.popup_order_appeal, activity);
            appealViewHolder = new AppealPopViewHolder(popupView);
            appealViewHolder.mTvCancel.setOnClickListener(new OrderListPopupDismissClickListener(this));
            appealViewHolder.mTvConfirm.setOnClickListener(new OrderRefundApplyClickListener(this));
        }
        // The first call creates the popup through the manager and then shows it; later calls only
        // show it again. Both branches store the returned window, anchored at the bottom with 0
        // offsets and the bottom animation style.
        if (popupWindow == null) {
            popupWindow = PopupWindowManager.getInstance().createPopup(activity, popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false).showWithAnimation(activity, popupView, Gravity.BOTTOM, 0, 0, R.style.popup_bottom_animation);
        } else {
            popupWindow = PopupWindowManager.getInstance().showWithAnimation(activity, popupView, Gravity.BOTTOM, 0, 0, R.style.popup_bottom_animation);
        }
    }

    /**
     * Holds the appeal popup's phone and message inputs and its two buttons, filled by ButterKnife
     * from the popup root passed to the constructor.
     */
    public static class AppealPopViewHolder {
        @BindView(R.id.et_phone)
        public EditText mEtPhone;
        @BindView(R.id.et_message)
        public EditText mEtMessage;
        @BindView(R.id.tv_cancel)
        public TextView mTvCancel;
        @BindView(R.id.tv_confirm)
        public TextView mTvConfirm;

        public AppealPopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void GetDataSuccess(List<OrderBean> orderBeans, int total) {
        // Replaces the adapter's data rather than appending to it, so a repeated response shows
        // only the latest rows.
        orderAdapter.setNewInstance(orderBeans);
    }

    @Override
    public void AppealSuccess() {
        View successView = LayoutInflater.from(activity).inflate(R.layout.dialog_appeal_success, null);
        TextView tv = (TextView) successView.findViewById(R.id.tv_cancel);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so the back key does not dismiss it; the tv_cancel listener receives the
        // dialog.
        dialog.setCancelable(false);
        dialog.show();
        // The view is set on the window after show(), because the dialog installs its own content
        // the first time it is shown and would replace a view set earlier.
        window.setContentView(successView);

        // Here d is the Display local, which shadows the imported class d until the method ends.
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
        // Width is 95 percent of the display width, truncated: a 1080 px wide display gives 1026
        // px.
        params.width = (int) (d.getWidth() * 0.95);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        tv.setOnClickListener(new OrderListConfirmClickListener(this, dialog));
    }

    @Override
    public void HttpFailure() {
        // Any failure reported by the presenter only shows a retry toast; the list and the popup
        // are left as they are.
        ToastUtil.showToast("请求失败，请重试");
    }
}
