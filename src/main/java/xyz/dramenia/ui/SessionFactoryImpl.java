/*
 * Builds each CampaignSelector from the caller's list and ValuesProvider, plus a FeedbackApiClient
 * and an EventLogger resolved from its ProviderPair on every call.
 */
package xyz.dramenia.ui;

import java.util.List;

public final class SessionFactoryImpl implements SessionFactory {
    public final ProviderPair providers;

    public SessionFactoryImpl(ProviderPair providers) {
        this.providers = providers;
    }

    @Override
    public final CampaignSelector create(List campaigns, ValuesProvider valuesProvider) {
        // The first provider must yield a FeedbackApiClient and the second an EventLogger, or the
        // casts fail.
        FeedbackApiClient feedbackApiClient = (FeedbackApiClient) this.providers.firstProvider.get();
        EventLogger eventLogger = (EventLogger) this.providers.secondProvider.get();
        return new CampaignSelector(campaigns, valuesProvider, feedbackApiClient, eventLogger);
    }
}
