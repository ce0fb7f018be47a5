/*
 * Holds two Dagger factories as plain providers. ScreenFactoryImpl reads the first as an
 * ActivityHost and the second as a ThemeSpec.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FactoryPair {
    public final Provider firstProvider;
    public final Provider secondProvider;

    public FactoryPair(Factory factory, Factory factory2) {
        this.firstProvider = factory;
        this.secondProvider = factory2;
    }
}
