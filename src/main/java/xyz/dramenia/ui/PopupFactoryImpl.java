/*
 * Builds each Popup from the target endpoint plus four values read from a ProviderQuad on every
 * call: a ViewSettings and three strings. The casts, not the quad's field names, fix what each
 * provider must supply.
 */
package xyz.dramenia.ui;

public final class PopupFactoryImpl implements PopupFactory {
    public final ProviderQuad providers;

    public PopupFactoryImpl(ProviderQuad providers) {
        this.providers = providers;
    }

    @Override
    public final Popup create(ApiEndpoint target) {
        return new Popup(target, 
            (ViewSettings) this.providers.store.get(), 
            (String) this.providers.settings.get(), 
            (String) this.providers.logger.get(), 
            (String) this.providers.scope.get());
    }
}
