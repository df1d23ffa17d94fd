/*
 * Keeps an activity's language in step with the app locale by rebuilding the activity on start
 * when they differ.
 */
package com.miralix.godog.tools.managers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import com.miralix.godog.tools.utils.LocaleUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleActivityHelper implements LifecycleObserver {
    public final ComponentActivity activity;

    public LocaleActivityHelper(ComponentActivity activity) {
        this.activity = activity;
        // Registering here means constructing the helper is all a caller needs to do.
        this.activity.getLifecycle().addObserver(this);
    }

    // Recreates the activity when its configuration locale no longer matches the current app locale.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onStart() {
        // Only the first locale in the configuration's list is compared; two nulls count as equal.
        if (!Intrinsics.areEqual(LocaleUtils.getCurrentLocale(), this.activity.getResources().getConfiguration().getLocales().get(0))) {
            this.activity.recreate();
        }
    }
}
