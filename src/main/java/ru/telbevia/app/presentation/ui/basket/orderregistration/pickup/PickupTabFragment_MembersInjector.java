/*
 * Sets the screens field of a PickupTabFragment to the given Screens, overwriting any earlier
 * value. A null argument is stored as given.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup;

import dagger.MembersInjector;

import ru.telbevia.navigation_api.Screens;

public abstract class PickupTabFragment_MembersInjector implements MembersInjector<PickupTabFragment> {

    public static void injectScreens(PickupTabFragment instance, Screens screens) {
        instance.screens = screens;
    }
}
