/*
 * Sets up a pager with one page per operator. The adapter builds each page's fragment by its
 * position and takes the page count and titles from the operators array, so that array must stay
 * in step with getItem's switch. gridAnimation gives any grid handed to it a staggered fade-in.
 */
package com.rallefen.call.packages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.GridView;

import com.rallefen.call.packages.Mobilink.SMSFragment;
import com.rallefen.call.packages.Ufone.OffersFragment;
import com.rallefen.call.packages.Zong.GFragment;

/**
 * The start: one page per operator (Mobilink, Ufone, Zong), each a fragment with its grid of
 * packages.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // It is final so the anonymous adapter can read it; its length is the page count, so an
        // array of three gives positions 0, 1 and 2.
        final String[] titles = getResources().getStringArray(R.array.operators);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return SMSFragment.newInstance();
                    case 1:
                        return new OffersFragment();
                    // Position 2 falls here and gets a GFragment, as would any higher position
                    // that a longer titles array would add.
                    default:
                        return GFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    /** Lets the grid's cells fade in, one after another, when it is laid out. */
    public void gridAnimation(GridView grid) {
        // The controller only prepares the animation, which plays at the grid's next layout; each
        // cell starts half the fade's duration after the one before, the controller's default
        // delay of 0.5.
        grid.setLayoutAnimation(new LayoutAnimationController(
                AnimationUtils.loadAnimation(this, android.R.anim.fade_in)));
    }
}
