/*
 * Builds GetMenuCategoriesUseCase instances from a single menu-repository provider, resolving it
 * lazily in get() and handing the result to newInstance, which constructs a new use case per call.
 */
package ru.telbevia.app.domain.screens.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.menu.MenuRepository;

public final class GetMenuCategoriesUseCase_Factory implements Factory<GetMenuCategoriesUseCase> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  /**
   * Keeps only the provider, so no repository is obtained until get() runs.
   */
  public GetMenuCategoriesUseCase_Factory(Provider<MenuRepository> menuRepositoryProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  public static GetMenuCategoriesUseCase_Factory create(
      Provider<MenuRepository> menuRepositoryProvider) {
    return new GetMenuCategoriesUseCase_Factory(menuRepositoryProvider);
  }

  public static GetMenuCategoriesUseCase newInstance(MenuRepository menuRepository) {
    return new GetMenuCategoriesUseCase(menuRepository);
  }

  @Override
  public GetMenuCategoriesUseCase get() {
    return newInstance(menuRepositoryProvider.get());
  }
}
