package com.aldelia.voicesearch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ButtonClickListener;
import app.ui.PlayStoreClickListener;
import app.ui.PrivacyPolicyClickListener;
import app.ui.ShareClickListener;

/**
 * Class to show info about the app.
 */
public class AboutActivity extends AppCompatActivity {
    /**
     * Passed as the second argument of the ButtonClickListener on the more-apps button.
     */
    public static final int MORE_APPS_ID = 0;
    /* -----------------------------------------------------------------------> Overridden Method.
     * On Create Activity To Set Views Accordingly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        /* $Member $Object $Variables
         */
        PackageInfo packageInfo;

        /* $Superclass Method To Call Before Any Task. */
        super.onCreate(savedInstanceState);

        /* $Method To Set the Content View */
        setContentView(R.layout.activity_about);

        /* $Fetching Current Application Version */
        Context context = getApplicationContext();
        try {
            // Flag 0 asks for no extra fields; versionName is part of the basic package info. The
            // lookup uses this app's own package name.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Null marks a failed lookup, so the version text below checks it instead of
            // dereferencing it.
            packageInfo = null;
        }

        /* $Select The Version Name */
        ((TextView) findViewById(R.id.versionName)).setText(
                getResources().getString(R.string.version) + " "
                        + (packageInfo != null ? packageInfo.versionName : null));

        /* $System Code To Invoke Action Performed By Views. */
        findViewById(R.id.privacyPolicy).setOnClickListener(
                new PrivacyPolicyClickListener(AboutActivity.this));
        findViewById(R.id.shareApp).setOnClickListener(new ShareClickListener(AboutActivity.this));

        findViewById(R.id.more_apps).setOnClickListener(
                new ButtonClickListener(AboutActivity.this, MORE_APPS_ID));
        findViewById(R.id.alexa_app).setOnClickListener(new PlayStoreClickListener(AboutActivity.this));
    }
    /* ------------------------------------------------------------------------->$ End Of onCreate Method. */

    /*-----------------------------------------------------------------------------> End Of Class. */
}
/*----------------------------------------------------------------------------> End Of File. */
