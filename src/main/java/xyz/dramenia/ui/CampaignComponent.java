/*
 * Holds the dependency graph for one campaign. It keeps the campaign info, the invocation key and
 * the attributes, builds providers in the constructor, fills a CampaignSession in injectMembers
 * and hands out builders for screen components. The providers are null until initProviders runs,
 * and the constructor runs it, so injectMembers works on any built instance. DoubleCheck-wrapped
 * providers give one shared instance per component. The session's listener and event logger come
 * from the parent AppComponent instead.
 */
package xyz.dramenia.ui;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import feedback.shared.sdk.api.network.entities.CampaignInfo;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Map;

public final class CampaignComponent {
    public final AppComponent component;
    /**
     * Passed to each ScreenComponentBuilder, so screen components built from here share this
     * campaign's scoped instances.
     */
    public final CampaignComponent self = this;
    public Factory infoFactory;
    public Factory themeFactory;
    public Factory mapFactory;
    public Provider disposablesProvider;
    public Provider listProvider;
    public Provider stateProvider;
    public Provider pagesProvider;
    public final CampaignInfo info;
    public final String key;
    public final Map attributes;

    public CampaignComponent(AppComponent component, ComponentModule module, CampaignInfo info, ThemeSpec theme, Map attributes, String key) {
        this.component = component;
        this.info = info;
        this.key = key;
        this.attributes = attributes;
        // Must stay last in the constructor: the providers built here read the info, theme and
        // attributes passed in.
        this.initProviders(module, info, theme, attributes);
    }

    /**
     * Each call returns a new builder tied to this campaign and the parent AppComponent.
     */
    public final ScreenComponentBuilder createSubcomponent() {
        return new ScreenComponentBuilder(this.component, this.self);
    }

    public final void injectMembers(CampaignSession session) {
        // Every session injected by this component gets the same CompositeDisposable, because the
        // provider is DoubleCheck-wrapped.
        session.compositeDisposable = (CompositeDisposable) this.disposablesProvider.get();
        // Scoped instances are resolved here but not assigned to the session.
        this.stateProvider.get();
        this.pagesProvider.get();
        // The listener and eventLogger come from the parent AppComponent, not from this component.
        session.campaignResultListener = (CampaignListener) this.component.campaignListenerProvider.get();
        session.currentActivityHelper = (ActivityHelper) this.listProvider.get();
        session.mLogEvents = (EventLogger) this.component.eventLoggerProvider.get();
    }

    public final void initProviders(ComponentModule module, CampaignInfo info, ThemeSpec theme, Map attributes) {
        // DoubleCheck caches the first result, so each later get returns that same instance.
        this.disposablesProvider = DoubleCheck.provider(new CompositeDisposableFactory(module));
        this.infoFactory = InstanceFactory.create(info);
        // The state and pages-result providers read the same infoFactory, so both are built from
        // the one CampaignInfo given to this component.
        this.stateProvider = DoubleCheck.provider(new PagesFactory(module, this.infoFactory));
        this.pagesProvider = DoubleCheck.provider(new PagesResultFactory(module, this.infoFactory));
        // The activity helper is scoped the same way, so sessions injected here share one
        // ActivityHelper.
        this.listProvider = DoubleCheck.provider(new ActivityHelperFactory(module));
        this.themeFactory = InstanceFactory.create(theme);
        this.mapFactory = InstanceFactory.create(attributes);
    }

}
