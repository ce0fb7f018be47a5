/*
 * Supplies GetMenuSubCategoriesUseCase objects built from the menu repository and a schedulers
 * provider. Unlike the other two menu use case factories here, this one also needs schedulers.
 * get() resolves both providers, menu repository first, and passes them to newInstance, which
 * calls the use case constructor.
 */
package ru.telbevia.app.domain.screens.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.menu.MenuRepository;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class GetMenuSubCategoriesUseCase_Factory implements Factory<GetMenuSubCategoriesUseCase> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public GetMenuSubCategoriesUseCase_Factory(Provider<MenuRepository> menuRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  public static GetMenuSubCategoriesUseCase_Factory create(
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    return new GetMenuSubCategoriesUseCase_Factory(menuRepositoryProvider, schedulersProviderProvider);
  }

  public static GetMenuSubCategoriesUseCase newInstance(MenuRepository menuRepository,
      SchedulersProvider schedulersProvider) {
    return new GetMenuSubCategoriesUseCase(menuRepository, schedulersProvider);
  }

  @Override
  public GetMenuSubCategoriesUseCase get() {
    // Every call yields a new use case instance.
    return newInstance(menuRepositoryProvider.get(), schedulersProviderProvider.get());
  }
}
