/*
 * Keeps one Dagger factory, stored through its Provider type.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProviderHolder {
    public final Provider provider;

    public ProviderHolder(Factory factory) {
        this.provider = factory;
    }
}
