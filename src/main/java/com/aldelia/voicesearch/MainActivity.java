package com.aldelia.voicesearch;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.AdInitListener;
import app.ui.AppFilterClickListener;
import app.ui.AppLinks;
import app.ui.CardAdapter;
import app.ui.ContactFilterClickListener;
import app.ui.MapOrStoreItemClickListener;
import app.ui.NativeAdListener;
import app.ui.ResultCallbacks;
import app.ui.RewardedAdListener;
import app.ui.WebSearchItemClickListener;

import app.model.AppEntry;
import app.model.ContactEntry;

/**
 * <h1>Main Screen.</h1>
 * <p>Lets the user pick a search service and speak the query.</p>
 */
public class MainActivity extends AppCompatActivity implements ResultCallbacks {
    public static final int INITIAL_STATE = 0;

    /**
     * Launchable installed applications.
     */
    public List<AppEntry> installedApps;

    /**
     * Contacts read from the phone.
     */
    public List<ContactEntry> contacts;

    /*Views*/
    public TextView suggestionView;
    /**
     * Exactly one of listView and recyclerView is meant to be visible. onBackPressed decides
     * between closing the list and leaving the activity by listView's visibility alone.
     */
    public ListView listView;
    public RecyclerView recyclerView;
    /**
     * Loader of the native ad.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd ad;
    public MaxRewardedAd rewardedAd;
    /**
     * Type of search [0-20].
     */
    public int searchType;

    public int retryAttempt;

    /**
     * Application Main Method on Entry point.
     *
     * @param savedInstanceState to track saved instance values.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        /* Member Method From SuperClass To Call. */
        super.onCreate(savedInstanceState);

        /* $setting Layout View For The Activity. */
        setContentView(R.layout.activity_main);

