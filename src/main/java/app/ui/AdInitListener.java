/*
 * No-op callback for ad SDK initialization; the shared INSTANCE lets callers pass one listener
 * instead of creating a new one each time.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
  public static final AdInitListener INSTANCE = new AdInitListener();
  @Override
  public final void onInitializationComplete(InitializationStatus status) {
    // Nothing to do once initialization completes.
  }
}
