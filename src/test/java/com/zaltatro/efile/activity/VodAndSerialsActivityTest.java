package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.VodOrSerialsMainBinding;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VodAndSerialsActivityTest {
    @Rule
    public final Ends ends = new Ends();

    /** Opens the browser on a category as the home row header does (id and type only). */
    private VodOrSerialsMainBinding browse(String id, int type) throws Exception {
        Category category = new Category();
        category.setId(id);
        category.setType(type);
        SeparateS1Product.setCurrCategory(category);
        VodAndSerialsActivity activity = ends.screen(LoggedIn.open(VodAndSerialsActivity.class)).get();
        VodOrSerialsMainBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        LoggedIn.waitFor(() -> binding.getVodList() != null);
        return binding;
    }

    @Test
    public void listsMovieCategoriesAndPostersOfTheChosenOne() throws Exception {
        LoggedIn.seed(RuntimeEnvironment.getApplication()); // with a free (Xtream) movie list beside the provider's
        HttpPostUpdateCheck.setUpdateInfo(new Gson().fromJson("{\"version\":\"20261217\",\"url_movie\":\"" + LoggedIn.BASE + "/free/movie.m3u\"}", UpdateInfo.class));
        try {
            VodOrSerialsMainBinding binding = browse("21", 2);
            assertEquals("Action", binding.getCurrCategory().getTitle());
            assertTrue(binding.getCateList().size() >= 1);
            assertEquals("Harbour Run", ((Live) binding.getVodList().get(0)).getTitle());
            assertEquals(binding.getVodList().size(), binding.channelList.getAdapter().getCount());
            binding.categoryListListview.performItemClick(null, 1, 1); // the free list's "Family" shows its own movie
            assertEquals("The Paper Kite", ((Live) binding.getVodList().get(0)).getTitle());
        } finally {
            HttpPostUpdateCheck.setUpdateInfo(null);
        }
    }

    @Test
    public void listsSeriesCategoriesAndPosters() throws Exception {
        VodOrSerialsMainBinding binding = browse("31", 3);
        assertEquals("Drama", binding.getCurrCategory().getTitle());
        assertEquals("Lighthouse Road", ((Live) binding.getVodList().get(0)).getTitle());
        assertEquals("Lighthouse Road", binding.getSelectVod().getTitle());
    }
}
