/*
 * Groups the repository, settings and logger providers so they travel as one value. It only stores
 * them and never calls get.
 */
package xyz.dramenia.ui;

import dagger.internal.Provider;

/**
 * Holds three {@link Provider} references.
 */
public final class ProviderTriple {
    public final Provider repository;
    public final Provider settings;
    public final Provider logger;

    public ProviderTriple(Provider repository, Provider settings, Provider logger) {
        this.repository = repository;
        this.settings = settings;
        this.logger = logger;
    }
}
