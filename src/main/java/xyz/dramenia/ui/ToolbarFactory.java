package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

/** Dagger factory for {@link TouchInterceptor}. */
public final class ToolbarFactory implements Factory<TouchInterceptor> {

    @Override
    public TouchInterceptor get() {

        // Fetches both dependencies on each call and returns a new TouchInterceptor.
        ActivityHost activityHost = (ActivityHost) this.host.get();
        ViewSettings settings = (ViewSettings) this.settings.get();
        return new TouchInterceptor(activityHost, settings);
    }

    public final Provider host;

    public final Provider settings;

    public ToolbarFactory(Factory host, Factory settings) {
        this.host = host;
        this.settings = settings;
    }

}
