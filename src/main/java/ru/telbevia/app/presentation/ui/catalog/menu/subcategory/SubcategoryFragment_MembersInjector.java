/*
 * Fills two fields of SubcategoryFragment, presenter and deeplinkService, each through its own
 * static method. The two calls are independent and may run in either order.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.subcategory;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;

public abstract class SubcategoryFragment_MembersInjector implements MembersInjector<SubcategoryFragment> {


    public static void injectPresenter(SubcategoryFragment instance, SubcategoryPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDeeplinkService(SubcategoryFragment instance, DeeplinkService deeplinkService) {
        instance.deeplinkService = deeplinkService;
    }
}
