/*
 * Gives a profile fragment its screens object through one static setter that Dagger's member
 * injection calls.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.screen;

import dagger.MembersInjector;

import ru.telbevia.navigation_api.Screens;

public abstract class ProfileFragmentNew_MembersInjector implements MembersInjector<ProfileFragmentNew> {
  public static void injectScreens(ProfileFragmentNew instance, Screens screens) {
    instance.screens = screens;
  }
}
