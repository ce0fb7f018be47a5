/*
 * Builds a new EventLogger on each get. It takes a ViewSettings from the dispatcher provider, a
 * TextSubmitter from the listener provider and a String from the key provider. The key arrives as
 * a Factory and is stored as a Provider, and a wrong type throws ClassCastException.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for {@link EventLogger}.
 */
public final class StoreFactory implements Factory<EventLogger> {
    public final Provider dispatcher;
    public final Provider listener;
    public final Provider key;

    public StoreFactory(Provider dispatcher, Provider listener, Factory key) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.key = key;
    }

    @Override
    public EventLogger get() {
        return new EventLogger((ViewSettings) this.dispatcher.get(), (TextSubmitter) this.listener.get(), (String) this.key.get());
    }
}
