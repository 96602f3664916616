/*
 * Narrows the activity's installed app list to names containing the tapped spoken query and shows
 * the matches in the activity's list view.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.aldelia.voicesearch.MainActivity;

import java.util.ArrayList;

import app.model.AppEntry;

public final class AppFilterClickListener implements AdapterView.OnItemClickListener {
  public final ArrayList<String> queries;
  public final MainActivity activity;
  public AppFilterClickListener(MainActivity activity, ArrayList<String> queries) {
    this.activity = activity;
    this.queries = queries;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
    ArrayList<AppEntry> matches = new ArrayList<>();
    for (AppEntry entry : activity.installedApps) {
      // Case-insensitive substring match after removing every "app" substring and trimming, so
      // "Camera app" becomes "camera" and matches "Camera Pro"; a query that reduces to "" matches
      // every app. position must index queries.
      if (entry.name.toLowerCase().contains(queries.get(position).toLowerCase().replace("app", "").trim())) {
        matches.add(entry);
      }
    }
    activity.listView.setAdapter(new AppListAdapter(activity, matches));
  }
}
