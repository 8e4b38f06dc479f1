/*
 * Robolectric tests of the start screen. MainActivity is built through its whole start-up and the
 * pager's count and titles are checked. Then each page is shown, and its grid must have items,
 * laid-out cells and a layout animation. showPage is also used by OperatorJobsTest to reach a
 * grid.
 */
package com.rallefen.call.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.rallefen.call.packages.Mobilink.SMSFragment;
import com.rallefen.call.packages.Ufone.OffersFragment;
import com.rallefen.call.packages.Zong.GFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Shows page {@code page} of the started app and returns the grid that its fragment holds. */
    static GridView showPage(MainActivity activity, int page, Class<? extends Fragment> type, int gridId) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page, false);
        // Runs the work queued on the main looper, so the selected page's fragment is attached and
        // its view laid out before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager also keeps neighbouring pages attached, so the fragment is picked by its type
        // rather than by its place in this list.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (GridView) fragment.getView().findViewById(gridId);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not a page of MainActivity");
    }

    @Test
    public void startHoldsTheThreeOperatorsWithFilledAnimatedGrids() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Mobilink", pager.getAdapter().getPageTitle(0));
        assertEquals("Zong", pager.getAdapter().getPageTitle(2));

        GridView[] grids = {
                showPage(activity, 0, SMSFragment.class, R.id.gridViewS),
                showPage(activity, 1, OffersFragment.class, R.id.gridViewO),
                showPage(activity, 2, GFragment.class, R.id.gridViewG)};
        // These are the expected item counts per grid, in page order: Mobilink 23, Ufone 23, Zong
        // 25.
        int[] counts = {23, 23, 25};
        for (int i = 0; i < grids.length; i++) {
            assertEquals(counts[i], grids[i].getAdapter().getCount());
            assertTrue(grids[i].getChildCount() > 0);
            // This only checks that an animation is set, not that it has played.
            assertNotNull(grids[i].getLayoutAnimation());
        }
    }
}
