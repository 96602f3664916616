/*
 * A single no-argument callback: the implementer learns only that a selection happened.
 */
package app.ui;

/**
 * Implemented by the screen that hosts the cards; told when the user picks a spoken result.
 */
public interface ResultCallbacks {
    void onResultSelected();
}
