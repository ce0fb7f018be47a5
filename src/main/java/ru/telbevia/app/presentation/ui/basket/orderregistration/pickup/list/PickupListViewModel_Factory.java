/*
 * Dagger factory for PickupListViewModel, which needs eight dependencies: the GetPointsUseCase,
 * the point selection use case, preference storage, the UI error handler, analytics, the item
 * selection result, the shared data notifier and the begin-checkout model. The constructor and
 * create store the providers, and each get call then reads every provider once. The values go to
 * newInstance in that order, so every call builds a separate view model.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult;
import ru.telbevia.app.domain.global.models.BeginCheckout;
import ru.telbevia.app.domain.useCase.checkout.bff.GetPointsUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.SelectPointUseCase;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class PickupListViewModel_Factory implements Factory<PickupListViewModel> {
    /**
     * gpucProvider supplies the GetPointsUseCase, which is the first constructor argument of the
     * view model.
     */
    private final Provider<GetPointsUseCase> gpucProvider;
    private final Provider<SelectPointUseCase> selectPointProvider;
    private final Provider<PreferenceStorage> storageProvider;
    private final Provider<UiErrorHandler> handlerProvider;
    private final Provider<Analytics> analyticsProvider;

    private final Provider<ItemSelectionResult> resultProvider;
    private final Provider<SharedDataNotifier> notifierProvider;
    private final Provider<BeginCheckout> checkoutProvider;

    public PickupListViewModel_Factory(Provider<GetPointsUseCase> gpucProvider, Provider<SelectPointUseCase> selectPointProvider, Provider<PreferenceStorage> storageProvider, Provider<UiErrorHandler> handlerProvider, Provider<Analytics> analyticsProvider, Provider<ItemSelectionResult> resultProvider, Provider<SharedDataNotifier> notifierProvider, Provider<BeginCheckout> checkoutProvider) {
        this.gpucProvider = gpucProvider;
        this.selectPointProvider = selectPointProvider;
        this.storageProvider = storageProvider;
        this.handlerProvider = handlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.resultProvider = resultProvider;
        this.notifierProvider = notifierProvider;
        this.checkoutProvider = checkoutProvider;
    }

    /**
     * Only wraps the eight providers; none of them is called until get runs.
     */
    public static PickupListViewModel_Factory create(Provider<GetPointsUseCase> gpucProvider, Provider<SelectPointUseCase> selectPointProvider, Provider<PreferenceStorage> storageProvider, Provider<UiErrorHandler> handlerProvider, Provider<Analytics> analyticsProvider, Provider<ItemSelectionResult> resultProvider, Provider<SharedDataNotifier> notifierProvider, Provider<BeginCheckout> checkoutProvider) {
        return new PickupListViewModel_Factory(gpucProvider, selectPointProvider, storageProvider, handlerProvider, analyticsProvider, resultProvider, notifierProvider, checkoutProvider);
    }

    /**
     * Despite their names, these parameters are the resolved dependencies themselves, not
     * providers. They are passed unchanged, in declared order, to the view model constructor.
     */
    public static PickupListViewModel newInstance(GetPointsUseCase gpucProvider, SelectPointUseCase selectPointProvider, PreferenceStorage storageProvider, UiErrorHandler handlerProvider, Analytics analyticsProvider, ItemSelectionResult resultProvider, SharedDataNotifier notifierProvider, BeginCheckout checkoutProvider) {
        return new PickupListViewModel(gpucProvider, selectPointProvider, storageProvider, handlerProvider, analyticsProvider, resultProvider, notifierProvider, checkoutProvider);
    }

    @Override
    public PickupListViewModel get() {
        // Every provider is read on each call, in the constructor's parameter order. Unlike
        // PickupDetailViewModel_Factory, this view model also takes the GetPointsUseCase and
        // orders the other dependencies differently.
        return newInstance(gpucProvider.get(), selectPointProvider.get(), storageProvider.get(), handlerProvider.get(), analyticsProvider.get(), resultProvider.get(), notifierProvider.get(), checkoutProvider.get());
    }
}
