/*
 * Groups four providers for graph wiring and never calls get itself. The fourth arrives as a
 * dagger Factory and is stored as a Provider, which Factory extends.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds four related providers/factories used by Dagger graph wiring.
 */
public final class ProviderQuad {
    public final Provider store;
    public final Provider settings;
    public final Provider logger;
    public final Provider scope;

    public ProviderQuad(Provider store, Provider settings, Provider logger, Factory scope) {
        this.store = store;
        this.settings = settings;
        this.logger = logger;
        this.scope = scope;
    }
}
