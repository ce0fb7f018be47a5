/*
 * Dagger factory that builds a new SharedPreferenceStorage on each get from a Context and an
 * Analytics pulled from the two held providers; newInstance does the same from values already in
 * hand.
 */
package ru.telbevia.app.data.global.locale.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;

public final class SharedPreferenceStorage_Factory implements Factory<SharedPreferenceStorage> {
    private final Provider analyticsProvider;
    private final Provider contextProvider;

    /**
     * Arguments run context then analytics, the reverse of the field declarations; create and
     * newInstance keep this order, and swapping them fails only at the casts in get.
     */
    public SharedPreferenceStorage_Factory(Provider contextProvider, Provider analyticsProvider) {
        super();
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static SharedPreferenceStorage_Factory create(Provider contextProvider, Provider analyticsProvider) {
        return new SharedPreferenceStorage_Factory(contextProvider, analyticsProvider);
    }

    public static SharedPreferenceStorage newInstance(Context context, Analytics analytics) {
        return new SharedPreferenceStorage(context, analytics);
    }

    @Override  // javax.inject.Provider
    public SharedPreferenceStorage get() {
        return SharedPreferenceStorage_Factory.newInstance(((Context)this.contextProvider.get()), ((Analytics)this.analyticsProvider.get()));
    }
}
