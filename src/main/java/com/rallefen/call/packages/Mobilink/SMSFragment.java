/*
 * Shows a grid of fixed package entries with a banner ad, and opens a detail screen for the tapped
 * entry, sometimes after an interstitial ad. onCreateView builds the list with getData, hands it
 * to SmSAdapter, and sets a click listener that packs the chosen entry's fields into an Intent for
 * SmsDetailActivity. That Intent is kept in a field because the interstitial's close callback
 * starts it later, so each click must build it before the ad is shown. One AdRequest serves the
 * banner and every interstitial load.
 */
package com.rallefen.call.packages.Mobilink;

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

public class SMSFragment extends Fragment {
    /**
     * Creates a fragment with no arguments; all of its state is set up in onCreateView.
     */
    public static SMSFragment newInstance() {
        return new SMSFragment();
    }
    GridView gridView;
    SmSAdapter gridAdapterS;
    MainActivity mMainActivity;
    InterstitialAd mInterstitialAd;
    /**
     * Last Intent built by a grid click; the interstitial's close callback starts it, so it always
     * holds the entry tapped most recently.
     */
    Intent intent;
    /**
     * One request object shared by the banner load and each interstitial load or reload.
     */
    AdRequest adRequest;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sms_tel, container, false);
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here. The activity then serves as the Context for the adapter, the
        // interstitial and the detail Intent.
        mMainActivity = (MainActivity) getActivity();
        gridView = (GridView) view.findViewById(R.id.gridViewS);
        gridAdapterS = new SmSAdapter(mMainActivity, R.layout.sms_adapter_tel, getData());
        gridView.setAdapter(gridAdapterS);

        mMainActivity.gridAnimation(gridView);

        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial starts loading at once, so it may be ready by the first even-id tap.
        mInterstitialAd = new InterstitialAd(mMainActivity);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Opening the detail waits until the ad is dismissed; the intent field was filled
                // by the click that showed the ad.
                startActivity(intent);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The item comes from the adapter, so it is the object getData placed at this
                // position.
                SmSDataProvider item = (SmSDataProvider) parent.getItemAtPosition(position);
                // Extra keys must match the names SmsDetailActivity reads; "charges" carries the
                // item's price.
                intent = new Intent(mMainActivity, SmsDetailActivity.class);
                intent.putExtra("detail",item.getDetail());
                intent.putExtra("validity",item.getValidity());
                intent.putExtra("volume",item.getVolume());
                intent.putExtra("charges",item.getPrice());
                intent.putExtra("code",item.getCode());
                intent.putExtra("title",item.getTitle());

                // An ArrayAdapter reports each row's id as its position, so even positions try the
                // interstitial and odd ones open the detail at once. For example, tapping the
                // third entry gives id 2, which is even, so the ad is shown if it has loaded.
                if (id % 2 == 0) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }else {
                        // No ad is ready, so the detail opens directly and a new load begins for a
                        // later tap.
                        startActivity(intent);
                        mInterstitialAd.loadAd(adRequest);
                    }
                } else {
                    startActivity(intent);
                    // Odd ids never show the ad but still request a fresh one.
                    mInterstitialAd.loadAd(adRequest);
                }

            }
        });
        return view;

    }

    /**
     * Returns a new list on each call with 23 entries in display order; an entry's grid position
     * is its place in this sequence, and some lines add more than one entry. All fields are
     * Strings, so non-numeric values such as "No Subscription Charges" are passed on as text, not
     * parsed.
     */
    private ArrayList<SmSDataProvider> getData() {

        final ArrayList<SmSDataProvider> imageItems = new ArrayList<>();

        imageItems.add(new SmSDataProvider("Har 30 Second ", "This offer does not apply on FNF numbers", "6", "Rs. 0.78/30Sec", "30 Days", "*750#"));
        imageItems.add(new SmSDataProvider("Super Daily Offer", "Un-Subscription: *212*4#,Info String: *212*3#", "14", "Jazz+Warid : 300 Mins", "1 Day", "*212#"));         imageItems.add(new SmSDataProvider("Har Din Bundle", "Un-Subscription: *114*4*4#, Status String: *114*4*2#", "21.51", "On-net 500 Minutes + 50 MB", "1 Day", "*114*4#"));
        imageItems.add(new SmSDataProvider("3 Day Bundle", "Un-subscription:  *211*4#, Call Setup fee of R.0.12 will be charged on the first + for each call", "36", "On-net 500 Minutes", "48 hours", "*211#"));
        imageItems.add(new SmSDataProvider("Jazz Haftawar All Rounder Package", "Offer is valid for entire North except Rawalpindi and Islamabad cities.", "84", "Jazz+ Warid: 1000 Mins, Offnet:50, SMS:1000, 250 MB", "7 Days", "*747#"));
        imageItems.add(new SmSDataProvider("Haftawar Offer", "Un-Subscription: *407*4#, Status String: *407*2#, Info String: *407*3#", "85", "1000 Jazz & Warid Minutes , 100 MB, SMS:1000", "7 Days", "*407#"));
        imageItems.add(new SmSDataProvider("J999", "Postpaid Package , Get Bill/Incentive details:Dial *1111#", "999 (Excl. Tax)", "Unlimited* Jazz + Warid Minutes,Offnet: 500 Min , 2000 MB, SMS:1000", "30 Days", "*443#"));
        imageItems.add(new SmSDataProvider("4G SIM offer", "Status Inquiry: *117*89*2#, Info String:*117*89*3#, Un-Subscribe:*117*89*4#", "0", "4GB + 400 Jazz/ Warid Mins & 4000 SMS", "7 Days", "*443*30#"));         imageItems.add(new SmSDataProvider("Weekly All Network Offer", "Info String: *700*3#, Un-Subscription: *700*4# & Status String: *700*2#", "120", "Jazz+Warid:1000 Mins, Off-net:50 Min, 200 MB, SMS: 1000", "7 Days", "*700#"));
        imageItems.add(new SmSDataProvider("Weekly Super Duper", "Bundle Information: *770*3# & Status: *770*2#.", "170", "1500 Min& sms,25 offnet, 1.5 Gb", "7 Days", "*770#"));
        imageItems.add(new SmSDataProvider("Jazz Supreme Hybrid Package ", "Offer is valid only for: Quetta, Mandi Bahauddin, Pishin, Phalia, Dinga", "299", "1000 Min& sms,100 offnet, 100 Mb", "30 Days", "*3500#"));
        imageItems.add(new SmSDataProvider("Monthly Hybrid Bunble", "Un-Subscription: *430*4#, Status String: *430*2#, Info String: *430*3#", "390", "10000 Jazz & Warid Minutes(daily 333 minutes) ,1000 MB, SMS:10000", "30 Days", "*430#"));         imageItems.add(new SmSDataProvider("Monthly Super Duper", "All the free minutes will be posted at the time of subscription and will expire at 23:59 hours of the 30th calander day.", "499", "Jazz+Warid:1500 Mins, Off-net:100 Mins , 2000 MB + 1500 SMS", "30 Days", "*706#"));
        imageItems.add(new SmSDataProvider("Jazz Monthly All Rounder Package", "Limited time offer. Company reserves the right to withdraw the offer at any time", "499", "200 offnet min,1500 sms,all net Calls, 5 Gb data", "30 Days", "*2000#"));
        imageItems.add(new SmSDataProvider("Jazz Gold Monthly Package", "Un-Subscription:  *707*4#", "590", "1800 onnet min&sms, 180 offnet min, 1.8 Gb", "30 Days", "*707#"));
        imageItems.add(new SmSDataProvider("Monthly Super Duper Plus", "All the free minutes will be posted at the time of subscription and will expire at 23:59 hours of the 30th calander day.", "799", "Jazz+Warid:3000 Mins, Off-net:200 Mins + 5000 MB's + 3000 SMS", "30 Days", "*707#"));
        imageItems.add(new SmSDataProvider("LBC KPK", "Available in only: Peshawar, Bajaur Agency, Kurram Agency, Khyber Agency, Charsada, Chakwal, Talagang, Mardan, Jhelum, Mehmand Agency, Taxila, Attock, Mansehra and other areas.", "9.99", "Unlimited Jazz + Warid Minutes,SMS:1500 100 Mb", "1 Day", "*291#"));
        imageItems.add(new SmSDataProvider("Day Bundle(12am-7pm)", "Un-Subscription: *340*4#, Status String: *340*2#", "10", "On-net Unlimited Minutes +20 Mb + 150 SMS", "1 Day (12am-7pm)", "*340#"));         imageItems.add(new SmSDataProvider("Lambi Baat offer", "Call Setup fee of R.0.12 will be charged on the first + for each call", "0", "On-net free after 3 minutes", "Lifetime", "*326#"));         imageItems.add(new SmSDataProvider("Jazz Easy", "Call Setup fee of R.0.12 will be charged on the first + for each call", "No Subscription Charges", "Rs. 2.65/Min, 2.05/SMS  Rs.3.60/MB", "Lifetime", "*305#"));
        imageItems.add(new SmSDataProvider("Jazz Budget", "Call Setup fee of R.0.12 will be charged on the first + for each call", "No Subscription Charges", "Rs. 2.4/Min,  Rs 2.05 incl tax/SMS, Rs.3.60/MB", "Lifetime", "*301#"));         imageItems.add(new SmSDataProvider("Jazz Champion", "Call Setup fee of R.0.12 will be charged on the first + for each call", "No Subscription Charges", "Rs. 1.20 (Incl Tax)/30Sec, Rs.3.60/MB,,  Rs. 1.8 (Incl Tax)/SMS", "Lifetime", "*337#"));
        imageItems.add(new SmSDataProvider("Student Bundle", "Call Setup fee of R.0.12 will be charged on the first + for each call", "3.6", "Unlimited Minutes", "All Day except 6PM to 9Pm", "*3000#"));

        return imageItems;

    }
}
