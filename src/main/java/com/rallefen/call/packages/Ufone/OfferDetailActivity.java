/*
 * Shows one offer's details, which arrive as string extras, and lets the user dial its code as a
 * phone call to activate it. onCreate fills six text views and enables the activate button only
 * for codes made of digits, '*' and '#'. A click first checks the call permission. If the
 * permission is missing, the click requests it, and onRequestPermissionsResult replays the click
 * once it is granted, so the dial step runs only with the permission held.
 */
package com.rallefen.call.packages.Ufone;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rallefen.call.packages.R;

public class OfferDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_detail_tel);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Offers");

        final String title ,detail, validity, volume, charges, code;
        title = getIntent().getStringExtra("title");
        detail = getIntent().getStringExtra("detail");
        validity = getIntent().getStringExtra("validity");
        volume = getIntent().getStringExtra("volume");
        charges = getIntent().getStringExtra("charges");
        code = getIntent().getStringExtra("code");

        final TextView offer_title, offer_detail, offer_validity, offer_volume, offer_charges, offer_code;
        final Button bt_activatePackage;

        offer_title = (TextView) findViewById(R.id.offer_title);
        offer_detail = (TextView) findViewById(R.id.offer_detail);
        offer_validity = (TextView) findViewById(R.id.offer_validity);
        offer_volume = (TextView) findViewById(R.id.offer_volume);
        offer_charges = (TextView) findViewById(R.id.offer_charges);
        offer_code = (TextView) findViewById(R.id.offer_code);
        bt_activatePackage = (Button) findViewById(R.id.bt_activate);

        offer_title.setText(title);
        offer_detail.setText(detail);
        offer_validity.setText(validity);
        offer_volume.setText(volume);
        // A charges extra of "80" shows as "Rs.80/-".
        offer_charges.setText("Rs."+charges+"/-");
        // The pattern checked below accepts "300" as well as "*5678#". It rejects "N/A" and any
        // text with letters or spaces, which leaves the button disabled.
        offer_code.setText(code);
        // Only a dialable code activates; a placeholder such as "N/A" or an instruction is just shown.
        bt_activatePackage.setEnabled(code.matches("[0-9*#]+"));

        bt_activatePackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the call permission ACTION_CALL throws; ask for it, and dial once it is granted.
                if (ContextCompat.checkSelfPermission(OfferDetailActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is not checked again in onRequestPermissionsResult, which
                    // reacts to whatever result arrives.
                    ActivityCompat.requestPermissions(OfferDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                // '*' and '#' must be encoded for the tel: URI to dial the USSD code
                String ussdCode = code.replace("*", Uri.encode("*"));
                // Uri.encode leaves '*' unchanged and turns '#' into "%23", so "*5678#" becomes
                // "tel:*5678%23". An unescaped '#' would begin a URI fragment and drop out of the
                // number.
                ussdCode = ussdCode.replace("#", Uri.encode("#"));
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:"+ussdCode));
                startActivity(intent);
            }
        });
    }

    /**
     * This writes to the support action bar, so it works only after setSupportActionBar has run,
     * as it does in onCreate.
     */
    public void setTitle(String title){
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was cancelled, so nothing is dialled. After a
        // grant, clicking the button again re-enters the listener, which now passes the permission
        // check.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            findViewById(R.id.bt_activate).performClick();
        }
    }
}
