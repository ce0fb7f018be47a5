/*
 * Injects Screens into a MyAddressesFragment by writing its screens field directly, so that field
 * must stay non-private and writable.
 */
package ru.telbevia.app.presentation.ui.basket.address.input_address;

import dagger.MembersInjector;

import ru.telbevia.navigation_api.Screens;

public abstract class MyAddressesFragment_MembersInjector implements MembersInjector<MyAddressesFragment> {

    public static void injectScreens(MyAddressesFragment instance, Screens screens) {
        instance.screens = screens;
    }
}
