/*
 * Holds one app's data in public final fields that only the constructor sets; nothing is checked,
 * so any field may be null.
 */
package app.model;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * A launchable installed application: its label, launch intent, package name and icon.
 */
public class AppEntry {
    public final String name;
    public final Intent launchIntent;
    public final String packageName;
    public final Drawable icon;

    public AppEntry(String name, Intent launchIntent, String packageName, Drawable icon) {
        this.name = name;
        this.launchIntent = launchIntent;
        this.packageName = packageName;
        this.icon = icon;
    }
}
