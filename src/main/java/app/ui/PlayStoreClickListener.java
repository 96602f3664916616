/*
 * Opens a fixed store details page with an ACTION_VIEW intent when tapped on the about screen; the
 * system picks the app that handles it.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.aldelia.voicesearch.AboutActivity;

public final class PlayStoreClickListener implements View.OnClickListener {
  public final AboutActivity activity;
  public PlayStoreClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.okgoogleassistantcommand");
    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }
}
