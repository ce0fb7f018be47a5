package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.product.AddToBasketViewModel;
import ru.telbevia.app.presentation.mvp.catalog.product.characteristics.CharacteristicsPresenter;

public final class ProductCharacteristicsFragment_MembersInjector implements MembersInjector<ProductCharacteristicsFragment> {
  /**
   * The field holds the nested Factory type, so changing that field's type means changing this
   * parameter to match.
   */
  public static void injectAddToBasketViewModelFactory(ProductCharacteristicsFragment fragment, AddToBasketViewModel.AddToBasketViewModelFactory.Factory addToBasketViewModelFactory) {
    fragment.addToBasketViewModelFactory = addToBasketViewModelFactory;
  }

  /**
   * The presenter is assigned as passed, null included.
   */
  public static void injectPresenter(ProductCharacteristicsFragment fragment, CharacteristicsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
