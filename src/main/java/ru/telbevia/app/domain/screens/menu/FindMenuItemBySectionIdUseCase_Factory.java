/*
 * Creates FindMenuItemBySectionIdUseCase objects whose only dependency is the menu repository. The
 * repository is fetched from its provider each time get() runs and passed through newInstance to
 * the use case's constructor.
 */
package ru.telbevia.app.domain.screens.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.menu.MenuRepository;

public final class FindMenuItemBySectionIdUseCase_Factory implements Factory<FindMenuItemBySectionIdUseCase> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  public FindMenuItemBySectionIdUseCase_Factory(Provider<MenuRepository> menuRepositoryProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  public static FindMenuItemBySectionIdUseCase_Factory create(
      Provider<MenuRepository> menuRepositoryProvider) {
    return new FindMenuItemBySectionIdUseCase_Factory(menuRepositoryProvider);
  }

  public static FindMenuItemBySectionIdUseCase newInstance(MenuRepository menuRepository) {
    return new FindMenuItemBySectionIdUseCase(menuRepository);
  }

  @Override
  public FindMenuItemBySectionIdUseCase get() {
    // Whatever the provider returns, null included, is passed on without a check.
    return newInstance(menuRepositoryProvider.get());
  }
}
