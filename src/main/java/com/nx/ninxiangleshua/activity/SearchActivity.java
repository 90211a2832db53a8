/*
 * Runs a search screen with three sections: a history list from d.b0, recommended playlets, and
 * hot words, the last two read from a JSON feature config. Every way of starting a search sends
 * the same queryPlaylet request, page 1, through SearchPresenter: tapping a history word, tapping
 * a hot word, the search icon, or the keyboard's done action. Results come back through the
 * SearchContract.IV callbacks. GetPlayData packs the hits, the typed keyword and the recommend
 * list into a Bundle for SearchResultActivity, and GetRecommendDataSuccess fills the recommend
 * list. The history section is rebuilt on every onResume and after the user confirms clearing it.
 */
package com.nx.ninxiangleshua.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.adapter.SearchHistoryAdapter;
import com.nx.ninxiangleshua.adapter.SearchHotAdapter;
import com.nx.ninxiangleshua.adapter.SearchRecommendAdapter;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.LogOnlySceneBean;
import com.nx.ninxiangleshua.entry.MainPlayletBean;
import com.nx.ninxiangleshua.entry.SearchHotBean;
import com.nx.ninxiangleshua.entry.SearchRecommendBean;
import com.nx.ninxiangleshua.entry.SearchRecommendListBean;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.Contrant.SearchContract;
import com.nx.ninxiangleshua.mvp.presenter.SearchPresenter;
import com.nx.ninxiangleshua.mvp.presenter.GetRecommendDataCallback;
import com.nx.ninxiangleshua.ui.ActionCloseListenerTwo;
import com.nx.ninxiangleshua.ui.AlertDialogUtil;
import com.nx.ninxiangleshua.ui.CloseOnlyListener;
import com.nx.ninxiangleshua.ui.CloseOnlyListenerTwo;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.LogUtil;
import com.alralin.empay.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements SearchContract.IV{

    @BindView(R.id.iv_del)
    public ImageView ivDel;
    @BindView(R.id.rv_search_history)
    public RecyclerView mRvSearchHistory;
    /**
     * Created in initData, and refreshHistory swaps its data, so refreshHistory depends on
     * initData having run first.
     */
    public SearchHistoryAdapter historyAdapter;
    public final String tag = "SearchActivity";

    @BindView(R.id.cl_search_history)
    public ConstraintLayout mClSearchHistory;

    @BindView(R.id.et_search)
    public EditText etSearch;

    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;

    @BindView(R.id.rv_search_recommend)
    public RecyclerView mRvSearchRecommend;

    @BindView(R.id.cl_recommend)
    public ConstraintLayout mClRecommend;

    /**
     * Stays null when no recommend ids are parsed from the feature config, which is why
     * GetPlayData checks it before reading its data.
     */
    public SearchRecommendAdapter recommendAdapter;

    @BindView(R.id.cl_hot)
    public ConstraintLayout mClHot;

    @BindView(R.id.rv_hot)
    public RecyclerView mRvHot;

    /**
     * Assigned in initView. initData reads it directly when it builds the recommend callback, so
     * it has to be set by then.
     */
    public SearchPresenter presenter;
    @BindView(R.id.fl_ad_contain)
    public FrameLayout mFlAdContain;

    /**
     * Returns the activity field inherited from BaseActivity. It is used by refreshHistory,
     * initData and the clear-history callback.
     */
    public static Context getActivityContext(SearchActivity searchActivity) {
        return searchActivity.activity;
    }

    @Override
    public void initListener() {

    }

    /**
     * Shows the history section only when d.k0 is false for the list from d.b0, then gives that
     * same list to the adapter and redraws it.
     */
    public final void refreshHistory() {
        List<String> list = d.b0(getActivityContext(SearchActivity.this));
        boolean k0 = d.k0(list);
        if (k0) {
            mClSearchHistory.setVisibility(View.GONE);
        } else {
            mClSearchHistory.setVisibility(View.VISIBLE);
        }
        historyAdapter.setNewInstance(list);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void GetPlayData(List<MainPlayletBean> data, int total) {
        d.A0(activity,etSearch.getText().toString());
        // A new Bundle on each call, because savedBundle is shared with the recommend click, and
        // reusing it would carry its dramaData extra into the result screen.
        savedBundle = new Bundle();
        // The cast assumes the list the presenter passes in is Serializable; if it is not, the
        // cast throws ClassCastException.
        savedBundle.putSerializable("searchResult",(Serializable)data);
        savedBundle.putString("keyWord",etSearch.getText().toString());
        // The recommend adapter only exists when recommend ids are configured
        savedBundle.putSerializable("recommendData", recommendAdapter != null ? (Serializable) recommendAdapter.getData() : new ArrayList<SearchRecommendListBean>());
        startActivity(SearchResultActivity.class,savedBundle);
    }

    @Override
    public void GetRecommendDataSuccess(List<SearchRecommendBean> data,int total) {
        // Wraps each bean in order, so an empty list clears the recommend list. It uses
        // recommendAdapter without a null check; the recommend request is only sent from the
        // initData branch that creates that adapter.
        ArrayList<SearchRecommendListBean> newData = new ArrayList<>();
        for (SearchRecommendBean searchRecommendBean : data) {
            newData.add(new SearchRecommendListBean(searchRecommendBean));
        }
        recommendAdapter.setNewInstance(newData);
        recommendAdapter.notifyDataSetChanged();
        LogUtil.log(tag,"GetRecommendDataSuccess",null, 'd');
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds history each time the screen comes back to the foreground, so changes made
        // while another screen was on top show up.
        refreshHistory();
    }

    @Override
    public void initView() {
        presenter = new SearchPresenter(this);
    }

    @Override
    public void initData() {

        int statusBarHeight = d.c0(activity);
        mClRoot.setPadding(0,statusBarHeight,0,0);


        // Uses the same visibility rule as refreshHistory. This list also becomes the history
        // adapter's first data.
        List<String> list = d.b0(getActivityContext(SearchActivity.this));
        boolean k0 = d.k0(list);
        if (k0) {
            mClSearchHistory.setVisibility(View.GONE);
        } else {
            mClSearchHistory.setVisibility(View.VISIBLE);
        }
        String searchName = getIntent().getStringExtra("search_word");
        // search_word may be missing; setText with null then leaves the field empty.
        etSearch.setText(searchName);
        etSearch.requestFocus();

        historyAdapter = new SearchHistoryAdapter(R.layout.item_search_history,list);
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Fills the field with the tapped word, puts the cursor at its end, and searches
                // that text from page 1.
                etSearch.setText(historyAdapter.getData().get(i));
                etSearch.setSelection(etSearch.getText().length());
                presenter.SearchPlayData(com.android.tools.r8.a.I("https://api.app.example", "/iap/app/playlet/queryPlaylet"), ApiParams.buildSearchParams(etSearch.getText().toString(),1));
            }
        });
        mRvSearchHistory.setAdapter(historyAdapter);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(4);
        mRvSearchHistory.setLayoutManager(flexboxLayoutManager);

        // The config is a JSON string that defaults to empty. It is parsed twice: first into
        // FeatureListBean, then its VideoSearch value, itself a JSON string, into
        // VideoSearch.Data.
        String featureBean = d.R("FeatureBean", "");
        FeatureListBean fb = d.F().fromJson(featureBean, FeatureListBean.class);
        // Start as empty lists so the checks below get non-null lists when the config is missing
        // or cannot be parsed.
        List<String> recommendId = new ArrayList<>();
        List<String> hotSearchList = new ArrayList<>();

        if (!TextUtils.isEmpty(featureBean) && fb != null) {
            // Any exception in the nested parse is only logged. The lists keep whatever was
            // assigned before the failure; a null videoSearch leaves both empty.
            try {
                FeatureListBean.VideoSearch.Data videoSearch = d.F().fromJson(fb.getVideoSearch().getValue(), FeatureListBean.VideoSearch.Data.class);
                recommendId = videoSearch.getRecommendID();
                hotSearchList = videoSearch.getHotSearch();
            } catch (Exception e) {
                LogUtil.debug(tag, e.getMessage());
            }
        }

        // The adapter and the recommend request are created together here. Otherwise the section
        // is hidden, recommendAdapter stays null and no request is sent.
        if (!d.k0(recommendId)) {
            ArrayList<SearchRecommendListBean> searchRecommendListData = new ArrayList<>();
            recommendAdapter = new SearchRecommendAdapter(searchRecommendListData);
            recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // Copies eight fields of the tapped recommendation into a SelectedDramaBean
                    // and opens DramaDetailActivity with scene "2".
                    SearchRecommendBean searchRecommendBean = recommendAdapter.getData().get(i).getSearchRecommendBean();
                    SelectedDramaBean dramaData = new SelectedDramaBean();
                    dramaData.setStatus(searchRecommendBean.getStatus());
                    dramaData.setTotal(searchRecommendBean.getTotal());
                    dramaData.setTitle(searchRecommendBean.getTitle());
                    dramaData.setPlayletId(searchRecommendBean.getPlayletId());
                    dramaData.setDesc(searchRecommendBean.getDesc());
                    dramaData.setCategoryName(searchRecommendBean.getCategoryName());
                    dramaData.setId(searchRecommendBean.getId());
                    dramaData.setCoverImage(searchRecommendBean.getCoverImage());
                    savedBundle = new Bundle();
                    savedBundle.putSerializable("dramaData",dramaData);
                    savedBundle.putString("scene","2");
                    startActivity(DramaDetailActivity.class,savedBundle);
                    LogUtil.log(tag,"onItemChildClick",null, 'd');
                }
            });
            mRvSearchRecommend.setAdapter(recommendAdapter);
            mRvSearchRecommend.setLayoutManager(new LinearLayoutManager(activity));
            // Joins the ids with commas and drops the trailing one, so ["12", "34"] becomes
            // "12,34," and then "12,34".
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : recommendId) {
                stringBuilder.append(s).append(",");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            LogUtil.debug(tag, "recommendIds:" + stringBuilder.toString());
            SearchPresenter searchPresenter = presenter;
            String url = com.android.tools.r8.a.I("https://api.app.example", "/iap/app/playlet/queryRecommendPlaylet");
            String playletIds = stringBuilder.toString();
            // playletIds is put into the map before signParams runs, so it is already present when
            // signing happens.
            Map<String, String> params = ApiParams.createBaseParams();
            params.put("playletIds", playletIds);
            ApiParams.signParams(params);
            GetRecommendDataCallback callback = new GetRecommendDataCallback(searchPresenter);
            // Sent straight through HttpManager rather than through a presenter method; the
            // callback holds the presenter.
            HttpManager.INSTANCE.request(url, params, callback);
        } else {
            mClRecommend.setVisibility(View.GONE);
        }

        if (!d.k0(hotSearchList)) {
            ArrayList<SearchHotBean> hotData = new ArrayList<>();
            // Flags only the first two words as true. For five hot words, indices 0 and 1 get true
            // and indices 2 to 4 get false.
            for (int i = 0; i < hotSearchList.size(); i++) {
                if ( i < 2) {
                    hotData.add(new SearchHotBean(hotSearchList.get(i), true));
                } else {
                    hotData.add(new SearchHotBean(hotSearchList.get(i), false));
                }
            }
            SearchHotAdapter hotAdapter = new SearchHotAdapter(R.layout.item_search_hot, hotData);
            hotAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Same flow as a history tap: fill the field, move the cursor to the end,
                    // search page 1.
                    etSearch.setText(hotAdapter.getData().get(i).getWord());
                    etSearch.setSelection(etSearch.getText().length());
                    presenter.SearchPlayData(com.android.tools.r8.a.I("https://api.app.example", "/iap/app/playlet/queryPlaylet"), ApiParams.buildSearchParams(etSearch.getText().toString(),1));
                }
            });

            FlexboxLayoutManager hotFlexboxLayoutManager = new FlexboxLayoutManager(activity);
            hotFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            hotFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            hotFlexboxLayoutManager.setAlignItems(4);
            mRvHot.setLayoutManager(hotFlexboxLayoutManager);
            mRvHot.setAdapter(hotAdapter);
        } else {
            mClHot.setVisibility(View.GONE);

        }
        findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever the field holds, with no check for empty text.
                presenter.SearchPlayData(com.android.tools.r8.a.I("https://api.app.example", "/iap/app/playlet/queryPlaylet"), ApiParams.buildSearchParams(etSearch.getText().toString(),1));
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil dialogUtil = AlertDialogUtil.SingletonHolder.INSTANCE;
                Activity activity = SearchActivity.this;
                AlertDialogUtil.ActionCallback callback = new AlertDialogUtil.ActionCallback() {
                    @Override
                    public void onAction() {
                        // Confirming removes the "search_history" key from the "cache"
                        // preferences, then refreshHistory reloads the list and hides the section
                        // if d.k0 says so.
                        getActivityContext(SearchActivity.this).getSharedPreferences("cache", MODE_PRIVATE).edit().remove("search_history").apply();
                        refreshHistory();
                    }
                };
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_del_history, null);
                TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_quding);
                TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_quxiao);
                ImageView ivClose = (ImageView) dialogView.findViewById(R.id.iv_close);
                // The dialog is shown before setContentView so this view replaces whatever content
                // the dialog sets up when shown.
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                Window window = dialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // Not cancelable, so back and outside taps do nothing and only the three controls
                // below can close it.
                dialog.setCancelable(false);
                dialog.show();
                window.setContentView(dialogView);
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // 95% of the display width, truncated by the int cast: a 1080 px display gives
                // 1026.
                attributes.width = (int) (defaultDisplay.getWidth() * 0.95);
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
                // Only the confirm button receives the clear-history callback; cancel and the
                // close icon get just the util and the dialog.
                tvConfirm.setOnClickListener(new ActionCloseListenerTwo(dialogUtil, callback, dialog));
                tvCancel.setOnClickListener(new CloseOnlyListener(dialogUtil, dialog));
                ivClose.setOnClickListener(new CloseOnlyListenerTwo(dialogUtil, dialog));
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the done action is handled: it hides the keyboard, searches, and returns
                // true to consume the event. Other actions return false and keep their default
                // handling.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    }
                    presenter.SearchPlayData(com.android.tools.r8.a.I("https://api.app.example", "/iap/app/playlet/queryPlaylet"), ApiParams.buildSearchParams(etSearch.getText().toString(),1));
                    return true;
                }
                return false;
            }
        });
        // Posts a page-show log event with scene "1" on the default EventBus each time initData
        // runs.
        LogBean logBean = new LogBean("search_page_show");
        logBean.setExpand(new LogOnlySceneBean("1"));
        org.greenrobot.eventbus.EventBus.getDefault().post(logBean);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }
}
