package ru.telbevia.app.di.global.components;

import androidx.fragment.app.Fragment;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.mappers.ProductSmallMapper;
import ru.telbevia.app.data.global.mappers.SearchProductSmallMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.data.screens.basket.PromoRepository;
import ru.telbevia.app.data.screens.cart.CartRepository;
import ru.telbevia.app.di.catalog.categories.CategoriesBottomSheetComponent;
import ru.telbevia.app.di.catalog.categories.CategoriesTabComponent;
import ru.telbevia.app.di.catalog.categories.RoomSubcategoryComponent;
import ru.telbevia.app.di.catalog.categories.SubcategoryComponentNew;
import ru.telbevia.app.di.catalog.product.characteristics.CharacteristicsComponent;
import ru.telbevia.app.di.catalog.product.suitabledialog.SuitableDialogComponent;
import ru.telbevia.app.di.catalog.products.ProductsComponent;
import ru.telbevia.app.di.catalog.products.aplusb.PromoProductsComponent;
import ru.telbevia.app.di.catalog.products.xplusservice.PromoPlusServiceComponent;
import ru.telbevia.app.domain.screens.catalog.categories.CategoriesInteractor;
import ru.telbevia.app.domain.screens.catalog.categories.CategoriesInteractor_Factory;
import ru.telbevia.app.domain.screens.catalog.product.characteristics.CharacteristicsInteractor;
import ru.telbevia.app.domain.screens.catalog.product.characteristics.CharacteristicsInteractor_Factory;
import ru.telbevia.app.domain.screens.catalog.product.details.PromoInteractor;
import ru.telbevia.app.domain.screens.catalog.products.ChangeImageScaleAnimationOnBoardingStatusUseCase;
import ru.telbevia.app.domain.screens.catalog.products.ProductsInteractor;
import ru.telbevia.app.domain.screens.catalog.products.ProductsInteractor_Factory;
import ru.telbevia.app.domain.screens.catalog.products.ShouldShowScaleAnimationOnBoardingUseCase;
import ru.telbevia.app.domain.screens.menu.GetMenuSubCategoriesUseCase;
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase;
import ru.telbevia.app.domain.useCase.catalog.GetCategoryFiltersUseCase;
import ru.telbevia.app.domain.useCase.search.GetCollectionProductsUseCase;
import ru.telbevia.app.domain.useCase.search.GetProductByListUseCase;
import ru.telbevia.app.domain.useCase.search.GetProductsListByIdUseCase;
import ru.telbevia.app.domain.useCase.search.GetSearchProductsByImageUseCase;
import ru.telbevia.app.domain.useCase.search.GetSearchProductsUseCase;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.Optional;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.mappers.FilterFormattingMapper;
import ru.telbevia.app.presentation.mvp.catalog.categories.CategoriesButtonSheetPresenter;
import ru.telbevia.app.presentation.mvp.catalog.categories.RoomSubcategoriesPresenter;
import ru.telbevia.app.presentation.mvp.catalog.product.AddToBasketViewModel;
import ru.telbevia.app.presentation.mvp.catalog.product.characteristics.CharacteristicsPresenter;
import ru.telbevia.app.presentation.mvp.catalog.products.ProductsPresenter;
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.ButtonsFooterMapper;
import ru.telbevia.app.presentation.ui.catalog.categories.RoomSubcategoriesFragment;
import ru.telbevia.app.presentation.ui.catalog.categories.RoomSubcategoriesFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.menu.categories.CategoriesBottomSheetDialog;
import ru.telbevia.app.presentation.ui.catalog.menu.categories.CategoriesBottomSheetDialog_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.menu.tab.CategoriesTabFragment;
import ru.telbevia.app.presentation.ui.catalog.menu.tab.CategoriesTabFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.menu.tab.CategoriesTabPresenter;
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.CharacteristicsFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.CharacteristicsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS;
import ru.telbevia.app.presentation.ui.catalog.product.xplusservice.PromoPlusServiceFragment;
import ru.telbevia.app.presentation.ui.catalog.product.xplusservice.PromoPlusServiceFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.xplusservice.viewmodel.PlusServiceViewModel;
import ru.telbevia.app.presentation.ui.catalog.products.ProductsFragment;
import ru.telbevia.app.presentation.ui.catalog.products.ProductsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.products.aplusb.PromoProductsFragment;
import ru.telbevia.app.presentation.ui.catalog.products.aplusb.PromoProductsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel.PromoProductsViewModel;
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.domain.models.domain.CatalogCategories;
import ru.telbevia.domain.models.domain.PageType;
import ru.telbevia.domain.models.domain.Product;
import ru.telbevia.domain.models.domain.RetailRocketType;
import ru.telbevia.domain.models.domain.SortParams;
import ru.telbevia.domain.models.domain.loyalty.Loyalty;
import ru.telbevia.domain.models.domain.price.MiniKt;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

