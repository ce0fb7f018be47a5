/*
 * Gives a PickupDetailFragment its Screens dependency through one static method that writes the
 * fragment's screens field directly.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail;

import dagger.MembersInjector;

import ru.telbevia.navigation_api.Screens;

public abstract class PickupDetailFragment_MembersInjector implements MembersInjector<PickupDetailFragment> {

    public static void injectScreens(PickupDetailFragment instance, Screens screens) {
        instance.screens = screens;
    }
}
