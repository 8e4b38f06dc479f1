/*
 * Builds a fixed list of offers, shows it in a grid with a banner ad, and opens the detail screen
 * for a tapped offer, sometimes after an interstitial ad. onCreateView inflates the layout, fills
 * the adapter from getData, and loads both ads with one shared request. It then wires two
 * listeners that share the intent field. The item click builds the intent and either shows the
 * interstitial or starts the activity at once. The ad's close handler starts whichever intent was
 * stored last. The hosting activity must be MainActivity, because it is cast to that type.
 */
package com.rallefen.call.packages.Ufone;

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

public class OffersFragment extends Fragment {

    GridView gridView;
    OfferAdapter offerAdapter;
    /**
     * Each item click writes this field and onAdClosed reads it, so the detail screen opened after
     * an ad is the offer tapped last.
     */
    Intent intent;
    /**
     * One instance is created per view. It is reloaded after each direct launch of the detail
     * screen so an ad can be ready for a later tap.
     */
    InterstitialAd mInterstitialAd;
    MainActivity mMainActivity;
    /**
     * One request is built per view and reused for the banner and for every interstitial load.
     */
    AdRequest adRequest;

    /**
     * The public no-argument constructor lets the platform recreate the fragment.
     */
    public OffersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View header = inflater.inflate(R.layout.fragment_others_tel, container, false);

        // This cast throws ClassCastException if the host is not MainActivity. The same reference
        // becomes the adapter's context, which the adapter itself casts to Activity.
        mMainActivity = (MainActivity) getActivity();
        gridView = (GridView) header.findViewById(R.id.gridViewO);
        // getData builds a new list on each call, so the grid shows the entries in the order they
        // are added there.
        offerAdapter = new OfferAdapter(mMainActivity, R.layout.offer_adapter_tel, getData());
        gridView.setAdapter(offerAdapter);
        mMainActivity.gridAnimation(gridView);

        adRequest = new AdRequest.Builder().build();
        // Banner ad
        AdView mAdView = (AdView) header.findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        // Interstitial Ad

        mInterstitialAd = new InterstitialAd(mMainActivity);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(adRequest);

