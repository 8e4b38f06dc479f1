/*
 * Shows one package's details, passed as string extras in the launching Intent, and lets the user
 * dial its activation code as a phone call. Tapping activate first checks the CALL_PHONE
 * permission. If the permission is missing, the tap requests it and returns, and the permission
 * callback clicks the button again once it is granted, so the call goes through without a second
 * tap.
 */
package com.rallefen.call.packages.Zong;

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
import android.widget.TextView;

import com.rallefen.call.packages.R;

public class GDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdetail_tel);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must run before setTitle below, which writes to the action bar that this line installs.
        setSupportActionBar(toolbar);
        setTitle("3G/4G");


        // GFragment's item click sets all six extras; getStringExtra returns null for any key that
        // is absent.
        final String title = getIntent().getStringExtra("title");
        final String detail = getIntent().getStringExtra("detail");
        final String validity = getIntent().getStringExtra("validity");
        final String volume = getIntent().getStringExtra("volume");
        final String charges = getIntent().getStringExtra("charges");
        final String code = getIntent().getStringExtra("code");

        ((TextView) findViewById(R.id.gg_title)).setText(title);
        ((TextView) findViewById(R.id.gg_detail)).setText(detail);
        ((TextView) findViewById(R.id.gg_validity)).setText(validity);
        ((TextView) findViewById(R.id.gg_volume)).setText(volume);
        ((TextView) findViewById(R.id.gg_charges)).setText("Rs." + charges + "/-");
        ((TextView) findViewById(R.id.gg_code)).setText(code);
        // Only a dialable code activates; the placeholder "N/A" of the postpaid plans is just shown.
        findViewById(R.id.bt_activate).setEnabled(code.matches("[0-9*#]+"));


        findViewById(R.id.bt_activate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the call permission ACTION_CALL throws; ask for it, and dial once it is granted.
                if (ContextCompat.checkSelfPermission(GDetailActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(GDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                // The '#' is percent-encoded to %23 so that the tel: URI keeps it as part of the
                // number rather than starting a fragment; for example, *3000# still reaches the
                // dialer whole.
                String ussdCode = code.replace("*", Uri.encode("*"));
                ussdCode = ussdCode.replace("#", Uri.encode("#"));
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + ussdCode));
                startActivity(intent);
            }
        });
    }

    /**
     * Overloads Activity.setTitle(CharSequence); a String argument, as in onCreate, selects this
     * version, which sets the toolbar title.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. When the first requested permission is granted, the
        // click is replayed, and it now passes the permission check and starts the call.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            findViewById(R.id.bt_activate).performClick();
        }
    }
}
