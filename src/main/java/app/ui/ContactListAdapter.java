/*
 * List adapter that renders contacts as rows with name and number plus a call button that phones
 * that contact. ArrayAdapter's own storage is unused: count and rows come from the contacts list
 * passed in.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldelia.voicesearch.R;

import java.util.ArrayList;

import app.model.ContactEntry;

public class ContactListAdapter extends ArrayAdapter<ApplicationInfo> {

    public Context context;
    public ArrayList<ContactEntry> contacts;

    public ContactListAdapter(Context context, ArrayList<ContactEntry> contacts) {
        // Resource 0 is passed since getView inflates its own layout.
        super(context, 0);
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no row is offered for reuse; recycled rows are overwritten below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.contact_list_layout, parent, false);
        }

        final ContactEntry entry = contacts.get(position);
        // A null entry leaves a recycled row's previous text and call listener unchanged.
        if (entry != null) {
            TextView contactNameTextView = convertView.findViewById(R.id.contact_name);
            TextView contactNumberTextView = convertView.findViewById(R.id.contact_number);
            ImageView callButton = convertView.findViewById(R.id.callButton);

            contactNameTextView.setText(entry.name);
            contactNumberTextView.setText(entry.number);

            // Only the call button gets a listener, so tapping elsewhere on the row does nothing
            // here; a fresh listener per bind keeps it tied to the entry now shown.
            callButton.setOnClickListener(new CallClickListener(this, entry));
        }

        return convertView;
    }
}
