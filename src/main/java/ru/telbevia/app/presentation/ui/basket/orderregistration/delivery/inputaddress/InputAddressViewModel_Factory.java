/*
 * Dagger factory for InputAddressViewModel, which takes seven dependencies: the address
 * registration interactor, the delivery selection use case, the UI error handler, the item
 * selection result, analytics, preference storage and a shared data notifier. The constructor and
 * create only store providers. Each time get runs, it resolves every provider once and passes the
 * results straight to newInstance, which returns a new view model. Callers that already hold the
 * objects can call newInstance directly and skip the providers.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult;
import ru.telbevia.app.domain.screens.basket.MyAddressRegistrationInteractor;
import ru.telbevia.app.domain.useCase.checkout.bff.SelectDeliveryUseCase;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class InputAddressViewModel_Factory implements Factory<InputAddressViewModel> {
    private final Provider<MyAddressRegistrationInteractor> interactorProvider;
    private final Provider<SelectDeliveryUseCase> selectDeliveryUseCaseProvider;
    private final Provider<UiErrorHandler> handlerProvider;
    private final Provider<ItemSelectionResult> resultProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<PreferenceStorage> storageProvider;
    private final Provider<SharedDataNotifier> notifierProvider;

    /**
     * Keeps the seven providers without invoking them, so building this factory creates none of
     * the dependencies.
     */
    public InputAddressViewModel_Factory(Provider<MyAddressRegistrationInteractor> interactorProvider, Provider<SelectDeliveryUseCase> selectDeliveryUseCaseProvider, Provider<UiErrorHandler> handlerProvider, Provider<ItemSelectionResult> resultProvider, Provider<Analytics> analyticsProvider, Provider<PreferenceStorage> storageProvider, Provider<SharedDataNotifier> notifierProvider) {
        this.interactorProvider = interactorProvider;
        this.selectDeliveryUseCaseProvider = selectDeliveryUseCaseProvider;
        this.handlerProvider = handlerProvider;
        this.resultProvider = resultProvider;
        this.analyticsProvider = analyticsProvider;
        this.storageProvider = storageProvider;
        this.notifierProvider = notifierProvider;
    }

    public static InputAddressViewModel_Factory create(Provider<MyAddressRegistrationInteractor> interactorProvider, Provider<SelectDeliveryUseCase> selectDeliveryUseCaseProvider, Provider<UiErrorHandler> handlerProvider, Provider<ItemSelectionResult> resultProvider, Provider<Analytics> analyticsProvider, Provider<PreferenceStorage> storageProvider, Provider<SharedDataNotifier> notifierProvider) {
        return new InputAddressViewModel_Factory(interactorProvider, selectDeliveryUseCaseProvider, handlerProvider, resultProvider, analyticsProvider, storageProvider, notifierProvider);
    }

    /**
     * Forwards its arguments in the same order the view model constructor declares them, and get
     * relies on this order when it fills them from the providers.
     */
    public static InputAddressViewModel newInstance(MyAddressRegistrationInteractor interactor, SelectDeliveryUseCase selectDeliveryUseCase, UiErrorHandler handler, ItemSelectionResult result, Analytics analytics, PreferenceStorage storage, SharedDataNotifier notifier) {
        return new InputAddressViewModel(interactor, selectDeliveryUseCase, handler, result, analytics, storage, notifier);
    }

    @Override
    public InputAddressViewModel get() {
        // Each provider is queried once per call. Whether a dependency is shared across view
        // models therefore depends on that provider's scope, not on this factory.
        return newInstance(interactorProvider.get(), selectDeliveryUseCaseProvider.get(), handlerProvider.get(), resultProvider.get(), analyticsProvider.get(), storageProvider.get(), notifierProvider.get());
    }
}
