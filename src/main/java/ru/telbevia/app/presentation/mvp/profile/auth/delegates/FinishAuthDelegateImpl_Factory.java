/*
 * Dagger factory that builds a FinishAuthDelegateImpl from a session manager and a dispatcher
 * provider. Both dependencies are held as providers and resolved only when get is called. Each
 * call pulls current values from them and constructs a new delegate. newInstance does the same
 * construction for callers that already hold both objects.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.SessionManager;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class FinishAuthDelegateImpl_Factory implements Factory<FinishAuthDelegateImpl> {
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;

    public FinishAuthDelegateImpl_Factory(Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static FinishAuthDelegateImpl_Factory create(Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new FinishAuthDelegateImpl_Factory(sessionManagerProvider, dispatcherProvider);
    }

    /**
     * Argument order matters: session manager first, then dispatcher provider, matching the
     * delegate constructor that get also relies on.
     */
    public static FinishAuthDelegateImpl newInstance(SessionManager sessionManager, DispatcherProvider dispatcherProvider) {
        return new FinishAuthDelegateImpl(sessionManager, dispatcherProvider);
    }

    @Override
    public FinishAuthDelegateImpl get() {
        return newInstance(sessionManagerProvider.get(), dispatcherProvider.get());
    }
}
