/*
 * Dagger factory that builds a fresh VarioqubFeatureRemoteConfigControllerImpl on each get,
 * pulling a Context and a FeatureParamsHolder from the two held providers. newInstance does the
 * same construction for callers that already have both values, and create is a static wrapper over
 * the constructor.
 */
package ru.telbevia.app.config.impl.varioqub;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.services.remoteconfig.FeatureParamsHolder;

public final class VarioqubFeatureRemoteConfigControllerImpl_Factory implements Factory<VarioqubFeatureRemoteConfigControllerImpl> {
    private final Provider contextProvider;
    private final Provider holderProvider;

    public VarioqubFeatureRemoteConfigControllerImpl_Factory(Provider contextProvider, Provider holderProvider) {
        super();
        this.contextProvider = contextProvider;
        this.holderProvider = holderProvider;
    }

    public static VarioqubFeatureRemoteConfigControllerImpl_Factory create(Provider contextProvider, Provider holderProvider) {
        return new VarioqubFeatureRemoteConfigControllerImpl_Factory(contextProvider, holderProvider);
    }

    public static VarioqubFeatureRemoteConfigControllerImpl newInstance(Context context, FeatureParamsHolder holder) {
        return new VarioqubFeatureRemoteConfigControllerImpl(context, holder);
    }

    @Override  // javax.inject.Provider
    public VarioqubFeatureRemoteConfigControllerImpl get() {
        // Context is fetched before the holder; both come from raw providers and are cast, so a
        // provider of the wrong type fails here with ClassCastException.
        return VarioqubFeatureRemoteConfigControllerImpl_Factory.newInstance(((Context)this.contextProvider.get()), ((FeatureParamsHolder)this.holderProvider.get()));
    }
}
