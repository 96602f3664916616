/*
 * Places a direct phone call to a contact's number when its call button is tapped, but only if
 * CALL_PHONE is already granted.
 */
package app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import app.model.ContactEntry;

public final class CallClickListener implements View.OnClickListener {
  public final ContactListAdapter adapter;
  public final ContactEntry entry;
  public CallClickListener(ContactListAdapter adapter, ContactEntry entry) {
    this.adapter = adapter;
    this.entry = entry;
  }

  @Override
  public final void onClick(View view) {
    // Permission is checked at tap time; this listener never requests it and only shows a notice
    // when it is missing.
    if (ContextCompat.checkSelfPermission(adapter.context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
      // ACTION_CALL dials immediately without a confirmation screen; the number is inserted
      // unencoded.
      Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + entry.number));
      adapter.context.startActivity(callIntent);
    } else {
      Toast.makeText(adapter.context, "Please provide CALL Permission to use Call feature in the App.", Toast.LENGTH_SHORT).show();
    }
  }
}