        // The listener is attached after loadAd is called. onAdClosed starts the intent from the
        // click that called show, since the click stores the intent before showing the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(intent);
            }

        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // getItemAtPosition returns the adapter's item,
                                                // which is the same OfferDataProvider object the row
                                                // was bound from.
                                                OfferDataProvider offerObj = (OfferDataProvider)parent.getItemAtPosition(position);

                                                // The extra keys must match the names
                                                // OfferDetailActivity reads; the price travels under
                                                // the key "charges".
                                                intent = new Intent(mMainActivity, OfferDetailActivity.class);
                                                intent.putExtra("detail", offerObj.getDetail());
                                                intent.putExtra("validity", offerObj.getValidity());
                                                intent.putExtra("volume", offerObj.getVolume());
                                                intent.putExtra("charges", offerObj.getPrice());
                                                intent.putExtra("code", offerObj.getCode());
                                                intent.putExtra("title", offerObj.getTitle());

                                                // Show the interstitial for every other item, if it is ready
                                                if(id %2==0)
                                                {
                                                    // ArrayAdapter reports an item's id as its position,
                                                    // so taps on positions 0, 2, 4 and so on reach this
                                                    // branch. For example, the third offer, at position
                                                    // 2, shows the ad if it has finished loading, and
                                                    // the detail screen then opens from onAdClosed.
                                                    if(mInterstitialAd.isLoaded())
                                                        mInterstitialAd.show();
                                                    else
                                                    {
                                                        // With no ad ready, the detail screen opens at once
                                                        // and a fresh load starts, so a later even-position
                                                        // tap may get an ad.
                                                        startActivity(intent);
                                                        mInterstitialAd.loadAd(adRequest);
                                                    }}
                                                else
                                                {
                                                    // Odd positions such as 1 or 3 never show the ad.
                                                    // They open the detail screen directly and also
                                                    // request a new ad.
                                                    startActivity(intent);
                                                    mInterstitialAd.loadAd(adRequest);
                                                }
                                            }
                                        }
        );

        return header;
    }


    /**
     * Returns a new list of hard-coded offers, each built from six strings. Some titles, such as
     * "Din Bhar Offer" and "Super Card", are added twice, and the list keeps both as separate grid
     * items.
     */
    private ArrayList<OfferDataProvider> getData()
    {
        final ArrayList<OfferDataProvider> listPackages = new ArrayList<>();
        OfferDataProvider PackageObject;

        // PackageObject is reassigned for every entry. The list keeps the earlier objects because
        // add stores each reference before the next assignment.
        PackageObject = new OfferDataProvider("30 Paisa Offer", "Additional charges of 15 paisa per call will be charged."+
                "Ucircle is not available with this offer", "0", "30 Paisa/30 Sec", "Unlimited", "*3030#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Super Sasta Package", "Additional charges of 15 paisa per call will be charged.", "0.85", "Rs.0.85+tax/30 sec", "24 Hours", "*5678#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("UWon", "Additional charges of 15 paisa per call will be charged."+
                "Ucircle is not available with this offer", "2", "Rs.2/min on all network", "Unlimited", "*444*1#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Uth Student Offer", "Additional charges of 15 paisa per call will be charged."+
                "Ucircle is not available with this offer", "3", "Ufone to Ufone Rs.0.75/Hour", "24 Hours", "*202#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Super 5 Offer", "Additional charges of 15 paisa per call will be charged.", "5", "Unlimited calls to Ufone, PTCL, Vfone+Unlimited SMS(valid from 5am-5pm)", "24 Hours", "*5252#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("3 pe 3", "Additional charges of 15 paisa per call will be charged.", "5", "Unlimited calls for 3 hours to all ufone, PTCL, vfone numbers(except 5pm-9pm)", "3 Hours from Subscription", "*343#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Ufone Power Hour", "This Offer is available on all prepaid packages", "6", "60 Min, Sms& Mb", "1 Hours", "*99#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Din Bhar Offer", "Additional charges of 15 paisa per call will be charged.", "7", "Unlimited calls to all Ufone, PTCL and Vfone numbers from 9am-5pm", "24 Hours", "*445#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Ufone 24 Ghantay Package", "Offer is valid from time of subscription to 12 AM of the same day.", "8.99", "68400 Min, Sms& Mb", "1 Day", "*5700#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Super Call Offer", "Additional charges of 15 paisa per call will be charged.Ucircle is not available with this offer", "10", "Rs.3.89/hour Ufone to Ufone", "24 Hours", "*45#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("24 Ghanty Offer", "Additional charges of 15 paisaper call will be charged.", "11.99", "Unlimited on-net minutes.", "24 Hours", "*2424#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Daily Pakistan Offer", "Additional charges of 15 paisa per call will be charged.", "18", "Unlimited on-net minutes+Unlimited MBs", "24 Hours", "*888#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Super Recharge Offer", "This offer is only for prepaid customers", "43 ", "Ufone, PTCL and Vfone:300 min, Offnet:10 min, SMS & Mb's:300", "2 Days", "300" );
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Power Pack (Asli Chapphar Phar Offer)", "Additional charges of 15 paisa per call will be charged.", "80", "100 on-net mins+100 SMS+1000 MBs", "7 Days", "*5050#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Weekly Pakistan Offer", "Additional charges of 15 paisa per call will be charged.", "100", "Unlimited on-net minutes+100 MBs", "7 Days", "*8888#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Ufone Super Minutes Package", "You can go to any retailer and load Rs. 100 for Super Minutes Package", "100", "75 Offnet Min", "7 Days", "N/A");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Din Bhar Offer", "Additional charges of 15 paisa per call will be charged.", "150", "Unlimited calls to all Ufone, PTCL and Vfone numbers from 9am-5pm", "Daily", "*4455#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Mini Super Card", "This offer is only for prepaid customers", "299 ", "Ufone, PTCL and Vfone:500 min, Offnet:75 min, SMS & Mb's:500", "15 Days", "N/A" );
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Monthly Pakistan Offer", "Additional charges of 15 paisa per call will be charged.", "418", "Unlimited calls to all Ufone, PTCL and Vfone numbers+ 400 MBs", "30 Days", "*8888#");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Super Card", "Additional charges of 15 paisa per call will be charged.", "499", "1000-net minutes+1000 SMS+150 off-net min+1000 MB", "30 Days", "Load Ufone Super Card");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Super Card", "This offer is only for prepaid customers", "520 ", "Ufone, PTCL and Vfone:1000 min, Offnet:150 min, SMS & Mb's:1000", "30 Days", "N/A" );
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Super Card Plus", "Additional charges of 15 paisa per call will be charged.", "599", "1200-net minutes+1200 SMS+200 off-net min+1200 MB", "30 Days", "Load Ufone Super Card");
        listPackages.add(PackageObject);

        PackageObject = new OfferDataProvider("Postpay Super Load", "Additional charges of 15 paisa per call will be charged.", "999", "2000 on-net min+2000 SMS+2000 MBs+300 off-net mins", "3 Hours from Subscription", "*6699#");
        listPackages.add(PackageObject);

        // The list holds 23 offers. Position 0 is the first one added, so the even positions in
        // the click handler begin with "30 Paisa Offer".
        return listPackages;
    }
}
