/*
 * Dagger factory that wraps the value of its provider in a new ContextService on every get. The
 * value is cast, so the provider must supply a Context.
 */
package xyz.dramenia.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextFactory implements Factory<ContextService> {
    public final Provider contextProvider;

    public ContextFactory(Factory contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final ContextService get() {
        Object context = this.contextProvider.get();
        return new ContextService((Context) context);
    }
}
