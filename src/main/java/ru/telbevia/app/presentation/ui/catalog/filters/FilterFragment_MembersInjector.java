/*
 * Hands FilterFragment a FiltersViewModelFactory.Factory by plain, unchecked assignment to its
 * factory field.
 */
package ru.telbevia.app.presentation.ui.catalog.filters;

import dagger.MembersInjector;

public abstract class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {

    public static void injectFactory(FilterFragment instance, FilterViewModel.FiltersViewModelFactory.Factory factory) {
        instance.factory = factory;
    }

}
