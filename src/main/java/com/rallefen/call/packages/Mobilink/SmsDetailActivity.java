/*
 * Shows one package's fields, passed as Intent extras by SMSFragment, and dials its code when the
 * activate button is tapped. Dialing needs the phone-call permission: without it the button only
 * requests the permission, and onRequestPermissionsResult clicks the button again once it is
 * granted, so the dial always runs through the same listener.
 */
package com.rallefen.call.packages.Mobilink;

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

import com.rallefen.call.packages.MainActivity;
import com.rallefen.call.packages.R;

public class SmsDetailActivity extends AppCompatActivity {
    MainActivity mMainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_detail_tel);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Goes to the String overload below, which needs setSupportActionBar to have run first or
        // the support action bar would be null.
        setTitle("Pacakge Detail");

        Intent myIntent = getIntent(); // gets the previously created intent
        final String title = myIntent.getStringExtra("title");
        String detail = myIntent.getStringExtra("detail");
        String validity = myIntent.getStringExtra("validity");
        String volume= myIntent.getStringExtra("volume");
        String charges = myIntent.getStringExtra("charges");
        // final so the click listener can read it.
        final String code = myIntent.getStringExtra("code");

        TextView textView = (TextView) findViewById(R.id.sms_title);
        textView.setText(title);

        textView = (TextView) findViewById(R.id.sms_detail);
        textView.setText(detail);

        textView = (TextView) findViewById(R.id.sms_validity);
        textView.setText(validity);

        textView = (TextView) findViewById(R.id.sms_volume);
        textView.setText(volume);

        textView = (TextView) findViewById(R.id.sms_charges);
        // Adds the currency text, e.g. "120" shows as "Rs.120/-".
        textView.setText("Rs."+charges+"/-");

        textView = (TextView) findViewById(R.id.sms_code);
        textView.setText(code);

        Button btActive = (Button) findViewById(R.id.bt_activate);
        btActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the call permission ACTION_CALL throws; ask for it, and dial once it is granted.
                if (ContextCompat.checkSelfPermission(SmsDetailActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1; the result handler does not check it.
                    ActivityCompat.requestPermissions(SmsDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                // A raw # would begin a URI fragment and cut the code short, so it is escaped;
                // e.g. *212# becomes *212%23.
                String ussdCode = code.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + ussdCode));
                startActivity(intent);
            }
        });

    }

    /**
     * Overloads Activity.setTitle(CharSequence); only calls with a String argument reach it, and
     * they change the toolbar title.
     */
    public void setTitle(String s) {
        getSupportActionBar().setTitle(s);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is cancelled; a denial does nothing, and a
        // grant replays the click, which now passes the check and dials.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            findViewById(R.id.bt_activate).performClick();
        }
    }
}
