/*
 * Sets a PickAddressFragment's location helper and presenter by direct field assignment. The two
 * inject methods do not depend on each other, so they may run in either order, each overwriting
 * only its own field.
 */
package ru.telbevia.app.presentation.ui.basket.address.pickaddress;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.pickupaddress.PickAddressPresenter;
import ru.telbevia.app.presentation.utills.location.LocationHelper;

public abstract class PickAddressFragment_MembersInjector implements MembersInjector<PickAddressFragment> {

    public static void injectLocationHelper(PickAddressFragment instance, LocationHelper locationHelper) {
        instance.locationHelper = locationHelper;
    }

    public static void injectPresenter(PickAddressFragment instance, PickAddressPresenter presenter) {
        instance.presenter = presenter;
    }
}
