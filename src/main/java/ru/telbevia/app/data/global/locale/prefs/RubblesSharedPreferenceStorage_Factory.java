/*
 * Dagger factory that creates a new RubblesSharedPreferenceStorage from a Context on each get; get
 * takes the Context from the held provider, while newInstance takes one directly.
 */
package ru.telbevia.app.data.global.locale.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RubblesSharedPreferenceStorage_Factory implements Factory<RubblesSharedPreferenceStorage> {
    private final Provider contextProvider;

    public RubblesSharedPreferenceStorage_Factory(Provider contextProvider) {
        super();
        this.contextProvider = contextProvider;
    }

    public static RubblesSharedPreferenceStorage_Factory create(Provider contextProvider) {
        return new RubblesSharedPreferenceStorage_Factory(contextProvider);
    }

    public static RubblesSharedPreferenceStorage newInstance(Context context) {
        return new RubblesSharedPreferenceStorage(context);
    }

    @Override  // javax.inject.Provider
    public RubblesSharedPreferenceStorage get() {
        // A fresh storage object comes back per call; the raw provider's result is cast to Context
        // and fails on any other type.
        return RubblesSharedPreferenceStorage_Factory.newInstance(((Context)this.contextProvider.get()));
    }
}
