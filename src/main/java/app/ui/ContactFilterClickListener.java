/*
 * Narrows the activity's contacts to names containing the tapped spoken query and shows the
 * matches in the activity's list view.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.aldelia.voicesearch.MainActivity;

import java.util.ArrayList;

import app.model.ContactEntry;

public final class ContactFilterClickListener implements AdapterView.OnItemClickListener {
  public final ArrayList<String> queries;
  public final MainActivity activity;
  public ContactFilterClickListener(MainActivity activity, ArrayList<String> queries) {
    this.activity = activity;
    this.queries = queries;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
    ArrayList<ContactEntry> matches = new ArrayList<>();
    for (ContactEntry entry : activity.contacts) {
      // Case-insensitive substring match on the whole query, so "ann" matches "Anna" and "Joanne";
      // an empty query matches every contact. position must index queries.
      if (entry.name.toLowerCase().contains(queries.get(position).toLowerCase())) {
        matches.add(entry);
      }
    }
    activity.listView.setAdapter(new ContactListAdapter(activity, matches));
  }
}
