/*
 * Gives a PickupListFragment its Screens by direct assignment to the screens field, so that field
 * cannot be private or final.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list;

import dagger.MembersInjector;

import ru.telbevia.navigation_api.Screens;

public abstract class PickupListFragment_MembersInjector implements MembersInjector<PickupListFragment> {

    public static void injectScreens(PickupListFragment instance, Screens screens) {
        instance.screens = screens;
    }
}
