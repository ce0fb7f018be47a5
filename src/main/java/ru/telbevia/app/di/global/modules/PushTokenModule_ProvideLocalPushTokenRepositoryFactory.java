/*
 * Supplies a LocalPushToken built from an Android Context by
 * PushTokenModule.provideLocalPushToken, with a non-null check on the result.
 */
package ru.telbevia.app.di.global.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.push_token.LocalPushToken;

public final class PushTokenModule_ProvideLocalPushTokenRepositoryFactory implements Factory<LocalPushToken> {
    /**
     * Holding a Provider<Context> rather than a Context means this factory does not capture a
     * Context when it is constructed.
     */
    private final Provider<Context> contextProvider;
    private final PushTokenModule module;

    public PushTokenModule_ProvideLocalPushTokenRepositoryFactory(PushTokenModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PushTokenModule_ProvideLocalPushTokenRepositoryFactory create(PushTokenModule module, Provider<Context> contextProvider) {
        return new PushTokenModule_ProvideLocalPushTokenRepositoryFactory(module, contextProvider);
    }

    public static LocalPushToken provideLocalPushToken(PushTokenModule module, Context context) {
        return (LocalPushToken) Preconditions.checkNotNullFromProvides(module.provideLocalPushToken(context));
    }

    @Override // javax.inject.Provider
    public LocalPushToken get() {
        // Each call asks the module again, so sharing one LocalPushToken among callers needs
        // scoping above this factory.
        return provideLocalPushToken(this.module, this.contextProvider.get());
    }
}
