/*
 * Accessibility action that moves a bottom sheet to one preset state each time it is performed.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class SheetStateClickListener implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
        // The arguments are ignored and state is passed as given, so it must be a value setState
        // accepts.
        behavior.setState(state);
        // Returning true reports the action as handled.
        return true;
    }
}
