package com.nx.ninxiangleshua.fragment;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendRule;

import com.alralin.empay.R;
import com.google.android.gms.common.util.d;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's featured list (MainFragment → SelectedDramaFragment) and the "drama" tab
 * (NewSelectedDramaFragment) show the dramas the stand-in server's queryPlaylet returns.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void userInfo() {
        d.x0("UserInfo", "{\"goldCoinTotal\":\"0\",\"redPackTotal\":\"0\",\"redPackTotalValue\":\"0.00\"}");
    }

    @Test
    public void featuredListShowsTheServersDramas() throws InterruptedException {
        MainFragment main = show(new MainFragment());
        backend.waitFor(() -> main.fragments.get(0).isAdded()
                && ((SelectedDramaFragment) main.fragments.get(0)).adapter.getData().size() == 18);
        SelectedDramaFragment selected = (SelectedDramaFragment) main.fragments.get(0);
        assertEquals(List.of("都市霸主归来", "豪门千金的秘密", "总裁的替身新娘"), titles(selected.mRvDrama).subList(0, 3));
    }

    @Test
    public void dramaTabShowsTheServersDramas() throws InterruptedException {
        NewSelectedDramaFragment drama = show(new NewSelectedDramaFragment());
        backend.waitFor(() -> drama.adapter.getData().size() == 18);
        assertEquals(List.of("都市霸主归来", "豪门千金的秘密", "总裁的替身新娘"), titles(drama.mRvDrama).subList(0, 3));
    }

    private <F extends Fragment> F show(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The titles the list's rows show, top to bottom. */
    private static List<String> titles(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
