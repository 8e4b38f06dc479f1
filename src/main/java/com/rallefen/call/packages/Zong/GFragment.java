/*
 * Fills a grid with a fixed list of mobile packages and opens GDetailActivity for the one the user
 * taps, showing a banner ad and an interstitial ad along the way. Each click builds an Intent in
 * the shared intent field. On even item ids, the interstitial is shown if it has loaded, and its
 * onAdClosed callback then starts that stored Intent. Otherwise the Intent starts at once and a
 * new interstitial is requested. The hosting activity must be a MainActivity, because onCreateView
 * casts to it.
 */
package com.rallefen.call.packages.Zong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rallefen.call.packages.MainActivity;
import com.rallefen.call.packages.R;

import java.util.ArrayList;

public class GFragment extends Fragment {


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment GFragment.
     */
    public static GFragment newInstance() {
        GFragment fragment = new GFragment();
        return fragment;
    }

    /**
     * Fragments need a public no-arg constructor so the system can recreate them, for example
     * after a configuration change; newInstance simply calls it.
     */
    public GFragment() {
        // Required empty public constructor
    }

    GridView gridView;
    GAdapter gridAdapterG;
    MainActivity mMainActivity;
    /**
     * Written by the click listener and read later by the ad listener's onAdClosed, so it holds
     * the most recently tapped item's Intent.
     */
    Intent intent;
    InterstitialAd mInterstitialAd;
    AdRequest adRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_g_tel, container, false);
        // Throws ClassCastException if the fragment is hosted by any other activity; the same
        // reference is the context that GAdapter casts to Activity.
        mMainActivity = (MainActivity) getActivity();
        gridView = (GridView) view.findViewById(R.id.gridViewG);
        gridAdapterG = new GAdapter(mMainActivity, R.layout.g_adapter_tel, getData());
        gridView.setAdapter(gridAdapterG);
        mMainActivity.gridAnimation(gridView);

        /*Advertisement*/
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        // This one request object is reused for the banner and for every interstitial load below.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        /*Interstial Ad*/
        mInterstitialAd = new InterstitialAd(mMainActivity);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(adRequest);
        // Runs after the user dismisses the interstitial; the detail screen opens only then, using
        // the Intent stored by the latest click.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(intent);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {

                GDataProvider item = (GDataProvider) parent.getItemAtPosition(position);
                // These extra keys must match the ones read in GDetailActivity.onCreate; the price
                // goes under "charges", which that screen shows as "Rs.<charges>/-".
                intent = new Intent(mMainActivity, GDetailActivity.class);
                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());

                // For an ArrayAdapter the item id equals the position, so the tiles at positions
                // 0, 2, 4 and so on take the ad path, while 1, 3, 5 and so on open directly. For
                // example, tapping the first tile shows the ad if one is ready.
                if (id % 2 == 0) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        // No ad is ready, so the details open now and another ad is requested so
                        // that a later even tap can show it.
                        startActivity(intent);
                        mInterstitialAd.loadAd(adRequest);
                    }
                } else {
                    startActivity(intent);
                    // Odd ids skip the ad, but still request one so that it is ready for the next
                    // even tap.
                    mInterstitialAd.loadAd(adRequest);
                }


            }
        });
        return view;
    }

    /**
     * Builds a new list on each call, so each onCreateView gets fresh items; the entries are
     * ordered by their third argument, rising numerically from "3" to "1500".
     */
    private ArrayList<GDataProvider> getData() {
        final ArrayList<GDataProvider> imageItems = new ArrayList<>();
        imageItems.add(new GDataProvider("Student Bundle", "The offer will not auto-recursive.", "3", "Onnet Min:120", "Next 2 hours", "*3000#"));
        imageItems.add(new GDataProvider("Super Student Bundle", "Bundle is not auto recursive", "5", "Onnet Min:Unlimited,MBs:30", "2 Hours", "*5555#"));
        // This code has no leading '*' but still matches the [0-9*#]+ check in GDetailActivity, so
        // its activate button is enabled.
        imageItems.add(new GDataProvider("Full Gup", "The offer will be auto-recursive.", "5", "Onnet Min:75,SMS:100, 30 MB Whatsapp", "Midnight same day", "118*1#"));
        imageItems.add(new GDataProvider("Sixer Plus", "The offer will be auto-recursive.", "8", "Onnet Min:Unlimited,SMS:500, 1 MB", "Midnight same day", "*666#"));
        imageItems.add(new GDataProvider("Shandaar Offer", "The offer will not be auto-recursive and will expire at midnight", "8", "Onnet Min:Unlimited,SMS:500,MBs:50", "1 Day", "*999#"));
        imageItems.add(new GDataProvider("Hello", "The offer will be auto-recursive.", "8", "Onnet Min,SMS:100, 50 MBs Facebook", "Midnight same day", "*2200*1#"));
        imageItems.add(new GDataProvider("Flutter", "The offer will be auto-recursive.", "8", "Onnet Min:90,SMS:100, 1 MB", "Midnight same day", "*369#"));
        imageItems.add(new GDataProvider("Non Stop Offer", "The offer will be auto-recursive.", "10", "Onnet Min:Unlimited", "Midnight same day", "*777#"));
        imageItems.add(new GDataProvider("Perfect package", "The offer will be auto-recursive.", "12", "Onnet Min:Unlimited, SMS:500,MBs:40", "Midnight same day", "*118*2#"));
        imageItems.add(new GDataProvider("Zong Unlimited Daily", "Daily Offer subs will get 1 MB mobile internet", "12", "Zong to Zong Unlimited Calls", "Midnight same day", "*522#"));
        imageItems.add(new GDataProvider("Daily Mehran", "These offers are available in entire Sindh province except Karachi", "12.86", "Unlimited Calls, SMS:500,MBS:25", "1 day (Till 12:00 night)", "*2345#"));
        imageItems.add(new GDataProvider("Zong Unlimited Weekly", "Weekly Offer subscriber will get an additional incentive of 150 SMS/day", "63", "Zong to Zong Unlimited Calls", "7 Days", "*522#"));
        imageItems.add(new GDataProvider("Weekly Mehran", "These offers are available in entire Sindh province except Karachi", "64.34", "Unlimited Calls, SMS:500/day,MBS:200", "7 Days", "*2345#"));
        imageItems.add(new GDataProvider("Shandaar Haftawaar Offer", "The offer will not be auto-recursive and will expire at midnight", "75", "Onnet Min,SMS:1000,Offnet Min:50 MBs:350", "7 Days", "*7#"));
        imageItems.add(new GDataProvider("All-in-1 Weekly", "Unsub weekly150", "113.66", "Onnet Min:500+Offnet min:40+SMS,MBs:500", "7 Days", "*6464#"));
        imageItems.add(new GDataProvider("Combo Pack", "With Combo Pack, meet both your data and voice calling.", "200", "Get 3,000 MB and 50 All-network minutes for 15 days.", "15 Days", "*15#"));
        imageItems.add(new GDataProvider("Monthly Mehran", "These offers are available in entire Sindh province except Karachi", "223.00", "Unlimited Calls, SMS:500/day,MBS:1000", "30 Days", "*2345#"));
        imageItems.add(new GDataProvider("Zong Unlimited Monthly", "Monthly Offer subscribers will also get 500 SMS/day", "225", "Zong to Zong Unlimited Calls", "30 Days", "*522#"));
        // The last argument is "N/A" here and for Z500, Z900 and Z1500 instead of a dial string; a
        // code like that fails GDetailActivity's [0-9*#]+ check, so its activate button stays
        // disabled.
        imageItems.add(new GDataProvider("Z300", "Minimum Security Deposit Rs.1000", "300", "Onnet Min,SMS:500,Offnet Min:100, MBs:1000", "Monthly", "N/A"));
        imageItems.add(new GDataProvider("All-in-1 Monthly", "To facilitate customers, All-in-1 Bundles are auto renewable,Unsub monthly500", "378.85", "Onnet Min:1500+Offnet min:150+SMS,MBs:1500", "30 Days", "*6464#"));
        imageItems.add(new GDataProvider("Shandaar Mahana Offer", "This is an auto-recursive offer", "473.14", "Onnet Min,SMS,MBs:1000,Offnet Min:100", "30 Days", "*1000#"));
        imageItems.add(new GDataProvider("Z500", "Minimum Security Deposit Rs.1000", "500", "Onnet Min:1500,Offnet Min:250, MBs:2000,SMS:1000", "Monthly", "N/A"));
        imageItems.add(new GDataProvider("Supreme Offer", "Recharge Required Rs 750,Send 'unsub 750' to 6464 to unsubscribe Supreme offer.", "568.28", "Onnet Min,SMS,MBs:3000, Offnet Min:300", "30 Days", "*3030#"));
        imageItems.add(new GDataProvider("Z900", "Minimum Security Deposit Rs.2000", "900", "Onnet Min:Unlimited,Offnet Min:500, MBs:4000,SMS:2000", "Monthly", "N/A"));
        imageItems.add(new GDataProvider("Z1500", "Minimum Security Deposit Rs.3000", "1500", "Onnet Min:Unlimited,Offnet Min:800, MBs:8000,SMS:4000", "Monthly", "N/A"));

        return imageItems;
    }
}
