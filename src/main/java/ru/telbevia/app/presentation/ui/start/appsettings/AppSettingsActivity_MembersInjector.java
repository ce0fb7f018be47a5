/*
 * Writes a SessionManager into an AppSettingsActivity's sessionManager field by plain assignment,
 * so a null argument leaves the field null.
 */
package ru.telbevia.app.presentation.ui.start.appsettings;

import dagger.MembersInjector;

import ru.telbevia.app.data.global.network.SessionManager;

public abstract class AppSettingsActivity_MembersInjector implements MembersInjector<AppSettingsActivity> {
  public static void injectSessionManager(AppSettingsActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
