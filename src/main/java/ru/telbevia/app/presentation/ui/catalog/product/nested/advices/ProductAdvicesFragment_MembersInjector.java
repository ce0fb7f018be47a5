/*
 * Gives ProductAdvicesFragment an AdvicesViewModelFactory.Factory by writing it into the
 * fragment's factory field. A repeated call overwrites the previous factory.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.advices;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvvm.catalog.product.nested.advices.AdvicesViewModel;

public abstract class ProductAdvicesFragment_MembersInjector implements MembersInjector<ProductAdvicesFragment> {

    public static void injectFactory(ProductAdvicesFragment instance,
            AdvicesViewModel.AdvicesViewModelFactory.Factory factory) {
        instance.factory = factory;
    }
}
