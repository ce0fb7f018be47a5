/*
 * Dagger factory for MyAddressesViewModel. It keeps one provider per constructor dependency: the
 * address registration interactor, the UI error handler, the item selection result and analytics.
 * Each get call asks every provider for a value at that moment and passes the values, in
 * constructor order, to newInstance, which builds a new view model. Nothing is cached here.
 */
package ru.telbevia.app.presentation.ui.basket.address.input_address;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult;
import ru.telbevia.app.domain.screens.basket.MyAddressRegistrationInteractor;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;

public final class MyAddressesViewModel_Factory implements Factory<MyAddressesViewModel> {
    private final Provider<MyAddressRegistrationInteractor> interactorProvider;
    private final Provider<UiErrorHandler> handlerProvider;
    private final Provider<ItemSelectionResult> resultProvider;
    private final Provider<Analytics> analyticsProvider;

    public MyAddressesViewModel_Factory(Provider<MyAddressRegistrationInteractor> interactorProvider, Provider<UiErrorHandler> handlerProvider, Provider<ItemSelectionResult> resultProvider, Provider<Analytics> analyticsProvider) {
        this.interactorProvider = interactorProvider;
        this.handlerProvider = handlerProvider;
        this.resultProvider = resultProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static entry point that only wraps the four providers. It does not call them, so no
     * dependency is created until get runs.
     */
    public static MyAddressesViewModel_Factory create(Provider<MyAddressRegistrationInteractor> interactorProvider, Provider<UiErrorHandler> handlerProvider, Provider<ItemSelectionResult> resultProvider, Provider<Analytics> analyticsProvider) {
        return new MyAddressesViewModel_Factory(interactorProvider, handlerProvider, resultProvider, analyticsProvider);
    }

    public static MyAddressesViewModel newInstance(MyAddressRegistrationInteractor interactor, UiErrorHandler handler, ItemSelectionResult result, Analytics analytics) {
        return new MyAddressesViewModel(interactor, handler, result, analytics);
    }

    @Override
    public MyAddressesViewModel get() {
        // The provider order in this call must match the view model constructor order: interactor,
        // handler, result, analytics.
        return newInstance(interactorProvider.get(), handlerProvider.get(), resultProvider.get(), analyticsProvider.get());
    }
}
