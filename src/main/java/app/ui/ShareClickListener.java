/*
 * Shares a promotional text ending with this app's store link through a system chooser.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.aldelia.voicesearch.AboutActivity;

public final class ShareClickListener implements View.OnClickListener {
  public final AboutActivity activity;
  public ShareClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The link comes from AppLinks.getStoreLink, so it always points at the running package.
    String message = "Want to perform some actions with Google Assistant?\nHere are the List of Google Assistant Commands that will help you to perform actions with your smartphone,Google Home and etc;\n\nPlease find the Link below: \n\n"
            + AppLinks.getStoreLink(activity.getApplicationContext());
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT, message.trim());
    // Plain text type lets any app that accepts shared text appear in the chooser.
    intent.setType("text/plain");
    activity.startActivity(Intent.createChooser(intent, "Share the \u2764 "));
  }
}
