/*
 * Shows playlet search results and a recommendation list, both filled at first from the launching
 * intent's extras "searchResult", "recommendData" and "keyWord". initView creates the presenter,
 * and initData wires the search box, the clear and back icons, and both RecyclerViews. A new
 * search sends a request whose callback wraps the presenter. GetPlayData, the
 * SearchResultContract.IV view method, then replaces the result adapter's list. Tapping an item in
 * either list copies its fields into a SelectedDramaBean and opens DramaDetailActivity, with scene
 * "6" for recommendations and "7" for results.
 */
package com.nx.ninxiangleshua.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.adapter.SearchRecommendAdapter;
import com.nx.ninxiangleshua.adapter.SearchResultAdapter;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.LogOnlySceneBean;
import com.nx.ninxiangleshua.entry.MainPlayletBean;
import com.nx.ninxiangleshua.entry.SearchRecommendBean;
import com.nx.ninxiangleshua.entry.SearchRecommendListBean;
import com.nx.ninxiangleshua.entry.SearchResultListBean;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.Contrant.SearchResultContract;
import com.nx.ninxiangleshua.mvp.presenter.SearchResultPresenter;
import com.nx.ninxiangleshua.mvp.presenter.SearchResultPlayCallback;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.LogUtil;
import com.alralin.empay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the IV view of SearchResultContract so the presenter it creates can hand search
 * results back through GetPlayData.
 */
public class SearchResultActivity extends BaseActivity implements SearchResultContract.IV {


