/*
 * Holds the card icon resources and builds the store page link for this app's own package.
 */
package app.ui;

import android.content.Context;

import com.aldelia.voicesearch.R;

public class AppLinks {

    /**
     * Order and length define the cards: CardAdapter shows one card per entry and pairs entry i
     * with title i.
     */
    public static final Integer[] ICON_IDS = {R.drawable.google, R.drawable.youtube,
            R.drawable.facebook, R.drawable.netflix, R.drawable.duckduckgo,
            R.drawable.twitter, R.drawable.apps, R.drawable.contact_book,
            R.drawable.amazon, R.drawable.ebay, R.drawable.bing, R.drawable.dictionary,
            R.drawable.photos, R.drawable.play_store, R.drawable.google_map,
            R.drawable.google_translate, R.drawable.reddit, R.drawable.tomato,
            R.drawable.imdb, R.drawable.yahoo, R.drawable.wikipedia};


    public static String getStoreLink(Context context) {
        String STORE_LINK_PREFIX = "https://play.google.com/store/apps/details?id=";
        // The package name comes from the application context, so any context of this app yields
        // the same link.
        return (STORE_LINK_PREFIX + context.getApplicationContext().getPackageName()).trim();
    }
}
