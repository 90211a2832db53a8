/*
 * Exercises search starting from the home page's search box. SearchActivity is built from the
 * intent the home page started, and its recommend and hot-word lists are checked.
 * SearchResultActivity is built the same way once a search is submitted. Word history is checked
 * both on the search page's history list and through a helper call on the search activity, and is
 * cleared through the delete dialog.
 */
package com.nx.ninxiangleshua.activity;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import backend.BackendRule;

import com.alralin.empay.R;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.main.MainActivity;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.fragment.MainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import start.AppRunner;

import static com.nx.ninxiangleshua.fragment.HomeListsTest.started;
import static com.nx.ninxiangleshua.fragment.HomeListsTest.titles;
import static org.junit.Assert.assertEquals;

/**
 * Search (J10) from the home page's search box: recommendations and hot words, a word's matches
 * on the results page, a result opens its drama; the searched words are kept and cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void typedWordShowsTheMatchingDramasAndOneOpens() throws Exception {
        SearchActivity search = openSearch().get();
        // The search box opens prefilled with a word.
        assertEquals("战神归来", search.etSearch.getText().toString());
        // The condition stays null until the recommend adapter holds exactly three dramas.
        AppRunner.runUntil(() -> search.recommendAdapter.getData().size() == 3 ? true : null, 300);
        assertEquals(List.of("都市霸主归来", "锦绣长安", "甜心快递到"), titles(search.mRvSearchRecommend));
        search.etSearch.setText("总裁");
        search.etSearch.onEditorAction(search.etSearch.getImeOptions()); // the keyboard's action key
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, started(SearchResultActivity.class)).setup().get();
        // Gives the results page time to load its list before the titles are read.
        AppRunner.runUntil(() -> null, 5);
        assertEquals(List.of("总裁的替身新娘"), titles(results.mRvSearchResult));
        TextView title = results.mRvSearchResult.getChildAt(0).findViewById(R.id.tv_title);
        // The searched word "总裁" is two characters at the start of the title, so exactly one
        // colour span must cover characters 0 to 2.
        assertEquals(1, ((Spanned) title.getText()).getSpans(0, 2, ForegroundColorSpan.class).length);
        results.mRvSearchResult.getChildAt(0).performClick();
        // Tapping the result opens the drama detail with playlet id 1003.
        assertEquals("1003", ((SelectedDramaBean) started(DramaDetailActivity.class).getSerializableExtra("dramaData")).getPlayletId());
    }

    @Test
    public void searchedWordsAreKeptAndCleared() throws Exception {
        ActivityController<SearchActivity> controller = openSearch();
        SearchActivity search = controller.get();
        AppRunner.runUntil(() -> null, 5);
        // Tapping the third hot word runs a search for it. The results page's first drama confirms
        // which word was sent.
        search.mRvHot.getChildAt(2).performClick();
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, started(SearchResultActivity.class)).setup().get();
        assertEquals("乡村神医", results.searchResultAdapter.getData().get(0).getMainPlayletBean().getTitle());
        results.mEtSearch.setText("锦绣");
        results.findViewById(R.id.tv_search).performClick();
        // Waits until two words are stored: the hot word and "锦绣" typed on the results page.
        AppRunner.runUntil(() -> d.b0(search).size() == 2 ? true : null, 300);
        // Pausing and resuming makes the search page rebuild its history list. The newest word
        // comes first, so "锦绣" precedes "神医".
        controller.pause().resume();
        AppRunner.runUntil(() -> null, 5);
        assertEquals(List.of("锦绣", "神医"), search.historyAdapter.getData());
        assertEquals(View.VISIBLE, search.mClSearchHistory.getVisibility());

        search.ivDel.performClick();
        // Confirms the clear-history dialog that the delete icon opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_quding).performClick();
        assertEquals(View.GONE, search.mClSearchHistory.getVisibility());
        assertEquals(List.of(), d.b0(search));
        // An empty box searches the whole catalogue and adds no word.
        search.etSearch.setText("");
        search.findViewById(R.id.iv_search).performClick();
        results = Robolectric.buildActivity(SearchResultActivity.class, started(SearchResultActivity.class)).setup().get();
        assertEquals(20, results.searchResultAdapter.getData().size());
        assertEquals(List.of(), d.b0(search));
    }

    /** From the start, the home page's search box. */
    private static ActivityController<SearchActivity> openSearch() throws Exception {
        MainActivity main = (MainActivity) AppRunner.startToMain();
        ((MainFragment) main.fragments.get(0)).mTvSearch.performClick();
        return Robolectric.buildActivity(SearchActivity.class, started(SearchActivity.class)).setup();
    }
}
