/*
 * Gives CreditInfoBS a CreditViewModelFactory.Factory in its factory field and a DeeplinkService
 * in its deeplinkService field, each through its own static method. The two writes are unchecked
 * and can happen in either order.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.credit;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvvm.catalog.product.nested.credit.CreditInfoViewModel;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;

public abstract class CreditInfoBS_MembersInjector implements MembersInjector<CreditInfoBS> {

    public static void injectFactory(CreditInfoBS instance, CreditInfoViewModel.CreditViewModelFactory.Factory factory) {
        instance.factory = factory;
    }

    public static void injectDeeplinkService(CreditInfoBS instance, DeeplinkService deeplinkService) { instance.deeplinkService = deeplinkService; }
}