/**
 * Holds the subcomponent implementations. Each nested class is private with a private constructor,
 * so only this class can create one, and each reads shared dependencies through the static
 * accessors on AppComponentImpl.
 */
public abstract class DaggerAppComponent {
  private static final class SubcategoryComponentNewImpl implements SubcategoryComponentNew {
    private final SubcategoryComponentNewImpl self = this;
  }

  private static final class RoomSubcategoryComponentImpl implements RoomSubcategoryComponent {
    /**
     * Assigned in initialize rather than at declaration, so it is not final. The Provider is raw,
     * so every get() result is cast where it is used.
     */
    private Provider categoriesInteractorProvider;

    private final RoomSubcategoryComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final Router router;

    private final String subcategoryId;

    /**
     * appComponent must be assigned before initialize runs, because initialize reads the field,
     * not a parameter. Calling initialize first would hand null to the AppComponentImpl accessors.
     */
    private RoomSubcategoryComponentImpl(
        AppComponentImpl appComponentImpl, Router routerParam, String subcategoryIdParam) {
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.subcategoryId = subcategoryIdParam;
      initialize(routerParam, subcategoryIdParam);
    }

    /**
     * Builds a new presenter on every call. The CategoriesInteractor is the one memoized for this
     * component. The other dependencies are whatever the app-level providers return.
     */
    private RoomSubcategoriesPresenter roomSubcategoriesPresenter() {
      return new RoomSubcategoriesPresenter(
          router,
          (CategoriesInteractor) categoriesInteractorProvider.get(),
          subcategoryId,
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(),
          (Screens) AppComponentImpl.screensProvider(appComponent).get());
    }

    private void initialize(final Router routerParam, final String subcategoryIdParam) {
      // DoubleCheck makes this lazy and memoized. Nothing is built until the first get(), and
      // later get() calls on this component return that same interactor, even across threads.
      // Another RoomSubcategoryComponentImpl gets its own interactor.
      this.categoriesInteractorProvider =
          DoubleCheck.provider(
              CategoriesInteractor_Factory.create(
                  AppComponentImpl.catalogDataProvider(appComponent),
                  AppComponentImpl.schedulersProviderProvider(appComponent)));
    }

    /**
     * Returns the instance so the call can be chained. inject ignores the result.
     */
    private RoomSubcategoriesFragment injectFragment(RoomSubcategoriesFragment instance) {
      RoomSubcategoriesFragment_MembersInjector.injectPresenter(instance, roomSubcategoriesPresenter());
      return instance;
    }

