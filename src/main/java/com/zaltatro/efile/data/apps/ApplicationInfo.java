package com.zaltatro.efile.data.apps;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * An installed app shown by the apps page: label, icon and its launch intent; equal by component.
 */
public class ApplicationInfo {
    public CharSequence title;
    public Drawable icon;
    public Intent intent;
    public ComponentName componentName;

    /** Points this item at the given activity, launched as MAIN/LAUNCHER with the given flags. */
    public void setActivity(ComponentName className, int launchFlags) {
        componentName = className;
        intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(className);
        intent.setFlags(launchFlags);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ApplicationInfo && Objects.equals(componentName, ((ApplicationInfo) o).componentName));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(componentName);
    }
}
