/*
 * Stores the Screens object on a MapTabFragment, the only dependency this fragment receives here.
 */
package ru.telbevia.app.presentation.ui.home.shops.shopsmap;

import dagger.MembersInjector;

import ru.telbevia.navigation_api.Screens;

public abstract class MapTabFragment_MembersInjector implements MembersInjector<MapTabFragment> {
  public static void setScreens(MapTabFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
