/*
 * Creates GetProductShortUseCase instances from a products-repository provider. get() resolves the
 * provider on each call, and newInstance wraps the result in a new use case.
 */
package ru.telbevia.app.domain.screens.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.products.ProductsRepository;

public final class GetProductShortUseCase_Factory implements Factory<GetProductShortUseCase> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  public GetProductShortUseCase_Factory(Provider<ProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  public static GetProductShortUseCase_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider) {
    return new GetProductShortUseCase_Factory(productsRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a products repository.
   */
  public static GetProductShortUseCase newInstance(ProductsRepository productsRepository) {
    return new GetProductShortUseCase(productsRepository);
  }

  @Override
  public GetProductShortUseCase get() {
    return newInstance(productsRepositoryProvider.get());
  }
}
