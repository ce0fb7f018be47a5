/*
 * Builds CharacteristicsInteractor objects for Dagger from five Provider handles, one per
 * constructor argument. The constructor or create() stores the providers. Each call to get() then
 * pulls one value from every provider, in field order, and hands them to newInstance, which calls
 * the CharacteristicsInteractor constructor. newInstance can also be called directly with ready
 * values, skipping the providers.
 */
package ru.telbevia.app.domain.screens.product.characteristics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.catalog.CatalogRepository;
import ru.telbevia.app.data.screens.products.ProductsRepository;
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.presentation.utills.downloadfileprogress.LoadProgressTracking;

/**
 * Its only state is the five providers, which are final and set once, so one factory can serve
 * repeated get() calls.
 */
public final class CharacteristicsInteractor_Factory implements Factory<CharacteristicsInteractor> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<LoadProgressTracking> loadProgressTrackingProvider;

  private final Provider<AndroidResourceManager> androidResourceManagerProvider;

  /**
   * Providers are stored as given, with no null check; a null provider fails with
   * NullPointerException only when get() dereferences it.
   */
  public CharacteristicsInteractor_Factory(Provider<ProductsRepository> productsRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LoadProgressTracking> loadProgressTrackingProvider,
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.loadProgressTrackingProvider = loadProgressTrackingProvider;
    this.androidResourceManagerProvider = androidResourceManagerProvider;
  }

  @Override
  public CharacteristicsInteractor get() {
    // Every call builds a fresh CharacteristicsInteractor through newInstance; whether the five
    // arguments are shared or new depends on each provider. Java evaluates arguments left to
    // right, so the products, catalog, schedulers, progress tracking and resource manager
    // providers are queried in that order.
    return newInstance(productsRepositoryProvider.get(), catalogRepositoryProvider.get(), schedulersProvider.get(), loadProgressTrackingProvider.get(), androidResourceManagerProvider.get());
  }

  public static CharacteristicsInteractor_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LoadProgressTracking> loadProgressTrackingProvider,
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    return new CharacteristicsInteractor_Factory(productsRepositoryProvider, catalogRepositoryProvider, schedulersProvider, loadProgressTrackingProvider, androidResourceManagerProvider);
  }

  public static CharacteristicsInteractor newInstance(ProductsRepository productsRepository,
      CatalogRepository catalogRepository, SchedulersProvider schedulersProvider,
      LoadProgressTracking loadProgressTracking,
      AndroidResourceManager androidResourceManager) {
    return new CharacteristicsInteractor(productsRepository, catalogRepository, schedulersProvider, loadProgressTracking, androidResourceManager);
  }
}
