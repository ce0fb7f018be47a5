/*
 * Gives a TabContainerFragment its screens field by direct assignment, taking the concrete
 * ScreensImpl rather than the Screens interface.
 */
package ru.telbevia.app.presentation.ui.core;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl;

public abstract class TabContainerFragment_MembersInjector implements MembersInjector<TabContainerFragment> {
  public static void setScreens(TabContainerFragment instance, ScreensImpl screens) {
    instance.screens = screens;
  }
}
