package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.ViewCommand;

public class SheetStateClickListener implements ViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean onSelect(View v, ViewCommand.Arguments mode) {
        // Passes the same fixed state on every selection; returning true reports the command as
        // handled.
        behavior.B(state);
        return true;
    }
}
