/*
 * Starts the stored launch intent of one app entry when its row is tapped, using the adapter's
 * context.
 */
package app.ui;

import android.view.View;

import app.model.AppEntry;

public final class AppLaunchClickListener implements View.OnClickListener {
  public final AppListAdapter adapter;
  public final AppEntry entry;
  public AppLaunchClickListener(AppListAdapter adapter, AppEntry entry) {
    this.adapter = adapter;
    this.entry = entry;
  }

  @Override
  public final void onClick(View view) {
    adapter.context.startActivity(entry.launchIntent);
  }
}