        /* $Asking Phone Call And Contacts Permissions At Starting. */
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS}, 111);

        /* $Initialize Listview. */
        listView = findViewById(R.id.ListView);
        /* $Make Listview Un Visible. */
        listView.setVisibility(View.GONE);
        /* $Initialize Textview. */
        suggestionView = findViewById(R.id.suggestion);
        /* $Make Suggestion TextView Un Visible. */
        suggestionView.setVisibility(View.GONE);


        // Home grid of service cards; it is hidden whenever a result list is shown and restored by
        // back or restart.
        recyclerView = findViewById(R.id.recyclerViewItemList);
        List<ApplicationInfo> packages =
                getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        /* $Initialize List To Store Installed Applications. */
        installedApps = new ArrayList<>();
        /* $For Loop To Collect Launchable Applications. */
        for (ApplicationInfo packageInfo : packages) {
            // Packages with no launch intent are skipped, so every AppEntry holds an intent that
            // can be started. The intent is looked up a second time for the entry itself.
            if (getPackageManager().getLaunchIntentForPackage(packageInfo.packageName) == null) continue;
            /* The Application Is Launchable */
            installedApps.add(new AppEntry(packageInfo.loadLabel(getPackageManager()).toString(),
                    getPackageManager().getLaunchIntentForPackage(packageInfo.packageName),
                    packageInfo.packageName, packageInfo.loadIcon(getPackageManager())));
        }

        /* Start The Ad SDK. */
        MobileAds.initialize(this, AdInitListener.INSTANCE);

        /* Initialize Native Ads */
        FrameLayout adContainerView = findViewById(R.id.linearNativeAdView);
        // The loader is released in onDestroy; keep that call if the loader is created anywhere
        // else.
        nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", this);
        // The listener is set before loadAd so the result of this load reaches it.
        nativeAdLoader.setNativeAdListener(new NativeAdListener(MainActivity.this, adContainerView));
        // Load starts immediately; the ad is shown in adContainerView by the listener, not here.
        nativeAdLoader.loadAd();

        /* Initialize rewarded AD */
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        // Set once at creation; showRewardedAd relies on this listener already being attached when
        // the ad is shown.
        rewardedAd.setListener(new RewardedAdListener(MainActivity.this));
        rewardedAd.loadAd();

        /* RecyclerView With Grid Layout For the btn home. */
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(MainActivity.this, 3);
        // Three cards per row.
        recyclerView.setLayoutManager(layoutManager);
        /* Adapter for Recycler home. */
        CardAdapter adapter = new CardAdapter(MainActivity.this, MainActivity.this);
        // CardAdapter gets this activity twice, as context and as ResultCallbacks.
        recyclerView.setAdapter(adapter);
    }
    /* ------------------------------------------------------------------------------->$ End Of onCreate Method. */


    /** A spoken result was chosen: the rewarded ad shows first when one is ready. */
    @Override public void onResultSelected() {
        showRewardedAd();
    }

    /* -------------------------------------------------------------------------------->$ Start Of Showing Rewarded Ad. */
    public void showRewardedAd() {
        // Until the rewarded ad has loaded, a call here does nothing rather than showing an empty
        // ad.
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
    }

    /**
     * <h1>Receive Voice Input onActivityResult</h1>
     * <p> Method to perform the action with the voice result got from user Voice.
     * and display the action as per the case is.
     * results [ArrayList] [List Of Words got from Voice Search]</p>
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /* $Member $Variable */
        String url;

        /* $Super Class To Be Called. */
        super.onActivityResult(requestCode, resultCode, data);

        /* $RECOGNIZE SPEECH ACTIVITY REQUEST CODE --1234 */
        if (requestCode == 1234 && resultCode == RESULT_OK && null != data) {
            /* List Of Words Recognized From Speech. */
            final ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            /* $Execute The Designated Case Defined For A Specific Search Type. */
            switch (searchType) {
                /* $Search Via Google. */
                case 0:
                    // Web cases only choose a URL prefix and break; after the switch,
                    // showSearchResults hands that prefix with the spoken results to
                    // WebSearchItemClickListener.
                    url = "https://www.google.com/search?q=";
                    break;
                /* $Search Via You-Tube. */
                case 1:
                    url = "https://www.youtube.com/results?search_query=";
                    break;
                /* $Search Via Facebook. */
                case 2:
                    url = "https://www.facebook.com/search/top/?q=";
                    break;
                /* $Search Via Netflix. */
                case 3:
                    url = "https://www.netflix.com/search/";
                    break;
                /* $Search Via DuckDuckGo. */
                case 4:
                    url = "https://duckduckgo.com/?q=";
                    break;
                /* $Search Via Twitter. */
                case 5:
                    url = "https://twitter.com/search?q=";
                    break;
                /* $Action to perform If Choice Is Open Any Application */
                case 6: {
                    /* $Set List View in Case of Possible Applications Available. */
                    listView.setAdapter(new ArrayAdapter<>(this, R.layout.linear_text_layout, R.id.textView, results));
                    /* $Make Recycler Home Gone And Change Visibility. */
                    recyclerView.setVisibility(View.GONE);
                    /* Show Suggestion Textview With List View. */
                    suggestionView.setVisibility(View.VISIBLE);
                    /* $Make Visible ListView In Visible State */
                    listView.setVisibility(View.VISIBLE);
                    /* $List Listener to perform everything*/
                    listView.setOnItemClickListener(new AppFilterClickListener(this, results));
                }
                // Return, not break: this case has set its own list listener, and falling through
                // to showSearchResults would replace it with a web-search listener.
                return;
                /* $ Action to perform If Choice Is Opening Contact. */
                case 7: {
                    /* $Set Adapter With Results Got From Speech In List View. */
                    listView.setAdapter(new ArrayAdapter<>(this, R.layout.linear_text_layout, R.id.textView, results));

                    /* $Make Recycler Home Gone And Change Visibility. */
                    recyclerView.setVisibility(View.GONE);
                    /* $Make Textview In Visible State. */
                    suggestionView.setVisibility(View.VISIBLE);
                    /* $Make Visible ListView In Visible State */
                    listView.setVisibility(View.VISIBLE);
                    /* $Listener For ListView To Perform Specific Action */
                    listView.setOnItemClickListener(new ContactFilterClickListener(this, results));
                }
                // Return for the same reason as case 6: the contact listener must not be
                // overwritten by the web-search one.
                return;
                /* $Search Via Amazon. */
                case 8:
                    // Only the host changes by country; every host gets the same
                    // "/s?field-keywords=" path appended.
                    // The SIM country comes as an ISO code, so the comparisons below ignore case.
                    String country = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
                            .getSimCountryIso();
                    url = (country.equalsIgnoreCase("US") ? "https://amazon.com" :
                            country.equalsIgnoreCase("IN") ? "https://amazon.in" :
                                    country.equalsIgnoreCase("AU") ? "https://amazon.com.au" :
                                            country.equalsIgnoreCase("AT") ? "https://amazon.at" :
                                                    country.equalsIgnoreCase("BR") ? "https://amazon.com.br" :
                                                            country.equalsIgnoreCase("CA") ? "https://amazon.ca" :
                                                                    country.equalsIgnoreCase("CN") ? "https://amazon.cn" :
                                                                            country.equalsIgnoreCase("CZ") ? "https://amazon.cz" :
                                                                                    country.equalsIgnoreCase("EG") ? "https://egypt.souq.com" :
                                                                                            country.equalsIgnoreCase("FR") ? "https://amazon.fr" :
                                                                                                    country.equalsIgnoreCase("DE") ? "https://amazon.de" :
                                                                                                            country.equalsIgnoreCase("IT") ? "https://amazon.it" :
                                                                                                                    country.equalsIgnoreCase("JP") ? "https://amazon.co.jp" :
                                                                                                                            country.equalsIgnoreCase("KW") ? "https://uae.souq.com/kw-en" :
                                                                                                                                    country.equalsIgnoreCase("MX") ? "https://amazon.com.mx" :
                                                                                                                                            country.equalsIgnoreCase("NL") ? "https://amazon.nl" :
                                                                                                                                                    country.equalsIgnoreCase("PL") ? "https://amazon.pl" :
                                                                                                                                                            country.equalsIgnoreCase("SA") ? "https://saudi.souq.com" :
                                                                                                                                                                    country.equalsIgnoreCase("SG") ? "https://amazon.sg" :
                                                                                                                                                                            country.equalsIgnoreCase("ES") ? "https://amazon.es" :
                                                                                                                                                                                    country.equalsIgnoreCase("AE") ? "https://uae.souq.com" :
                                                                                                                                                                                            country.equalsIgnoreCase("GB") ? "https://amazon.co.uk" :
                                                                                                                                                                                                    "https://amazon.com/global") + "/s?field-keywords=";
                    break;
                /* $Search Via eBay. */
                case 9:
                    url = "https://www.ebay.com/sch/items/?_nkw=";
                    break;
                /* $Search Via Bing. */
                case 10:
                    url = "https://www.bing.com/search?q=";
                    break;
                /* $Search Via Merriam-Webster. */
                case 11:
                    url = "https://www.merriam-webster.com/dictionary/";
                    break;
                /* $Search Via Images. */
                case 12:
                    url = "https://www.google.com/search?tbm=isch&q=";
                    break;
                /* $Open Play Store.
                 * $ListView Will be shown with selectable options.
                 */
                case 13: {
                    // Same list setup as the other list cases; only the click listener below
                    // differs.
                    listView.setAdapter(new ArrayAdapter<>(this, R.layout.linear_text_layout, R.id.textView, results));

                    /* $Make Recycler Home Gone And Change Visibility. */
                    recyclerView.setVisibility(View.GONE);
                    /* $Make Textview In Visible State. */
                    suggestionView.setVisibility(View.VISIBLE);
                    /* $Make Visible ListView In Visible State */
                    listView.setVisibility(View.VISIBLE);
                    // Cases 13 and 14 use the same listener class; this last argument, 1 here and
                    // 0 in case 14, is the only difference between them.
                    listView.setOnItemClickListener(new MapOrStoreItemClickListener(this, results, 1));
                }
                // Return keeps the store listener in place; see case 6.
                return;
                /* $Display The Map Search.
                 * $Directions
                 * $ListView Will be shown with selectable options.
                 */
                case 14: {
                    // Same list setup as case 13, with the map flag instead.
                    listView.setAdapter(new ArrayAdapter<>(this, R.layout.linear_text_layout, R.id.textView, results));

                    /* $Make Recycler Home Gone And Change Visibility. */
                    recyclerView.setVisibility(View.GONE);
                    /* $Make Textview In Visible State. */
                    suggestionView.setVisibility(View.VISIBLE);
                    /* $Make Visible ListView In Visible State */
                    listView.setVisibility(View.VISIBLE);
                    /* $List Listener To Implement Further Action */
                    listView.setOnItemClickListener(new MapOrStoreItemClickListener(this, results, 0));
                }
                // Return keeps the map listener in place; see case 6.
                return;
                /* $ Search Via Google Translate. */
                case 15:
                    url = "https://translate.google.com/#auto/" + Locale.getDefault().getLanguage() + "/";
                    break;
                /* $ Search Via Reddit. */
                case 16:
                    url = "https://www.reddit.com/search?q=";
                    break;
                /* $ Search Via RottenTomatoes. */
                case 17:
                    url = "https://www.rottentomatoes.com/search/?search=";
                    break;
                /* $ Search Via IMDb. */
                case 18:
                    url = "http://www.imdb.com/find?q=";
                    break;
                /* $ Search Via Y!Search. */
                case 19:
                    url = "https://search.yahoo.com/search?p=";
                    break;
                /* $ Search Via Wikipedia. */
                case 20:
                    url = "https://" + Locale.getDefault().getLanguage() + ".wikipedia.org/w/index.php?search=";
                    break;
                default:
                    // searchType must stay within 0 to 20; any other value throws here, inside the
                    // result callback.
                    throw new IllegalStateException("Unexpected value: " + searchType);
            }
            /* Define For WebSearch */
            showSearchResults(results, url);
        }
    }

    /* ------------------------------------------------------------------------------------>$ Creating Options Menu. */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        /* $Inflate The Menu For The Activity. */
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    /**
     * Method to perform action on item selected from option menu.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        /* Variable to fetch The Item Selected By The User. */
        int id = item.getItemId();

        // Handled items still fall through to the superclass call at the end.
        if (id == R.id.action_about) {
            /* ---------------------About Section------------------------> */
            /* $Starting About Activity.*/
            final Intent startApp = new Intent(MainActivity.this, AboutActivity.class);
            /* $Activity To Execute */
            startActivity(startApp);
        } else if (id == R.id.action_rate) {
            /* ----------------------Rate Section------------------------> */
            /* $Navigate To Play Market App.*/
            final Intent startApp =
                    new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.getStoreLink(getApplicationContext())));
            /* $Activity To Execute */
            startActivity(startApp);
        } else if (id == R.id.action_share) {
            /* -----------------------Share Section----------------------> */
            // The message ends in blank lines before the store link; trim at the send step removes
            // only outer whitespace.
            String shareMessage =
                    "Want to perform some actions with your Voice?\nHere, We have List of Applications that can execute when you command them. they perform the actions you want like search onm google,amazon and watch on youtube and netflix.;\n\nPlease find the Link below: \n\n"
                    + AppLinks.getStoreLink(getApplicationContext());
            /* $Intent to start share dialog.*/
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage.trim());
            shareIntent.setType("text/plain");
            // A chooser lets the user pick the target app each time instead of using a default.
            startActivity(Intent.createChooser(shareIntent, "Share the \u2764 "));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the phone contacts once the contacts permission is granted.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        /* Member Method From Super Class For Additional Permission Code To Be Implement. */
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        /* Verifying Permission As Per Given Condition. */
        if (requestCode == 111) {
            // Index 1 is READ_CONTACTS because it is second in the array requested in onCreate;
            // the two must keep the same order.
            if (grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                /* $Contact Permission Granted. */
                /* $Pre-Define Variable  */
                Cursor c = null;
                // A fresh list on each grant, so repeated grants do not duplicate contacts.
                try {
                    /* $List To Store Fetched Contacts */
                    contacts = new ArrayList<>();
                    // Permission is checked again right before the query; otherwise it is
                    // requested again with code 111, which brings control back to this method.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_CONTACTS)
                            == PackageManager.PERMISSION_GRANTED) {
                        /*Permission is already granted.*/
                        c = getContentResolver().query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                new String[]{ContactsContract.Contacts.DISPLAY_NAME,
                                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null,
                                ContactsContract.Contacts.DISPLAY_NAME + " ASC");
                        /* Traversing Data Set With Cursor*/
                        while (c.moveToNext()) {
                            // Column indexes follow the projection order: 0 is the display name, 1
                            // the number. Rows come from the phone table sorted by name, so a
                            // contact with several numbers gives one entry per number.
                            String name = c.getString(0);
                            String phone = c.getString(1);
                            contacts.add(new ContactEntry(name, phone));
                        }
                    } else {
                        /* Asking Again For The Permissions. */
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE,
                                Manifest.permission.READ_CONTACTS}, 111);
                    }
                } catch (Exception e) {
                    // On any failure, contacts keeps only the entries read before it.
                    e.printStackTrace();
                } finally {
                    // The cursor is closed even when reading throws; it stays null when the query
                    // was not run.
                    if (c != null) {
                        c.close();
                    }
                }
            } else {
                // Any denial lands here, including the contacts permission alone.
                Toast.makeText(this,
                        "Permission DENIED. Please opt permission to use Phone Call option in the App.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * <h1>Iterative Activity On Device Back Button Pressed, </h1>
     * <p>Hides the result list and shows the home grid, or leaves the activity when the list is not shown.</p>
     */
    @Override public void onBackPressed() {
        /* $Conditional Statement To Check And Perform Only Back Button Related Action. */
        if (listView.getVisibility() != View.VISIBLE) {
            /* $Invoke The Actions As Per Default Method. */
            super.onBackPressed();

        } else {
            /* $Hiding List View */
            listView.setVisibility(View.GONE);
            /* $Hiding Textview */
            suggestionView.setVisibility(View.GONE);
            /* $Making Visible Card Recycler View. */
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * <h1>Restarting Instance Of The Application.</h1>
     * <p>Shows the home grid again when the user comes back.</p>
     */
    @Override public void onRestart() {
        /* $Hiding List View. */
        listView.setVisibility(View.GONE);
        /* $Hiding Suggestion Textview. */
        suggestionView.setVisibility(View.GONE);
        /* Home Of Services Must Be Visible To User to interact With Application. */
        recyclerView.setVisibility(View.VISIBLE);
        /* Member Method To Be Called. */
        super.onRestart();
    }

    /**
     * Releases the native ad loader.
     */
    @Override public void onDestroy() {
        // Null check covers the loader never having been created; it is destroyed before the
        // superclass teardown.
        if (nativeAdLoader != null) nativeAdLoader.destroy();
        super.onDestroy();
    }

    /**
     * Shows the spoken alternatives as a list in place of the home grid; a tapped item is handled
     * by WebSearchItemClickListener together with the URL prefix.
     */
    public final void showSearchResults(ArrayList<String> results, String url) {
        // The list shows the recognizer's alternatives in the order they were returned.
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.linear_text_layout, R.id.textView, results));

        /* $Make Recycler Home Gone And Change Visibility. */
        recyclerView.setVisibility(View.GONE);
        /* $Make Textview In Visible State. */
        suggestionView.setVisibility(View.VISIBLE);
        /* $Make Visible ListView In Visible State */
        listView.setVisibility(View.VISIBLE);
        /* $List Listener To Implement Further Action */
        listView.setOnItemClickListener(new WebSearchItemClickListener(this, url, results));
    }
}
/* -------------------------------------------------------------------------------->$ End Of Class */
/*-----------------------------------------------< End Of File >---------------------------------------------------*/
