/*
 * Dagger factory that creates a new JwtTokenSharedPreferenceStorage from a Context on each get;
 * get takes the Context from the held provider, while newInstance takes one directly.
 */
package ru.telbevia.app.data.global.locale.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JwtTokenSharedPreferenceStorage_Factory implements Factory<JwtTokenSharedPreferenceStorage> {
    private final Provider contextProvider;

    public JwtTokenSharedPreferenceStorage_Factory(Provider contextProvider) {
        super();
        this.contextProvider = contextProvider;
    }

    public static JwtTokenSharedPreferenceStorage_Factory create(Provider contextProvider) {
        return new JwtTokenSharedPreferenceStorage_Factory(contextProvider);
    }

    public static JwtTokenSharedPreferenceStorage newInstance(Context context) {
        return new JwtTokenSharedPreferenceStorage(context);
    }

    @Override  // javax.inject.Provider
    public JwtTokenSharedPreferenceStorage get() {
        // The raw provider's result is cast to Context, so a provider of another type throws
        // ClassCastException here.
        return JwtTokenSharedPreferenceStorage_Factory.newInstance(((Context)this.contextProvider.get()));
    }
}
