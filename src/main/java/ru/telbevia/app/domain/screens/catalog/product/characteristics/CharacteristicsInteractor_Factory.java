/*
 * Builds CharacteristicsInteractor instances for the dependency-injection graph from five
 * providers: the products and catalog repositories, a schedulers provider, a load-progress tracker
 * and an Android resource manager. The constructor only stores the providers, and they are asked
 * for values when get() runs, so nothing is resolved until an interactor is requested. get() pulls
 * one value from each provider and hands them to newInstance, which calls the interactor's
 * constructor in the same parameter order. create is a static alternative to the public
 * constructor.
 */
package ru.telbevia.app.domain.screens.catalog.product.characteristics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.catalog.CatalogRepository;
import ru.telbevia.app.data.screens.products.ProductsRepository;
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.presentation.utills.downloadfileprogress.LoadProgressTracking;

public final class CharacteristicsInteractor_Factory implements Factory<CharacteristicsInteractor> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<LoadProgressTracking> loadProgressTrackingProvider;

  private final Provider<AndroidResourceManager> androidResourceManagerProvider;

  /**
   * Stores the providers without null checks, so a null provider goes unnoticed here and only
   * throws a NullPointerException once get() dereferences it.
   */
  public CharacteristicsInteractor_Factory(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<LoadProgressTracking> loadProgressTrackingProvider,
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.loadProgressTrackingProvider = loadProgressTrackingProvider;
    this.androidResourceManagerProvider = androidResourceManagerProvider;
  }

  public static CharacteristicsInteractor_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<LoadProgressTracking> loadProgressTrackingProvider,
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    return new CharacteristicsInteractor_Factory(productsRepositoryProvider, catalogRepositoryProvider, schedulersProviderProvider, loadProgressTrackingProvider, androidResourceManagerProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build the interactor directly, skipping
   * the providers; the argument order must match the interactor's constructor.
   */
  public static CharacteristicsInteractor newInstance(ProductsRepository productsRepository,
      CatalogRepository catalogRepository, SchedulersProvider schedulersProvider,
      LoadProgressTracking loadProgressTracking, AndroidResourceManager androidResourceManager) {
    return new CharacteristicsInteractor(productsRepository, catalogRepository, schedulersProvider, loadProgressTracking, androidResourceManager);
  }

  @Override
  public CharacteristicsInteractor get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // products, catalog, schedulers, progress tracking, resource manager. Each call makes a new
    // interactor, while whether the dependencies inside it are shared depends on how each provider
    // is bound.
    return newInstance(productsRepositoryProvider.get(), catalogRepositoryProvider.get(), schedulersProviderProvider.get(), loadProgressTrackingProvider.get(), androidResourceManagerProvider.get());
  }
}
