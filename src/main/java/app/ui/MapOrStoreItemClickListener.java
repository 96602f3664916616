/*
 * Turns a tapped spoken result into either a map search (id 0) or a store search (any other id),
 * calling activity.onResultSelected before leaving.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.aldelia.voicesearch.MainActivity;

import java.util.ArrayList;

public final class MapOrStoreItemClickListener implements AdapterView.OnItemClickListener {
  public final int id;
  public final ArrayList<String> items;
  public final MainActivity activity;
  public MapOrStoreItemClickListener(MainActivity activity, ArrayList<String> items, int id) {
    this.id = id;
    this.activity = activity;
    this.items = items;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
    switch (id) {
      case 0 -> {
        activity.onResultSelected();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=" + Uri.encode(items.get(position))));
        // Restricts the intent to the maps app package, so no other app can handle it.
        intent.setPackage("com.google.android.apps.maps");
        activity.startActivity(intent);
      }
      default -> {
        activity.onResultSelected();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/search?q=" + Uri.encode(items.get(position)))));
      }
    }
  }
}
