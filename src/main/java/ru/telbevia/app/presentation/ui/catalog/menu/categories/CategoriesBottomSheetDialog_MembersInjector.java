/*
 * Sets the presenter field of CategoriesBottomSheetDialog to the given
 * CategoriesButtonSheetPresenter, replacing whatever value the field held before.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.categories;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.categories.CategoriesButtonSheetPresenter;

public abstract class CategoriesBottomSheetDialog_MembersInjector implements MembersInjector<CategoriesBottomSheetDialog> {

    public static void injectPresenter(CategoriesBottomSheetDialog instance, CategoriesButtonSheetPresenter presenter) {
        instance.presenter = presenter;
    }
}
