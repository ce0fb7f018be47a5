package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

/** Dagger factory for {@link TouchInterceptor}. */
public final class ToolbarFactory implements Factory<TouchInterceptor> {

    @Override
    public TouchInterceptor get() {

        // Fetches both dependencies on each call and returns a new TouchInterceptor; the store
        // provider supplies the ViewSettings.
        ActivityHost host2 = (ActivityHost) this.host.get();
        ViewSettings settings2 = (ViewSettings) this.store.get();
        return new TouchInterceptor(host2, settings2);
    }

    public final Provider host;

    public final Provider store;

    public ToolbarFactory(Factory host, Factory store) {
        this.host = host;
        this.store = store;
    }

}
