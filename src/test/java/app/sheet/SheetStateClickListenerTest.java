/*
 * Checks under Robolectric that SheetStateClickListener, built with a behavior and a target state,
 * moves that behavior to the state when perform runs and returns true. A new BottomSheetBehavior
 * starts collapsed, so reaching STATE_EXPANDED shows a real change.
 */
package app.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SheetStateClickListenerTest {

    @Test
    public void performingSetsTheStateAndReportsHandled() {
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        SheetStateClickListener command = new SheetStateClickListener(behavior, BottomSheetBehavior.STATE_EXPANDED);
        assertTrue(command.perform(new View(RuntimeEnvironment.getApplication()), null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }
}
