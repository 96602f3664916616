/*
 * Opens the privacy policy page with an ACTION_VIEW intent when tapped on the about screen; the
 * handling app is left to the system.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.aldelia.voicesearch.AboutActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
  public final AboutActivity activity;
  public PrivacyPolicyClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Uri uri = Uri.parse("https://policy.example/privacy-policy.html");
    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }
}
