/*
 * Puts a Screens object into an InputAddressFragment by assigning its screens field, replacing any
 * value already there.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress;

import dagger.MembersInjector;

import ru.telbevia.navigation_api.Screens;

public abstract class InputAddressFragment_MembersInjector implements MembersInjector<InputAddressFragment> {

    public static void injectScreens(InputAddressFragment instance, Screens screens) {
        instance.screens = screens;
    }
}
