/*
 * Holds a context, settings, two dependency providers, an observer and an initially empty map.
 * Construction ends by making sure the settings are initialized and then adding this registry to
 * their listeners.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class SessionRegistry {
    public final HashMap entries;
    public final AppSettings registry;
    public final RegistryObserver observer;
    public final DependencyProvider primaryProvider;
    public final DependencyProvider secondaryProvider;
    public final Context context;

    public SessionRegistry(Context context, AppSettings appSettings, DependencyProvider primaryProvider,
            DependencyProvider secondaryProvider, SessionObserver observer) {
        this.context = context;
        this.registry = appSettings;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.observer = observer;
        this.entries = new HashMap();
        // Registration comes last, after every field is assigned, so the settings never hold a
        // half-built registry as a listener.
        appSettings.ensureInitialized();
        appSettings.listeners.add(this);
    }
}
