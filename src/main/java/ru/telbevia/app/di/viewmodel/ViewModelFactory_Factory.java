/*
 * Builds ViewModelFactory from a map keyed by ViewModel class, whose values are providers of
 * ViewModel instances. get() fetches the map from viewModelsProvider and passes it to the
 * ViewModelFactory constructor, so each call yields a new ViewModelFactory. No null check is
 * applied, because a constructor call cannot return null.
 */
package ru.telbevia.app.di.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  public static ViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new ViewModelFactory_Factory(viewModelsProvider);
  }

  public static ViewModelFactory newViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new ViewModelFactory(viewModels);
  }

  @Override
  public ViewModelFactory get() {
    // The providers stored as map values are not invoked here; the map is handed on as received.
    return newViewModelFactory(viewModelsProvider.get());
  }
}
