/*
 * Runs one operator end to end per test through checkJob. It starts MainActivity, shows the
 * operator's page and checks the first grid cell. It then taps an even position twice and an odd
 * one once, and opens the odd tap's detail screen to check its title and texts. Last, it presses
 * Activate and grants the call permission to check the dialed number. The three tests differ only
 * in their arguments, which tie the checks to each operator's data and screens.
 */
package com.rallefen.call.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.rallefen.call.packages.Mobilink.SMSFragment;
import com.rallefen.call.packages.Mobilink.SmsDetailActivity;
import com.rallefen.call.packages.Ufone.OfferDetailActivity;
import com.rallefen.call.packages.Ufone.OffersFragment;
import com.rallefen.call.packages.Zong.GDetailActivity;
import com.rallefen.call.packages.Zong.GFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Each operator's job as the app joins it: the grid's cells, taps that open the detail screen
 * (even with the ad shown first, even again with no ad ready, odd at once), and Activate's call.
 */
@RunWith(RobolectricTestRunner.class)
public class OperatorJobsTest {

    @Test
    public void mobilinkPackages() {
        // For Mobilink, position 2 must open with the title Har Din Bundle. Position 1 opens the
        // detail whose six views read the texts below, and Activate on code *212# dials
        // tel:*212%23.
        checkJob(0, SMSFragment.class, R.id.gridViewS, new String[]{"Har 30 Second ", "Rs. 0.78/30Sec", "Rs. 6/-"},
                2, "Har Din Bundle", 1, SmsDetailActivity.class, "Pacakge Detail",
                new int[]{R.id.sms_title, R.id.sms_detail, R.id.sms_validity, R.id.sms_volume, R.id.sms_charges, R.id.sms_code},
                new String[]{"Super Daily Offer", "Un-Subscription: *212*4#,Info String: *212*3#", "1 Day",
                        "Jazz+Warid : 300 Mins", "Rs.14/-", "*212#"},
                "tel:*212%23");
    }

    @Test
    public void ufoneOffers() {
        // The even taps' Intent, for Super Card at position 20, is returned so that the detail
        // screen for it can be built below.
        Intent superCard = checkJob(1, OffersFragment.class, R.id.gridViewO, new String[]{"30 Paisa Offer", "30 Paisa/30 Sec", "Rs. 0/-"},
                20, "Super Card", 1, OfferDetailActivity.class, "Offers",
                new int[]{R.id.offer_title, R.id.offer_detail, R.id.offer_validity, R.id.offer_volume, R.id.offer_charges, R.id.offer_code},
                new String[]{"Super Sasta Package", "Additional charges of 15 paisa per call will be charged.", "24 Hours",
                        "Rs.0.85+tax/30 sec", "Rs.0.85/-", "*5678#"},
                "tel:*5678%23");
        // "Super Card" gives an instruction where the code stands, so Activate has nothing to dial.
        AppCompatActivity screen = Robolectric.buildActivity(OfferDetailActivity.class, superCard).setup().get();
        assertFalse(screen.findViewById(R.id.bt_activate).isEnabled());
    }

    @Test
    public void zongPackages() {
        // Zong uses a later even position, 24, and the odd position 9.
        checkJob(2, GFragment.class, R.id.gridViewG, new String[]{"Student Bundle", "Onnet Min:120", "Rs. 3/-"},
                24, "Z1500", 9, GDetailActivity.class, "3G/4G",
                new int[]{R.id.gg_title, R.id.gg_detail, R.id.gg_validity, R.id.gg_volume, R.id.gg_charges, R.id.gg_code},
                new String[]{"Zong Unlimited Daily", "Daily Offer subs will get 1 MB mobile internet", "Midnight same day",
                        "Zong to Zong Unlimited Calls", "Rs.12/-", "*522#"},
                "tel:*522%23");
    }

    /**
     * firstCell holds the title, volume and price of cell 0, and even and odd are grid positions.
     * evenTitle is the title the even tap must send. detailIds and oddTexts pair up view by view
     * in the order title, detail, validity, volume, charges, code, so oddTexts[0] is also the odd
     * tap's title. dialed is the call's expected data.
     */
    private static Intent checkJob(int page, Class<? extends Fragment> fragment, int gridId, String[] firstCell,
                                 int even, String evenTitle, int odd, Class<? extends AppCompatActivity> detail,
                                 String screenTitle, int[] detailIds, String[] oddTexts, String dialed) {
        // A fresh MainActivity per call, so no state from another job carries over.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = MainActivityTest.showPage(main, page, fragment, gridId);

        // Child 0 is the cell for position 0, since the grid has not been scrolled.
        View cell = grid.getChildAt(0);
        int[] cellIds = {R.id.pkg_title, R.id.volume, R.id.price, R.id.activate};
        String[] cellTexts = {firstCell[0], firstCell[1], firstCell[2], "Activate"};
        for (int i = 0; i < cellIds.length; i++) {
            assertEquals(cellTexts[i], ((TextView) cell.findViewById(cellIds[i])).getText().toString());
        }

        Intent evenOpened = null;
        // The first even tap shows the ready ad, which opens the detail when it closes; the second
        // finds no ad ready and opens the detail at once; an odd tap never tries the ad.
        for (int position : new int[]{even, even, odd}) {
            grid.performItemClick(null, position, grid.getItemIdAtPosition(position));
            // Pops the oldest Intent started from MainActivity; a tap that opened nothing would
            // leave null here and fail on the next line.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(detail.getName(), opened.getComponent().getClassName());
            assertEquals(position == odd ? oddTexts[0] : evenTitle, opened.getStringExtra("title"));
            // Both even taps hit the same position, so keeping the latest even Intent still
            // returns one that carries evenTitle.
            evenOpened = position == odd ? evenOpened : opened;
            if (position == odd) {
                AppCompatActivity screen = Robolectric.buildActivity(detail, opened).setup().get();
                assertEquals(screenTitle, screen.getSupportActionBar().getTitle());
                for (int i = 0; i < detailIds.length; i++) {
                    assertEquals(oddTexts[i], ((TextView) screen.findViewById(detailIds[i])).getText().toString());
                }
                // Activate asks for the call permission first, and dials once it is granted.
                screen.findViewById(R.id.bt_activate).performClick();
                assertNotEquals(Intent.ACTION_CALL, shadowOf(screen).getNextStartedActivity().getAction());
                ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
                assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
                // Granting in the shadow application makes a later permission check pass. The
                // result callback is then invoked by hand, since the test itself stands in for the
                // user's answer.
                shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
                screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[]{PackageManager.PERMISSION_GRANTED});
                Intent call = shadowOf(screen).getNextStartedActivity();
                assertEquals(Intent.ACTION_CALL, call.getAction());
                // The URI escapes #, so a code such as *522# is expected as tel:*522%23.
                assertEquals(dialed, call.getData().toString());
            }
        }
        return evenOpened;
    }
}
