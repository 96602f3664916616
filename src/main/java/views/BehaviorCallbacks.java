package views;

/**
 * Callback types for sheet behaviors.
 */
public final class BehaviorCallbacks {
    /**
     * Marks a holder of a sheet behavior; it declares no methods.
     */
    public interface Listener {
    }
}
