/*
 * Handles two kinds of taps chosen by id: opening the developer's store page from the about
 * screen, or starting voice recognition for a tapped card. For a card it records the card position
 * on the activity before launching recognition, so the returned speech can be tied to the right
 * search.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import com.aldelia.voicesearch.AboutActivity;
import com.aldelia.voicesearch.MainActivity;
import com.aldelia.voicesearch.R;

import java.util.Locale;

/**
 * Shared click handler. id picks the branch and fixes what owner must be: 0 needs an AboutActivity,
 * and any other value needs a CardAdapter.CardViewHolder whose adapter callbacks are a
 * MainActivity.
 */
public final class ButtonClickListener implements View.OnClickListener {
  public final int id;
  public final Object owner;
  public ButtonClickListener(Object owner, int id) {
    this.id = id;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    switch (id) {
      case 0 -> {
        final Activity activity = (AboutActivity) owner;
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
      }
      default -> {
        final var holder = (CardAdapter.CardViewHolder) owner;
        MainActivity activity = (MainActivity) holder.getCardAdapter().callbacks;
        // Must be set before the recognizer starts, since the result arrives later through the
        // activity.
        activity.searchType = holder.getAdapterPosition();
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asks for recognition in the device's current locale.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, activity.getString(R.string.speech_prompt));
        try {
          // 1234 is the request code the recognizer's result comes back with.
          activity.startActivityForResult(intent, 1234);
        } catch (ActivityNotFoundException e) {
          Toast.makeText(activity, activity.getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
      }
    }
  }
}
