package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public final class ViewModelFactory2 implements Factory<CampaignStore> {
    public final Provider store;
    public final Provider settings;
    public final Provider tracker;
    public final Provider extras;
    public final Provider scope;

    public ViewModelFactory2(Provider store, Provider settings, Provider tracker, Provider extras, Provider scope) {
        this.store = store;
        this.settings = settings;
        this.tracker = tracker;
        this.extras = extras;
        this.scope = scope;
    }

    @Override
    public CampaignStore get() {
        // Queries every provider again and returns a new store each time. The settings provider
        // supplies the EventLogger and the tracker provider the AnalyticsLogger. A mismatched type
        // throws ClassCastException.
        return new CampaignStore((ContextService) this.store.get(), (EventLogger) this.settings.get(), (AnalyticsLogger) this.tracker.get(), (Map) this.extras.get(), (CoroutineScope) this.scope.get());
    }

}
