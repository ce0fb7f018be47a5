/*
 * Sets both dependencies of CharacteristicsFragment: a CharacteristicsPresenter and a factory for
 * AddToBasketViewModel, which sits in the mvp package beside the presenter. Each setter is one
 * direct field write, with no order required between them.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.product.AddToBasketViewModel;
import ru.telbevia.app.presentation.mvp.catalog.product.characteristics.CharacteristicsPresenter;

public abstract class CharacteristicsFragment_MembersInjector implements MembersInjector<CharacteristicsFragment> {

    public static void injectPresenter(CharacteristicsFragment instance,
            CharacteristicsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectFactory(CharacteristicsFragment instance,
            AddToBasketViewModel.AddToBasketViewModelFactory.Factory factory) {
        instance.factory = factory;
    }
}
