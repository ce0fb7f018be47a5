/*
 * Builds a ConditionValidator from the given Targeting and three values read from a ProviderTriple
 * on every call: view settings, an event logger and a map of campaign statuses.
 */
package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.Targeting;

import java.util.Map;

public final class TargetingFactoryImpl implements TargetingFactory {
    public final ProviderTriple providers;

    public TargetingFactoryImpl(ProviderTriple providers) {
        this.providers = providers;
    }

    @Override
    public final ConditionValidator create(Targeting targeting) {
        // The casts, not the triple's field names, fix what each provider must supply.
        ViewSettings viewSettings = (ViewSettings) this.providers.repository.get();
        EventLogger eventLogger = (EventLogger) this.providers.settings.get();
        Map campaignStatuses = (Map) this.providers.logger.get();
        return new ConditionValidator(targeting, viewSettings, eventLogger, campaignStatuses);
    }
}
