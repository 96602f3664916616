/*
 * List adapter that renders app entries as rows with name, package and icon, and makes each row
 * launch its app when tapped. ArrayAdapter's own storage is unused: count and rows come from the
 * apps list passed in.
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

import app.model.AppEntry;

public class AppListAdapter extends ArrayAdapter<ApplicationInfo> {

    public Context context;
    public ArrayList<AppEntry> apps;

    public AppListAdapter(Context context, ArrayList<AppEntry> apps) {
        // Resource 0 is passed because getView inflates its own row layout.
        super(context, 0);
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return apps != null ? apps.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when the list offers none to recycle; a recycled row keeps its
        // old contents until overwritten below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.app_list_layout, parent, false);
        }

        AppEntry entry = apps.get(position);
        // A null entry leaves a recycled row's previous text, icon and listener in place.
        if (entry != null) {
            TextView appNameTextView = convertView.findViewById(R.id.app_name);
            TextView packageNameTextView = convertView.findViewById(R.id.package_name);
            ImageView iconImageView = convertView.findViewById(R.id.app_image);
            appNameTextView.setText(entry.name);
            packageNameTextView.setText(entry.packageName);
            iconImageView.setImageDrawable(entry.icon);

            // A new listener is set on each bind because a recycled row may now show a different
            // entry.
            convertView.setOnClickListener(new AppLaunchClickListener(this, entry));
        }

        return convertView;
    }
}
