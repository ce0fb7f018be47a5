/*
 * Injects a ProductCharacteristicsFragment with the nested AddToBasketViewModel factory type and a
 * CharacteristicsPresenter. The static create method wraps the two providers in a new injector.
 * injectMembers pulls one value from each provider, and the static setters write them into the
 * fragment's fields.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.catalog.product.AddToBasketViewModel;
import ru.telbevia.app.presentation.mvp.catalog.product.characteristics.CharacteristicsPresenter;

public final class ProductCharacteristicsFragment_MembersInjector implements MembersInjector<ProductCharacteristicsFragment> {
  /**
   * The provider yields the nested Factory type, not an AddToBasketViewModel, so the fragment
   * receives that factory object rather than a view model instance.
   */
  private final Provider<AddToBasketViewModel.AddToBasketViewModelFactory.Factory> addToBasketViewModelFactoryProvider;

  private final Provider<CharacteristicsPresenter> presenterProvider;

  public ProductCharacteristicsFragment_MembersInjector(Provider<AddToBasketViewModel.AddToBasketViewModelFactory.Factory> addToBasketViewModelFactoryProvider, Provider<CharacteristicsPresenter> presenterProvider) {
    this.addToBasketViewModelFactoryProvider = addToBasketViewModelFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductCharacteristicsFragment> create(Provider<AddToBasketViewModel.AddToBasketViewModelFactory.Factory> addToBasketViewModelFactoryProvider, Provider<CharacteristicsPresenter> presenterProvider) {
    // Each call builds a separate injector around the same providers, and nothing is cached here.
    return new ProductCharacteristicsFragment_MembersInjector(addToBasketViewModelFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProductCharacteristicsFragment instance) {
    // The factory is set first, then the presenter, and each get() call goes back to its provider.
    injectAddToBasketViewModelFactory(instance, addToBasketViewModelFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
  public static void injectAddToBasketViewModelFactory(ProductCharacteristicsFragment fragment, AddToBasketViewModel.AddToBasketViewModelFactory.Factory addToBasketViewModelFactory) {
    fragment.addToBasketViewModelFactory = addToBasketViewModelFactory;
  }

  public static void injectPresenter(ProductCharacteristicsFragment fragment, CharacteristicsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
