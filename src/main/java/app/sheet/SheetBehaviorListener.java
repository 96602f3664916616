/*
 * Pairs a bottom sheet behavior with a hideable flag for the BehaviorCallbacks listener role; both
 * are fixed at construction and nothing here changes them.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import views.BehaviorCallbacks;

public class SheetBehaviorListener implements BehaviorCallbacks.Listener {

    public final BottomSheetBehavior behavior;
    public final boolean hideable;

    public SheetBehaviorListener(BottomSheetBehavior behavior, boolean hideable) {
        this.behavior = behavior;
        this.hideable = hideable;
    }
}
