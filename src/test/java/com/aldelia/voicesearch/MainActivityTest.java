/*
 * Drives MainActivity under Robolectric as a user would: it taps grid cards, hands the speech
 * recognizer's alternatives back through receiveResult, taps rows of the result list and clicks
 * menu items. It then checks the started intents, view visibilities, toasts and ad state. The
 * card, speak and choose helpers share the activity field, and speak must come before choose
 * because the list fills only once a result arrives. The tall-screen qualifier lets every tapped
 * card be laid out, and the ad classes used here call back synchronously, so ad effects show
 * without idling the looper.
 */
package com.aldelia.voicesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.ui.AppLinks;
import app.ui.AppListAdapter;
import app.ui.ContactListAdapter;
import app.ui.RewardedAdListener;

/** The main screen's jobs, driven as a user would: card taps, spoken results, list taps, menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class MainActivityTest {
    /**
     * Requested together at start in this order; the tests reuse the array to grant or deny both
     * and to hand onRequestPermissionsResult the same list.
     */
    private static final String[] BOTH = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS};
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // Installed before the activity is built, because installedApps is checked straight after
        // setup with nothing that makes the activity read the package list again.
        install("com.example.calendar", "Calendar");
        install("com.example.camera", "Camera");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void startShowsTheCardsAndAsksPermissions() {
        // Card i must show titles[i] and the drawable made from AppLinks.ICON_IDS[i], so both
        // arrays must follow the card order.
        String[] titles = activity.getResources().getStringArray(R.array.item_list);
        assertEquals(21, activity.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < 21; i++) {
            View card = card(i);
            String title = ((TextView) card.findViewById(R.id.brandName)).getText().toString();
            System.out.println("card " + i + ": " + title);
            assertEquals(titles[i], title);
            assertEquals((int) AppLinks.ICON_IDS[i],
                    shadowOf(((ImageView) card.findViewById(R.id.brandLogo)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.GONE, activity.listView.getVisibility());
        assertEquals(View.GONE, activity.suggestionView.getVisibility());
        // Start-up asks for both permissions at once with request code 111; later tests deliver
        // results with the same code.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(111, request.requestCode);
        assertEquals(Arrays.asList(BOTH), Arrays.asList(request.requestedPermissions));
        ArrayList<String> names = new ArrayList<>();
        activity.installedApps.forEach(app -> names.add(app.name));
        assertTrue(names.toString(), names.containsAll(Arrays.asList("Calendar", "Camera")));
        // MobileAds sets this status only inside initialize, so non-null means the activity
        // started the ad SDK during setup.
        assertNotNull(MobileAds.getInitializationStatus());
    }

    @Test
    public void cardTapAsksTheRecognizer() {
        // Card 8 is a voice card: the tap stores its position as searchType and starts the
        // recognizer for a result with request code 1234.
        card(8).performClick();
        assertEquals(8, activity.searchType);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals(1234, asked.requestCode);
        assertEquals(activity.getString(R.string.speech_prompt), asked.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));

        // checkActivities(true) makes Robolectric throw ActivityNotFoundException when no activity
        // resolves an intent; nothing handles speech recognition here, so tapping card 0 must fall
        // back to the not-supported toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        card(0).performClick();
        assertEquals(activity.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webSearchShowsTheAdThenOpensThePage() {
        // Both alternatives fill the list while the grid hides; choose(1) picks the second, so the
        // query is red shoe with its space encoded as a plus.
        speak(0, "red shoes", "red shoe");
        assertEquals(View.VISIBLE, activity.listView.getVisibility());
        assertEquals(View.VISIBLE, activity.suggestionView.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertEquals(2, activity.listView.getAdapter().getCount());
        // Counted before choosing so exactly one new toast belongs to the choice; MaxRewardedAd
        // here shows, hides and reloads synchronously, so that toast exists when choose returns.
        int toasts = ShadowToast.shownToastCount();
        choose(1);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.google.com/search?q=red+shoe", page.getStringExtra("url"));
        // the ad was shown and hidden, and the next one loaded
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Ad Loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void amazonHostFollowsTheSimCountry() {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The Amazon host follows the SIM country: in gives amazon.in, while the unknown code zz
        // falls back to amazon.com/global.
        shadowOf(telephony).setSimCountryIso("in");
        speak(8, "phone case");
        choose(0);
        assertEquals("https://amazon.in/s?field-keywords=phone+case",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // Back returns to the grid before the next search, as a user would.
        activity.onBackPressed();
        shadowOf(telephony).setSimCountryIso("zz");
        speak(8, "phone");
        choose(0);
        assertEquals("https://amazon.com/global/s?field-keywords=phone",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void storeAndMapSearches() {
        // Card 13 opens a Play Store search through ACTION_VIEW; card 14 builds a geo URI at 0,0
        // and sets the Maps package, so only that app may take it.
        speak(13, "chess");
        choose(0);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/search?q=chess", store.getDataString());
        activity.onBackPressed();
        speak(14, "paris");
        choose(0);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals("geo:0,0?q=paris", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());
    }

    @Test
    public void appsCardFindsAndLaunchesAnApp() {
        // Saying calendar app on card 6 lists only the Calendar package installed in start, not
        // Camera; its row then launches that package.
        speak(6, "calendar app");
        choose(0);
        AppListAdapter apps = (AppListAdapter) activity.listView.getAdapter();
        assertEquals(1, apps.getCount());
        // With null as the view to reuse, the adapter must build a row, so it can be read and
        // clicked without the ListView laying it out.
        View row = apps.getView(0, null, activity.listView);
        assertEquals("Calendar", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        assertEquals("com.example.calendar", ((TextView) row.findViewById(R.id.package_name)).getText().toString());
        row.performClick();
        assertEquals("com.example.calendar",
                shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void contactsAreReadFilteredAndCalled() {
        // Registers FakeContacts under the contacts authority so the activity's ContactsContract
        // queries reach it.
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        Application app = activity.getApplication();
        // Permissions are granted in the shadow and the result is then delivered by hand, since no
        // dialog runs under Robolectric; the activity must then read the two fake rows.
        shadowOf(app).grantPermissions(BOTH);
        activity.onRequestPermissionsResult(111, BOTH,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(2, activity.contacts.size());

        speak(7, "bob");
        choose(0);
        ContactListAdapter found = (ContactListAdapter) activity.listView.getAdapter();
        assertEquals(1, found.getCount());
        View row = found.getView(0, null, activity.listView);
        assertEquals("Bob Stone", ((TextView) row.findViewById(R.id.contact_name)).getText().toString());
        row.findViewById(R.id.callButton).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555-0102", call.getDataString());

        // Revoking CALL_PHONE after the row exists expects the permission to be checked at each
        // tap: no call starts and a toast asks for it.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.callButton).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please provide CALL Permission"));
    }

    @Test
    public void deniedPermissionShowsAToast() {
        // One denial among the two results is enough for the denied toast, and contacts are then
        // never read, so the field stays null.
        activity.onRequestPermissionsResult(111, BOTH,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Permission DENIED"));
        assertNull(activity.contacts);
    }

    @Test
    public void backAndRestartShowTheGrid() {
        // Back from results and a restart after a search both bring the grid back without
        // finishing; only back from the grid finishes the activity.
        speak(0, "news");
        activity.onBackPressed();
        assertEquals(View.GONE, activity.listView.getVisibility());
        assertEquals(View.GONE, activity.suggestionView.getVisibility());
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertFalse(activity.isFinishing());

        speak(0, "news");
        controller.pause().stop().restart();
        assertEquals(View.GONE, activity.listView.getVisibility());
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensAboutRateAndShare() {
        // Rate opens this link directly and share wraps it in a chooser, so the shared text must
        // end with the same link.
        String storeLink = "https://play.google.com/store/apps/details?id=com.aldelia.voicesearch";
        shadowOf(activity).clickMenuItem(R.id.action_about);
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(storeLink, shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(storeLink));
    }

    @Test
    public void nativeAdIsShownAndReplaced() {
        // The native ad loaded during setup puts exactly one MaxNativeAdView in the container; a
        // further load must replace that child and the ad, not add a second.
        FrameLayout container = activity.findViewById(R.id.linearNativeAdView);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof MaxNativeAdView);
        MaxAd first = activity.ad;
        View firstView = container.getChildAt(0);
        activity.nativeAdLoader.loadAd();
        assertEquals(1, container.getChildCount());
        assertNotSame(firstView, container.getChildAt(0));
        assertNotSame(first, activity.ad);

        // MaxNativeAdLoader ignores loadAd once its destroy() has run, so an unchanged child
        // proves the activity destroyed its loader on the way down.
        controller.pause().stop().destroy();
        View shown = container.getChildAt(0);
        activity.nativeAdLoader.loadAd();
        assertSame(shown, container.getChildAt(0));
    }

    @Test
    public void rewardedAdLoadsAtStartAndRetriesAfterFailure() {
        // This toast comes from the rewarded ad loaded at start, which completes synchronously
        // here and leaves the ad ready.
        assertEquals("Ad Loaded", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.rewardedAd.isReady());
        RewardedAdListener listener = new RewardedAdListener(activity);
        // A new listener for the same activity reports a failure as the SDK would; retryAttempt
        // becomes 1 and a reload is posted to the main looper.
        listener.onAdLoadFailed("unit", new MaxError());
        assertEquals(1, activity.retryAttempt);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // One failure waits 2000 ms: idling 1999 ms changes nothing, the last millisecond runs the
        // reload, and its synchronous success resets retryAttempt to 0.
        looper.idleFor(Duration.ofMillis(1999));
        assertEquals(1, activity.retryAttempt);
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(0, activity.retryAttempt);
        // after six failures in a row the delay stays at 64 s
        activity.retryAttempt = 9;
        listener.onAdLoadFailed("unit", new MaxError());
        // retryAttempt goes from 9 to 10 here; with doubling from 2 s that delay would be 1024 s,
        // yet the reload must fire at exactly 64000 ms.
        looper.idleFor(Duration.ofMillis(63_999));
        assertEquals(10, activity.retryAttempt);
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(0, activity.retryAttempt);
    }

    private View card(int position) {
        // Null for any card not laid out, which is why the class sets a 1200dp tall screen.
        RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("card " + position + " is not laid out", holder);
        return holder.itemView;
    }

    /** Taps a card and hands the recognizer's alternatives back to the activity. */
    private void speak(int card, String... alternatives) {
        card(card).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The recognizer request is also recorded as a plain started activity; clearing it keeps
        // getNextStartedActivity from returning it instead of the intent the result starts.
        shadowOf(activity).clearNextStartedActivities();
        // RESULT_OK with EXTRA_RESULTS is what a speech recognizer returns; the alternatives keep
        // the order given.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(alternatives))));
    }

    private void choose(int position) {
        // Calls the list's item click listener directly, with a null view and the position as id,
        // so no row needs laying out.
        activity.listView.performItemClick(null, position, position);
    }

    private static void install(String packageName, String label) {
        // Each package gets a label and one activity with a MAIN and LAUNCHER filter, so launcher
        // queries find it and its launch intent names packageName.Main.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /** The phone's contacts: one row per number, as the phone table gives them. */
    public static class FakeContacts extends ContentProvider {
        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The rows fill whatever projection the caller passes, so the query must ask for
            // exactly two columns, name then number; uri, selection and sort order are ignored.
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{"Alice Green", "555-0101"});
            rows.addRow(new Object[]{"Bob Stone", "555-0102"});
            return rows;
        }

        /**
         * Only query is used by these tests; the other operations return null or zero.
         */
        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
