/*
 * Reaches the About screen the way a user does: it clicks the main menu's about item, takes the
 * intent MainActivity started and builds AboutActivity from it. It then checks the version label
 * and clicks each button in turn, reading the started intent right after each click, so each
 * assertion sees only the intent from the click just before it.
 */
package com.aldelia.voicesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The About screen, opened from the main menu: version text and its four buttons. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndEachButtonOpensItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_about);
        Intent open = shadowOf(main).getNextStartedActivity();
        // Building from the captured intent keeps whatever extras MainActivity put on it, rather
        // than starting the screen bare.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open).setup().get();
        ShadowActivity screen = shadowOf(about);

        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.versionName)).getText().toString());
        about.findViewById(R.id.privacyPolicy).performClick();
        assertEquals("https://policy.example/privacy-policy.html", screen.getNextStartedActivity().getDataString());
        about.findViewById(R.id.shareApp).performClick();
        // Share starts a chooser; the real share intent rides in its EXTRA_INTENT, and its text
        // must end with the store link.
        Intent share = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.aldelia.voicesearch"));
        about.findViewById(R.id.more_apps).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
                screen.getNextStartedActivity().getDataString());
        about.findViewById(R.id.alexa_app).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.okgoogleassistantcommand",
                screen.getNextStartedActivity().getDataString());
    }
}