    @Override
    public void inject(RoomSubcategoriesFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class CategoriesBottomSheetComponentImpl
      implements CategoriesBottomSheetComponent {
    private final CategoriesBottomSheetComponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * A raw List, so element types are not checked here. The component passes on the reference it
     * received and makes no copy itself.
     */
    private final List categories;

    private final String title;

    /**
     * No null checks. Null categories or title reach the presenter unchanged.
     */
    private CategoriesBottomSheetComponentImpl(
        AppComponentImpl appComponentImpl,
        List categoriesParam,
        String titleParam) {
      this.appComponent = appComponentImpl;
      this.categories = categoriesParam;
      this.title = titleParam;
    }

    /**
     * A new presenter per call, built from the same stored list and title.
     */
    private CategoriesButtonSheetPresenter categoriesButtonSheetPresenter() {
      return new CategoriesButtonSheetPresenter(
          categories, title, (Analytics) AppComponentImpl.analyticsProvider(appComponent).get());
    }

    private CategoriesBottomSheetDialog injectDialog(CategoriesBottomSheetDialog instance) {
      CategoriesBottomSheetDialog_MembersInjector.injectPresenter(instance, categoriesButtonSheetPresenter());
      return instance;
    }

    @Override
    public void inject(CategoriesBottomSheetDialog dialog) {
      injectDialog(dialog);
    }
  }

  private static final class CategoriesTabComponentImpl implements CategoriesTabComponent {
    private final CategoriesTabComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final Router router;

    /**
     * The boxed Long, Integer and the title may be null. They are stored and passed on without
     * checks or defaults.
     */
    private final Long categoryId;

    private final String title;

    private final Integer position;

    private final CatalogCategories categories;

    private CategoriesTabComponentImpl(
        AppComponentImpl appComponentImpl,
        Router routerParam,
        Long categoryIdParam,
        String titleParam,
        Integer positionParam,
        CatalogCategories categoriesParam) {
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.categoryId = categoryIdParam;
      this.title = titleParam;
      this.position = positionParam;
      this.categories = categoriesParam;
    }

    /**
     * Arguments are positional and must match the presenter's constructor order. Router, Long,
     * String, Integer and CatalogCategories are distinct types, so a misplaced one fails to
     * compile.
     */
    private CategoriesTabPresenter categoriesTabPresenter() {
      return new CategoriesTabPresenter(
          router,
          categoryId,
          title,
          position,
          categories,
          (GetMenuSubCategoriesUseCase) AppComponentImpl.getMenuSubCategoriesUseCaseProvider(appComponent).get(),
          (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(),
          (Screens) AppComponentImpl.screensProvider(appComponent).get());
    }

    private CategoriesTabFragment injectFragment(CategoriesTabFragment instance) {
      CategoriesTabFragment_MembersInjector.injectPresenter(instance, categoriesTabPresenter());
      return instance;
    }

    @Override
    public void inject(CategoriesTabFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class ProductsComponentImpl implements ProductsComponent {
    /**
     * This interactor provider belongs only to this component. PromoProductsComponentImpl builds
     * its own from the same factory, so the two screens never share a ProductsInteractor.
     */
    private Provider productsInteractorProvider;

    private final ProductsComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final String bannerId;

    private final String extraParams;

    private final String collectionType;

    private final String params;

    private final Boolean searchHintEnabled;

    private final Integer categoriesCount;

    private final CatalogCategories catalogCategories;

    private final List beacons;

    private final String subtitle;

    private final String clusterId;

    private final String clusterName;

    private final Integer titleRes;

    private final Boolean productVisited;

    private final String brandId;

    private final String brandName;

    private final Router router;

    private final SortParams sortParams;

    private final HashMap attributes;

    private final File imageFile;

    private final String toolbarTitle;

    // imagePathParam is passed on to initialize only and is not kept in a field.
    private ProductsComponentImpl(
        AppComponentImpl appComponentImpl,
        Router routerParam,
        String bannerIdParam,
        String collectionTypeParam,
        SortParams sortParamsParam,
        Integer titleResParam,
        String paramsParam,
        String extraParamsParam,
        HashMap attributesParam,
        List beaconsParam,
        String brandIdParam,
        String brandNameParam,
        File imageFileParam,
        String imagePathParam,
        Boolean searchHintEnabledParam,
        Integer categoriesCountParam,
        CatalogCategories catalogCategoriesParam,
        String clusterIdParam,
        String clusterNameParam,
        String toolbarTitleParam,
        String subtitleParam,
        Boolean productVisitedParam) {
      // initialize runs only after every field here is set, and it relies on appComponent being
      // assigned.
      this.appComponent = appComponentImpl;
      this.bannerId = bannerIdParam;
      this.extraParams = extraParamsParam;
      this.collectionType = collectionTypeParam;
      this.params = paramsParam;
      this.searchHintEnabled = searchHintEnabledParam;
      this.categoriesCount = categoriesCountParam;
      this.catalogCategories = catalogCategoriesParam;
      this.beacons = beaconsParam;
      this.subtitle = subtitleParam;
      this.clusterId = clusterIdParam;
      this.clusterName = clusterNameParam;
      this.titleRes = titleResParam;
      this.productVisited = productVisitedParam;
      this.brandId = brandIdParam;
      this.brandName = brandNameParam;
      this.router = routerParam;
      this.sortParams = sortParamsParam;
      this.attributes = attributesParam;
      this.imageFile = imageFileParam;
      this.toolbarTitle = toolbarTitleParam;
      // initialize builds the interactor provider from appComponent alone, through the field set
      // above.
      initialize(routerParam, bannerIdParam, collectionTypeParam, sortParamsParam, titleResParam, paramsParam,
          extraParamsParam, attributesParam, beaconsParam, brandIdParam, brandNameParam, imageFileParam,
          imagePathParam, searchHintEnabledParam, categoriesCountParam, catalogCategoriesParam, clusterIdParam,
          clusterNameParam, toolbarTitleParam, subtitleParam, productVisitedParam);
    }

    /**
     * This and the other use-case builders below create a new object on every call. Each
     * ProductsPresenter therefore gets its own use cases, and only ProductsInteractor is shared
     * within this component.
     */
    private GetCollectionProductsUseCase getCollectionProductsUseCase() {
      return new GetCollectionProductsUseCase(
          (ApiService) AppComponentImpl.apiServiceProvider(appComponent).get(),
          (ProductSmallMapper) AppComponentImpl.productSmallMapperProvider(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.dispatcherProviderProvider(appComponent).get());
    }

    private GetCategoryFiltersUseCase getCategoryFiltersUseCase() {
      return new GetCategoryFiltersUseCase(
          (ApiService) AppComponentImpl.apiServiceProvider(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.dispatcherProviderProvider(appComponent).get());
    }

    private GetSearchProductsUseCase getSearchProductsUseCase() {
      return new GetSearchProductsUseCase(
          (ApiService) AppComponentImpl.apiServiceProvider(appComponent).get(),
          (SearchProductSmallMapper) AppComponentImpl.searchProductSmallMapperProvider(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.dispatcherProviderProvider(appComponent).get());
    }

    private GetProductsListByIdUseCase getProductsListByIdUseCase() {
      return new GetProductsListByIdUseCase(
          (ApiService) AppComponentImpl.apiServiceProvider(appComponent).get(),
          (ProductSmallMapper) AppComponentImpl.productSmallMapperProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.dispatcherProviderProvider(appComponent).get());
    }

    private GetProductByListUseCase getProductByListUseCase() {
      return new GetProductByListUseCase(
          (ApiService) AppComponentImpl.apiServiceProvider(appComponent).get(),
          (ProductSmallMapper) AppComponentImpl.productSmallMapperProvider(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.dispatcherProviderProvider(appComponent).get());
    }

    private GetSearchProductsByImageUseCase getSearchProductsByImageUseCase() {
      return new GetSearchProductsByImageUseCase(
          (ApiService) AppComponentImpl.apiServiceProvider(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.dispatcherProviderProvider(appComponent).get());
    }

    private ChangeImageScaleAnimationOnBoardingStatusUseCase
        changeImageScaleAnimationOnBoardingStatusUseCase() {
      return new ChangeImageScaleAnimationOnBoardingStatusUseCase(
          (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get());
    }

    /**
     * Separate from the identically named builders in the other components. Each reads
     * cartRepositoryProvider on its own.
     */
    private ChangeCartItemsQuantityUseCase changeCartItemsQuantityUseCase() {
      return new ChangeCartItemsQuantityUseCase(
          (CartRepository) AppComponentImpl.cartRepositoryProvider(appComponent).get());
    }

    private ShouldShowScaleAnimationOnBoardingUseCase shouldShowScaleAnimationOnBoardingUseCase() {
      return new ShouldShowScaleAnimationOnBoardingUseCase(
          (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get());
    }

    /**
     * Every argument is positional. Many neighbours share a type (String bannerId, extraParams,
     * collectionType, params; Boolean and Integer pairs; three SharedDataNotifier). Swapping two
     * of the same type still compiles but wires the wrong value. The notifiers must stay in first,
     * second, third provider order.
     */
    private ProductsPresenter productsPresenter() {
      return new ProductsPresenter(
          bannerId,
          extraParams,
          collectionType,
          params,
          searchHintEnabled,
          categoriesCount,
          catalogCategories,
          beacons,
          subtitle,
          clusterId,
          clusterName,
          titleRes,
          productVisited,
          brandId,
          brandName,
          router,
          (ProductsInteractor) productsInteractorProvider.get(),
          getCollectionProductsUseCase(),
          getCategoryFiltersUseCase(),
          getSearchProductsUseCase(),
          getProductsListByIdUseCase(),
          getProductByListUseCase(),
          getSearchProductsByImageUseCase(),
          AppComponentImpl.addCartItemsUseCase(appComponent),
          changeCartItemsQuantityUseCase(),
          sortParams,
          attributes,
          imageFile,
          (DispatcherProvider) AppComponentImpl.dispatcherProviderProvider(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(),
          (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.secondSharedDataNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.thirdSharedDataNotifierProvider(appComponent).get(),
          (ProductSmallMapper) AppComponentImpl.productSmallMapperProvider(appComponent).get(),
          (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(),
          (FilterFormattingMapper) AppComponentImpl.filterFormattingMapperProvider(appComponent).get(),
          shouldShowScaleAnimationOnBoardingUseCase(),
          changeImageScaleAnimationOnBoardingStatusUseCase(),
          (AndroidResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get(),
          toolbarTitle,
          (Screens) AppComponentImpl.screensProvider(appComponent).get());
    }

    private void initialize(
        final Router routerParam,
        final String bannerIdParam,
        final String collectionTypeParam,
        final SortParams sortParamsParam,
        final Integer titleResParam,
        final String paramsParam,
        final String extraParamsParam,
        final HashMap attributesParam,
        final List beaconsParam,
        final String brandIdParam,
        final String brandNameParam,
        final File imageFileParam,
        final String imagePathParam,
        final Boolean searchHintEnabledParam,
        final Integer categoriesCountParam,
        final CatalogCategories catalogCategoriesParam,
        final String clusterIdParam,
        final String clusterNameParam,
        final String toolbarTitleParam,
        final String subtitleParam,
        final Boolean productVisitedParam) {
      // Memoized per component as in the other initialize methods. The first productsPresenter
      // call creates the interactor, and later injections on this component reuse it.
      this.productsInteractorProvider =
          DoubleCheck.provider(
              ProductsInteractor_Factory.create(
                  AppComponentImpl.catalogDataProvider(appComponent),
                  AppComponentImpl.productDataProvider(appComponent),
                  AppComponentImpl.schedulersProviderProvider(appComponent)));
    }

    /**
     * All dependencies are resolved when the presenter is built, at injection time, not when the
     * component is created.
     */
    private ProductsFragment injectFragment(ProductsFragment instance) {
      ProductsFragment_MembersInjector.injectPresenter(instance, productsPresenter());
      return instance;
    }

    @Override
    public void inject(ProductsFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class PromoProductsComponentImpl implements PromoProductsComponent {
    private Provider productsInteractorProvider;

    private final PromoProductsComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final Router router;

    private final SortParams sortParams;

    private final String query;

    private final Integer limit;

    private final Boolean inStock;

    private final String brand;

    private final Integer offset;

    private final String sortOrder;

    /**
     * Optional here is the type from the coreimpl common package, not java.util.Optional.
     */
    private final Optional filters;

    private PromoProductsComponentImpl(
        AppComponentImpl appComponentImpl,
        Router routerParam,
        Optional filtersParam,
        String queryParam,
        Boolean inStockParam,
        String brandParam,
        Integer offsetParam,
        String sortOrderParam,
        SortParams sortParamsParam,
        Integer limitParam) {
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.sortParams = sortParamsParam;
      this.query = queryParam;
      this.limit = limitParam;
      this.inStock = inStockParam;
      this.brand = brandParam;
      this.offset = offsetParam;
      this.sortOrder = sortOrderParam;
      this.filters = filtersParam;
      // Called after all fields are set, because it reads appComponent.
      initialize(routerParam, filtersParam, queryParam, inStockParam, brandParam, offsetParam, sortOrderParam, sortParamsParam, limitParam);
    }

    private ChangeCartItemsQuantityUseCase changeCartItemsQuantityUseCase() {
      return new ChangeCartItemsQuantityUseCase(
          (CartRepository) AppComponentImpl.cartRepositoryProvider(appComponent).get());
    }

    /**
     * Builds a view model factory, not a view model. A new factory is made on every call, but it
     * carries the interactor memoized for this component.
     */
    private PromoProductsViewModel.PromoProductsViewModelFactory.Factory
        promoProductsViewModelFactory() {
      // Positional arguments with repeated types. query, brand and sortOrder are all String, and
      // limit and offset are both Integer, so swapping them compiles silently. The three
      // SharedDataNotifier arguments follow first, second, third provider order.
      return new PromoProductsViewModel.PromoProductsViewModelFactory.Factory(
          router,
          (PromoRepository) AppComponentImpl.promoRepositoryProvider(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(),
          (ProductsInteractor) productsInteractorProvider.get(),
          AppComponentImpl.promoProductsDependency(appComponent),
          (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.secondSharedDataNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.thirdSharedDataNotifierProvider(appComponent).get(),
          AppComponentImpl.addCartItemsUseCase(appComponent),
          changeCartItemsQuantityUseCase(),
          (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(),
          sortParams,
          query,
          limit,
          inStock,
          AppComponentImpl.promoProductsSetting(appComponent),
          brand,
          offset,
          sortOrder,
          filters,
          (Screens) AppComponentImpl.screensProvider(appComponent).get());
    }

    private void initialize(
        final Router routerParam,
        final Optional filtersParam,
        final String queryParam,
        final Boolean inStockParam,
        final String brandParam,
        final Integer offsetParam,
        final String sortOrderParam,
        final SortParams sortParamsParam,
        final Integer limitParam) {
      // Its own memoized ProductsInteractor, separate from the one in ProductsComponentImpl.
      this.productsInteractorProvider =
          DoubleCheck.provider(
              ProductsInteractor_Factory.create(
                  AppComponentImpl.catalogDataProvider(appComponent),
                  AppComponentImpl.productDataProvider(appComponent),
                  AppComponentImpl.schedulersProviderProvider(appComponent)));
    }

    private PromoProductsFragment injectFragment(PromoProductsFragment instance) {
      // The fragment receives a factory rather than a ready view model, so the view model is
      // created from it later.
      PromoProductsFragment_MembersInjector.injectViewModelFactory(instance, promoProductsViewModelFactory());
      return instance;
    }

    @Override
    public void inject(PromoProductsFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class PromoPlusServiceComponentImpl implements PromoPlusServiceComponent {
    private final PromoPlusServiceComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final Router router;

    private final Product product;

    private final Product.Promo promo;

    private PromoPlusServiceComponentImpl(
        AppComponentImpl appComponentImpl, Router routerParam, Product productParam, Product.Promo promoParam) {
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.product = productParam;
      this.promo = promoParam;
    }

    /**
     * A new PromoInteractor on every call. It is built when plusServiceViewModelFactory runs.
     */
    private PromoInteractor promoInteractor() {
      return new PromoInteractor(
          (PromoRepository) AppComponentImpl.promoRepositoryProvider(appComponent).get(),
          (SchedulersProvider) AppComponentImpl.schedulersProviderProvider(appComponent).get());
    }

    /**
     * Only the first SharedDataNotifier is passed here, unlike the products screens, which take
     * all three.
     */
    private PlusServiceViewModel.PlusServiceViewModelFactory.Factory plusServiceViewModelFactory() {
      return new PlusServiceViewModel.PlusServiceViewModelFactory.Factory(
          router,
          product,
          promo,
          AppComponentImpl.addCartItemsUseCase(appComponent),
          (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(),
          (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          promoInteractor(),
          (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(),
          (Screens) AppComponentImpl.screensProvider(appComponent).get());
    }

    private PromoPlusServiceFragment injectFragment(PromoPlusServiceFragment instance) {
      PromoPlusServiceFragment_MembersInjector.injectViewModelFactory(instance, plusServiceViewModelFactory());
      // screensProvider is read twice for this fragment: once inside the factory and once here.
      // The two are the same object only if that provider is scoped.
      PromoPlusServiceFragment_MembersInjector.injectScreens(
          instance, (Screens) AppComponentImpl.screensProvider(appComponent).get());
      return instance;
    }

    @Override
    public void inject(PromoPlusServiceFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class CharacteristicsComponentImpl implements CharacteristicsComponent {
    /**
     * Memoized per component. The presenter gets this interactor on every injection into this
     * component.
     */
    private Provider interactorProvider;

    private final CharacteristicsComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final Router router;

    private final Product product;

    private final MiniKt miniPrice;

    private final Loyalty loyalty;

    /**
     * fragmentParam and retailRocketTypeParam are passed on to initialize only and are not kept in
     * a field.
     */
    private CharacteristicsComponentImpl(
        AppComponentImpl appComponentImpl, Fragment fragmentParam, Router routerParam, Product productParam, MiniKt miniPriceParam, Loyalty loyaltyParam, RetailRocketType retailRocketTypeParam) {
      // appComponent is assigned first, because initialize reads it.
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.product = productParam;
      this.miniPrice = miniPriceParam;
      this.loyalty = loyaltyParam;
      initialize(fragmentParam, routerParam, productParam, miniPriceParam, loyaltyParam, retailRocketTypeParam);
    }

    /**
     * Takes the first and second SharedDataNotifier, in that order, but not the third.
     * buttonsFooterMapper() is built fresh for each presenter.
     */
    private CharacteristicsPresenter characteristicsPresenter() {
      return new CharacteristicsPresenter(
          router,
          product,
          miniPrice,
          loyalty,
          (CharacteristicsInteractor) interactorProvider.get(),
          (AndroidResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(),
          (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.secondSharedDataNotifierProvider(appComponent).get(),
          buttonsFooterMapper(),
          (Screens) AppComponentImpl.screensProvider(appComponent).get());
    }

    /**
     * The same resourceManagerProvider is cast to ResourceManager here but to
     * AndroidResourceManager in characteristicsPresenter. Only the latter cast can fail at
     * runtime.
     */
    private AddToBasketViewModel.AddToBasketViewModelFactory.Factory addToBasketViewModelFactory() {
      return new AddToBasketViewModel.AddToBasketViewModelFactory.Factory(
          router,
          (ResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get(),
          AppComponentImpl.addCartItemsUseCase(appComponent),
          changeCartItemsQuantityUseCase(),
          (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
          (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.dispatcherProviderProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(),
          (Screens) AppComponentImpl.screensProvider(appComponent).get());
    }

    /**
     * A new use case per call, so the view model factory gets its own instance.
     */
    private ChangeCartItemsQuantityUseCase changeCartItemsQuantityUseCase() {
      return new ChangeCartItemsQuantityUseCase(
          (CartRepository) AppComponentImpl.cartRepositoryProvider(appComponent).get());
    }

    private ButtonsFooterMapper buttonsFooterMapper() {
      return new ButtonsFooterMapper(
          (ResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get());
    }

    private void initialize(Fragment fragmentParam, Router routerParam, Product productParam, MiniKt miniPriceParam, Loyalty loyaltyParam, RetailRocketType retailRocketTypeParam) {
      // CharacteristicsInteractor depends on five app-level providers. DoubleCheck builds it once,
      // on first use within this component.
      this.interactorProvider =
          DoubleCheck.provider(
              CharacteristicsInteractor_Factory.create(
                  AppComponentImpl.productDataProvider(appComponent),
                  AppComponentImpl.catalogDataProvider(appComponent),
                  AppComponentImpl.schedulersProviderProvider(appComponent),
                  AppComponentImpl.characteristicsDataProvider(appComponent),
                  AppComponentImpl.resourceManagerProvider(appComponent)));
    }

    /**
     * The fragment gets both a presenter and a view model factory. Each is built fresh per
     * injection, while the interactor inside the presenter is shared for this component's
     * lifetime.
     */
    private CharacteristicsFragment injectFragment(CharacteristicsFragment instance) {
      CharacteristicsFragment_MembersInjector.injectPresenter(instance, characteristicsPresenter());
      CharacteristicsFragment_MembersInjector.injectViewModelFactory(instance, addToBasketViewModelFactory());
      return instance;
    }

    @Override
    public void inject(CharacteristicsFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class SuitableDialogComponentImpl implements SuitableDialogComponent {
    private final AppComponentImpl appComponent;

    private final Product product;

    private final PageType pageType;

    /**
     * fragmentParam is not kept in a field. Only product and pageType are stored.
     */
    private SuitableDialogComponentImpl(
        AppComponentImpl appComponentImpl, Fragment fragmentParam, Product productParam, PageType pageTypeParam) {
      this.appComponent = appComponentImpl;
      this.product = productParam;
      this.pageType = pageTypeParam;
    }

    @Override
    public void inject(SuitableDialogBS dialog) {
      injectSuitableDialogBS(dialog);
    }
  }
}
