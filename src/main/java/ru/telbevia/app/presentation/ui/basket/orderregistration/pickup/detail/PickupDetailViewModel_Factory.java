/*
 * Dagger factory for PickupDetailViewModel. It holds providers for the pickup point selection use
 * case, the shared data notifier, the item selection result, preference storage, the UI error
 * handler, analytics and the begin-checkout model. On each get call it resolves all seven
 * providers in field order and hands the values to newInstance. newInstance calls the view model
 * constructor and returns a new instance; the factory itself stores no view model.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult;
import ru.telbevia.app.domain.global.models.BeginCheckout;
import ru.telbevia.app.domain.useCase.checkout.bff.SelectPointUseCase;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class PickupDetailViewModel_Factory implements Factory<PickupDetailViewModel> {
    private final Provider<SelectPointUseCase> selectPointProvider;
    private final Provider<SharedDataNotifier> notifierProvider;
    private final Provider<ItemSelectionResult> resultProvider;
    private final Provider<PreferenceStorage> storageProvider;
    private final Provider<UiErrorHandler> handlerProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<BeginCheckout> checkoutProvider;

    /**
     * The order here differs from InputAddressViewModel_Factory: the point selection use case and
     * the notifier come first, and the checkout model comes last.
     */
    public PickupDetailViewModel_Factory(Provider<SelectPointUseCase> selectPointProvider, Provider<SharedDataNotifier> notifierProvider, Provider<ItemSelectionResult> resultProvider, Provider<PreferenceStorage> storageProvider, Provider<UiErrorHandler> handlerProvider, Provider<Analytics> analyticsProvider, Provider<BeginCheckout> checkoutProvider) {
        this.selectPointProvider = selectPointProvider;
        this.notifierProvider = notifierProvider;
        this.resultProvider = resultProvider;
        this.storageProvider = storageProvider;
        this.handlerProvider = handlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.checkoutProvider = checkoutProvider;
    }

    public static PickupDetailViewModel_Factory create(Provider<SelectPointUseCase> selectPointProvider, Provider<SharedDataNotifier> notifierProvider, Provider<ItemSelectionResult> resultProvider, Provider<PreferenceStorage> storageProvider, Provider<UiErrorHandler> handlerProvider, Provider<Analytics> analyticsProvider, Provider<BeginCheckout> checkoutProvider) {
        return new PickupDetailViewModel_Factory(selectPointProvider, notifierProvider, resultProvider, storageProvider, handlerProvider, analyticsProvider, checkoutProvider);
    }

    /**
     * All seven parameter types are distinct, so a misordered argument here or in get fails to
     * compile rather than wiring in the wrong dependency.
     */
    public static PickupDetailViewModel newInstance(SelectPointUseCase selectPointUseCase, SharedDataNotifier notifier, ItemSelectionResult result, PreferenceStorage storage, UiErrorHandler handler, Analytics analytics, BeginCheckout checkout) {
        return new PickupDetailViewModel(selectPointUseCase, notifier, result, storage, handler, analytics, checkout);
    }

    @Override
    public PickupDetailViewModel get() {
        // Providers are called while each view model is being built, so a provider that throws
        // makes get fail before the view model exists.
        return newInstance(selectPointProvider.get(), notifierProvider.get(), resultProvider.get(), storageProvider.get(), handlerProvider.get(), analyticsProvider.get(), checkoutProvider.get());
    }
}
