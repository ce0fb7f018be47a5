package ru.telbevia.app.di.global.components;

import dagger.internal.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.presentation.ui.start.splash.SplashCriticalUpdateFragment;
import ru.telbevia.app.presentation.ui.start.splash.SplashCriticalUpdateFragment_MembersInjector;

public abstract class DaggerAppComponent {

    private static final class AppComponentImpl implements AppComponent {

        private Provider analytics;
        private Provider beginCheckout;
        private Provider fragmentProvider;
        private Provider productAdvantageItemMapper;
        private Provider sessionManager;

        /**
         * Returns the same fragment passed in, with analytics set.
         */
        private SplashCriticalUpdateFragment injectFragment(SplashCriticalUpdateFragment fragment) {
            // The raw Provider yields Object, hence the cast; any other type throws
            // ClassCastException here.
            SplashCriticalUpdateFragment_MembersInjector.injectAnalytics(fragment, (Analytics) analytics.get());
            return fragment;
        }

        // Accessors used by nested subcomponents to reach the providers of this component
        static Provider beginCheckoutProvider(AppComponentImpl impl) {
            // Passes the provider, not an instance, so callers resolve it on each get().
            return impl.beginCheckout;
        }

        static Provider sessionManagerProvider(AppComponentImpl impl) {
            return impl.sessionManager;
        }
    }
}
