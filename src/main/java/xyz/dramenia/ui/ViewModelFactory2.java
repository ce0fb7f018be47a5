/*
 * Dagger factory that assembles a CampaignStore from five providers: a ContextService, an
 * EventLogger, an AnalyticsLogger, a map of pending campaigns and a CoroutineScope.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public final class ViewModelFactory2 implements Factory<CampaignStore> {
    public final Provider contextService;
    public final Provider eventLogger;
    /**
     * Despite its name, this provider must supply an AnalyticsLogger.
     */
    public final Provider eventListener;
    /**
     * Supplies a raw Map, so its key and value types are not checked when the store is built.
     */
    public final Provider pendingCampaigns;
    public final Provider scope;

    public ViewModelFactory2(Provider contextService, Provider eventLogger, Provider eventListener, Provider pendingCampaigns, Provider scope) {
        this.contextService = contextService;
        this.eventLogger = eventLogger;
        this.eventListener = eventListener;
        this.pendingCampaigns = pendingCampaigns;
        this.scope = scope;
    }

    @Override
    public CampaignStore get() {
        // Queries every provider again and returns a new store each time. A mismatched type throws
        // ClassCastException.
        return new CampaignStore((ContextService) this.contextService.get(), (EventLogger) this.eventLogger.get(), (AnalyticsLogger) this.eventListener.get(), (Map) this.pendingCampaigns.get(), (CoroutineScope) this.scope.get());
    }

}
