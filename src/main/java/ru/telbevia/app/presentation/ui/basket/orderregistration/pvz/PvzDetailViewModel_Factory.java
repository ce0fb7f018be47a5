/*
 * Builds PvzDetailViewModel objects from seven providers. A factory instance keeps the providers,
 * and on each get call it pulls a value from every provider and passes them to newInstance, which
 * runs the constructor. Create builds such a factory instance, while newInstance can be called
 * directly with values already in hand. The argument order in newInstance matches the constructor
 * and must stay in step with it.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pvz;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult;
import ru.telbevia.app.domain.useCase.checkout.bff.GetDetailPvzPointUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.SelectDeliveryUseCase;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class PvzDetailViewModel_Factory implements Factory<PvzDetailViewModel> {

    /**
     * The providers are stored as given and read only inside get, so each view model built gets
     * values fetched at that moment rather than at factory creation.
     */
    private final Provider<GetDetailPvzPointUseCase> getDetailPvzPointUseCaseProvider;

    private final Provider<SelectDeliveryUseCase> selectDeliveryUseCaseProvider;

    private final Provider<UiErrorHandler> uiErrorHandlerProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<ItemSelectionResult> itemSelectionResultProvider;

    private final Provider<SharedDataNotifier> sharedDataNotifierProvider;

    private final Provider<PreferenceStorage> preferenceStorageProvider;

    /**
     * Stores the seven providers without checking them for null. A null provider fails only later,
     * when get calls it.
     */
    public PvzDetailViewModel_Factory(
        Provider<GetDetailPvzPointUseCase> getDetailPvzPointUseCaseProvider,
        Provider<SelectDeliveryUseCase> selectDeliveryUseCaseProvider,
        Provider<UiErrorHandler> uiErrorHandlerProvider,
        Provider<Analytics> analyticsProvider,
        Provider<ItemSelectionResult> itemSelectionResultProvider,
        Provider<SharedDataNotifier> sharedDataNotifierProvider,
        Provider<PreferenceStorage> preferenceStorageProvider) {
        this.getDetailPvzPointUseCaseProvider = getDetailPvzPointUseCaseProvider;
        this.selectDeliveryUseCaseProvider = selectDeliveryUseCaseProvider;
        this.uiErrorHandlerProvider = uiErrorHandlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.itemSelectionResultProvider = itemSelectionResultProvider;
        this.sharedDataNotifierProvider = sharedDataNotifierProvider;
        this.preferenceStorageProvider = preferenceStorageProvider;
    }

    @Override
    public PvzDetailViewModel get() {
        // Reads the providers in constructor-parameter order. Whether a call returns a shared
        // object or a new one depends on the provider, not on this factory.
        return newInstance(getDetailPvzPointUseCaseProvider.get(), selectDeliveryUseCaseProvider.get(), uiErrorHandlerProvider.get(), analyticsProvider.get(), itemSelectionResultProvider.get(), sharedDataNotifierProvider.get(), preferenceStorageProvider.get());
    }

    /**
     * Static counterpart to the constructor. It produces a factory that defers all value creation
     * until get is called.
     */
    public static PvzDetailViewModel_Factory create(
        Provider<GetDetailPvzPointUseCase> getDetailPvzPointUseCaseProvider,
        Provider<SelectDeliveryUseCase> selectDeliveryUseCaseProvider,
        Provider<UiErrorHandler> uiErrorHandlerProvider, Provider<Analytics> analyticsProvider,
        Provider<ItemSelectionResult> itemSelectionResultProvider,
        Provider<SharedDataNotifier> sharedDataNotifierProvider,
        Provider<PreferenceStorage> preferenceStorageProvider) {
        return new PvzDetailViewModel_Factory(getDetailPvzPointUseCaseProvider, selectDeliveryUseCaseProvider, uiErrorHandlerProvider, analyticsProvider, itemSelectionResultProvider, sharedDataNotifierProvider, preferenceStorageProvider);
    }

    /**
     * Direct construction path for values that are already resolved. Get also goes through here,
     * so both paths build the view model the same way.
     */
    public static PvzDetailViewModel newInstance(GetDetailPvzPointUseCase getDetailPvzPointUseCase,
        SelectDeliveryUseCase selectDeliveryUseCase, UiErrorHandler uiErrorHandler,
        Analytics analytics, ItemSelectionResult itemSelectionResult, SharedDataNotifier sharedDataNotifier,
        PreferenceStorage preferenceStorage) {
        return new PvzDetailViewModel(getDetailPvzPointUseCase, selectDeliveryUseCase, uiErrorHandler, analytics, itemSelectionResult, sharedDataNotifier, preferenceStorage);
    }
}
