/*
 * Sets the dependencies of PickupMapFragment by writing fields directly. Each static method takes
 * the fragment and one value and assigns it to a field the fragment exposes to this package. There
 * is no null check and no required order between calls.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.map;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup.PickupMapPresenter;
import ru.telbevia.app.presentation.utills.location.LocationHelper;
import ru.telbevia.localstorage_api.PreferenceStorage;

public abstract class PickupMapFragment_MembersInjector implements MembersInjector<PickupMapFragment> {

    public static void injectLocationHelper(PickupMapFragment instance, LocationHelper locationHelper) {
        instance.locationHelper = locationHelper;
    }

    /**
     * The value goes into the field named prefs, not a field named after this method.
     */
    public static void injectPreferenceStorage(PickupMapFragment instance, PreferenceStorage preferenceStorage) {
        instance.prefs = preferenceStorage;
    }

    public static void injectPresenter(PickupMapFragment instance, PickupMapPresenter presenter) {
        instance.presenter = presenter;
    }
}
