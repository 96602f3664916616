/*
 * Opens a tapped spoken result as a web search inside WebViewActivity, after calling
 * activity.onResultSelected.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.aldelia.voicesearch.MainActivity;
import com.aldelia.voicesearch.WebViewActivity;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * The chosen item is URL-encoded and appended to urlPrefix, so "red shoes" becomes "red+shoes".
 */
public final class WebSearchItemClickListener implements AdapterView.OnItemClickListener {
  public final ArrayList<String> items;
  public final String urlPrefix;
  public final MainActivity activity;
  public WebSearchItemClickListener(MainActivity activity, String urlPrefix, ArrayList<String> items) {
    this.activity = activity;
    this.urlPrefix = urlPrefix;
    this.items = items;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
    activity.onResultSelected();
    Intent intent = new Intent(activity, WebViewActivity.class);
    intent.putExtra("url",
            String.valueOf(Uri.parse(urlPrefix + URLEncoder.encode(items.get(position)))));
    activity.startActivity(intent);
  }
}
