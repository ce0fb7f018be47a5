/*
 * Stores the general AndroidX ViewModelProvider.Factory on a ConnectionErrorFragment rather than a
 * factory type specific to this screen.
 */
package ru.telbevia.app.presentation.ui.error.connection_error;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public abstract class ConnectionErrorFragment_MembersInjector implements MembersInjector<ConnectionErrorFragment> {
  public static void setViewModelFactory(ConnectionErrorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