    /**
     * These bound views are assigned by SearchResultActivity_ViewBinding from the ids in the
     * annotations, not by code in this class.
     */
    @BindView(R.id.rv_search_result)
    public RecyclerView mRvSearchResult;
    @BindView(R.id.rv_search_recommend)
    public RecyclerView mRvSearchRecommend;
    @BindView(R.id.cl_recommend)
    public ConstraintLayout mClRecommend;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.iv_clear)
    public ImageView mIvClear;


    /**
     * searchResultAdapter is always created in initData, so GetPlayData and the search click rely
     * on initData having run. searchRecommendAdapter is created only when recommendation data
     * arrived and otherwise stays null.
     */
    public SearchResultAdapter searchResultAdapter;
    public SearchRecommendAdapter searchRecommendAdapter;
    /**
     * Created in initView with this activity as its view, and passed into each new
     * SearchResultPlayCallback.
     */
    public SearchResultPresenter searchPresenter;

    @Override
    public void initListener() {

    }

    /**
     * Used as the LogUtil tag in both item-click handlers.
     */
    public final String logTag = "SearchResultActivity";

    @Override
    public void GetPlayData(List<MainPlayletBean> data, int playType) {
        d.A0(activity, mEtSearch.getText().toString());
        ArrayList<SearchResultListBean> searchResultListBeans = new ArrayList<>();

        if (!d.k0(data)) {
            for (MainPlayletBean mainPlayletBean : data) {
                SearchResultListBean searchResultListBean = new SearchResultListBean(mainPlayletBean);
                searchResultListBeans.add(searchResultListBean);
            }
            searchResultAdapter.setNewInstance(searchResultListBeans);
        }else {

            // When d.k0(data) is true the adapter gets a new empty list rather than keeping the
            // old rows, so a search with no hits clears the previous results and leaves the
            // adapter's empty view in place.
            searchResultAdapter.setNewInstance(new ArrayList<>());
        }
        searchResultAdapter.notifyDataSetChanged();
    }
    @Override
    public void initView() {
        // The presenter gets this activity as its view; every search request below reuses this one
        // instance.
        searchPresenter = new SearchResultPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initData() {
        String featureDataJson = d.R("FeatureBean", "");
        FeatureListBean featureListBean = d.F().fromJson(featureDataJson, FeatureListBean.class);

        TextUtils.isEmpty(featureDataJson);
        // The keyword from the intent is shown, and the cursor is moved to its end; a keyword of
        // "abc" puts the cursor at 3.
        String keyWord = getIntent().getStringExtra("keyWord");
        mEtSearch.setText(keyWord);
        mEtSearch.setSelection(mEtSearch.getText().length());
        // The clear icon starts visible whatever the keyword is. The watcher below updates it only
        // after later edits.
        mIvClear.setVisibility(View.VISIBLE);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box hides the clear icon; any other text shows it.
                if (s.toString().length() == 0) {
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's done action starts a search. Other actions return false so
                // the EditText's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) { // 点击搜索按钮时的操作
                    // 获取软键盘管理器
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        // 隐藏软键盘
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    SearchResultPresenter presenter = searchPresenter;
                    String url = "https://api.app.example" + "/iap/app/playlet/queryPlaylet";
                    // Each search asks for page 1 of results for the text currently in the box.
                    // The response reaches the presenter through SearchResultPlayCallback.
                    Map<String, String> params = ApiParams.buildSearchParams(mEtSearch.getText().toString(), 1);
                    HttpManager.instance.request(url, params, new SearchResultPlayCallback(presenter));
                    // Returning true marks the done action as handled.
                    return true;
                }
                return false;
            }
        });


        // Tapping the clear icon leaves the page through onBackPressed; it does not erase the
        // text.
        mIvClear.setOnClickListener(v -> {
            onBackPressed();
        });

        // The extra is cast without a check, so it must hold a List of SearchRecommendListBean.
        // Only entries whose SearchRecommendBean is non-null are copied into fresh wrappers; three
        // entries with one null bean give two rows.
        ArrayList<SearchRecommendListBean> searchRecommendListBeans = new ArrayList<>();
        List<SearchRecommendListBean> recommendData = (List<SearchRecommendListBean>) getIntent().getSerializableExtra("recommendData");
        if (!d.k0(recommendData)) {
            for (SearchRecommendListBean searchRecommendListBean : recommendData) {
                if (searchRecommendListBean.getSearchRecommendBean() != null) {
                    SearchRecommendListBean searchRecommendListBean1 = new SearchRecommendListBean(searchRecommendListBean.getSearchRecommendBean());
                    searchRecommendListBeans.add(searchRecommendListBean1);
                }
            }
            searchRecommendAdapter = new SearchRecommendAdapter(searchRecommendListBeans);
            searchRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Reads the bean at the tapped position from the adapter's own data and copies
                    // eight of its fields into the bean handed to the detail page.
                    SearchRecommendBean searchRecommendBean = searchRecommendAdapter.getData().get(position).getSearchRecommendBean();
                    SelectedDramaBean selectedDramaBean = new SelectedDramaBean();
                    selectedDramaBean.setStatus(searchRecommendBean.getStatus());
                    selectedDramaBean.setTotal(searchRecommendBean.getTotal());
                    selectedDramaBean.setTitle(searchRecommendBean.getTitle());
                    selectedDramaBean.setPlayletId(searchRecommendBean.getPlayletId());
                    selectedDramaBean.setDesc(searchRecommendBean.getDesc());
                    selectedDramaBean.setCategoryName(searchRecommendBean.getCategoryName());
                    selectedDramaBean.setId(searchRecommendBean.getId());
                    selectedDramaBean.setCoverImage(searchRecommendBean.getCoverImage());

                    // savedBundle is replaced with a new Bundle on each tap, so no keys carry over
                    // from an earlier tap.
                    savedBundle = new Bundle();
                    savedBundle.putSerializable("dramaData", selectedDramaBean);
                    savedBundle.putString("scene", "6");
                    startActivity(DramaDetailActivity.class, savedBundle);
                    LogUtil.log(logTag, "onItemChildClick", null, 'd');
                }
            });

            mRvSearchRecommend.setAdapter(searchRecommendAdapter);
            mRvSearchRecommend.setLayoutManager(new LinearLayoutManager(activity));
        } else {
            // With no recommendation data the whole recommendation section is hidden, and no
            // adapter is attached to its list.
            mClRecommend.setVisibility(View.GONE);

        }

        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
        // 点击事件
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is stored on the adapter before the request goes out, so the
                // adapter already holds the new keyword when results arrive.
                searchResultAdapter.keyword = mEtSearch.getText().toString();
                SearchResultPresenter presenter = searchPresenter;
                String url = "https://api.app.example" + "/iap/app/playlet/queryPlaylet";
                Map<String, String> params = ApiParams.buildSearchParams(mEtSearch.getText().toString(), 1);
                HttpManager.instance.request(url, params, new SearchResultPlayCallback(presenter));

            }
        });


        // Initial results come from the intent. If the extra is missing or d.k0 is true for it,
        // the adapter starts with an empty list.
        ArrayList<SearchResultListBean> searchResultListBeans = new ArrayList<>();
        List<MainPlayletBean> searchResult = (List<MainPlayletBean>) getIntent().getSerializableExtra("searchResult");

        if (!d.k0(searchResult)) {
            for (MainPlayletBean mainPlayletBean : searchResult) {
                SearchResultListBean searchResultListBean = new SearchResultListBean(mainPlayletBean);
                searchResultListBeans.add(searchResultListBean);
            }
        }

        searchResultAdapter = new SearchResultAdapter(searchResultListBeans);
        searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only six fields are copied here: cover, title, category, total, playlet id and
                // status.
                SelectedDramaBean selectedDramaBean = new SelectedDramaBean();
                selectedDramaBean.setCoverImage(searchResultAdapter.getData().get(position).getMainPlayletBean().getCoverImage());
                selectedDramaBean.setTitle(searchResultAdapter.getData().get(position).getMainPlayletBean().getTitle());
                selectedDramaBean.setCategoryName(searchResultAdapter.getData().get(position).getMainPlayletBean().getCategoryName());
                selectedDramaBean.setTotal(searchResultAdapter.getData().get(position).getMainPlayletBean().getTotal());
                selectedDramaBean.setPlayletId(searchResultAdapter.getData().get(position).getMainPlayletBean().getPlayletId());
                selectedDramaBean.setStatus(searchResultAdapter.getData().get(position).getMainPlayletBean().getStatus());
                savedBundle = new Bundle();
                savedBundle.putSerializable("dramaData", selectedDramaBean);
                savedBundle.putString("scene", "7");
                startActivity(DramaDetailActivity.class, savedBundle);
                LogUtil.log(logTag, "onItemChildClick", null, 'd');
            }
        });


        // The empty view is inflated with no root, and any parent is removed before it goes to the
        // adapter, because a view can have only one parent.
        View empty = LayoutInflater.from(activity).inflate(R.layout.view_empty,
                null);
        if (empty.getParent() != null) {
            ((ViewGroup) empty.getParent()).removeView(empty);
        }
        searchResultAdapter.setEmptyView(empty);
        // The adapter starts with the intent's keyword; the search click later overwrites it.
        searchResultAdapter.keyword = keyWord;
        mRvSearchResult.setAdapter(searchResultAdapter);
        mRvSearchResult.setLayoutManager(new LinearLayoutManager(activity));


        // Posts a "search_resultpage_show" log event with scene "1" on the default EventBus each
        // time initData runs.
        LogBean logBean = new LogBean("search_resultpage_show");
        LogOnlySceneBean expand = new LogOnlySceneBean("1");
        logBean.setExpand(expand);
        EventBus.getDefault().post(logBean);

    }


}
