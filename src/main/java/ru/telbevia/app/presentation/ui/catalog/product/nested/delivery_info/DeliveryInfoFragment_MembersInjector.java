/*
 * Assigns the given DeliveryInfoViewModel.QuizViewModelFactory.Factory to the factory field of
 * DeliveryInfoFragment. It overwrites any earlier value and accepts null without a check.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_info;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvvm.catalog.product.nested.delivery_info.DeliveryInfoViewModel;

public abstract class DeliveryInfoFragment_MembersInjector implements MembersInjector<DeliveryInfoFragment> {

    public static void injectFactory(DeliveryInfoFragment instance, DeliveryInfoViewModel.QuizViewModelFactory.Factory factory) {
        instance.factory = factory;
    }

}
