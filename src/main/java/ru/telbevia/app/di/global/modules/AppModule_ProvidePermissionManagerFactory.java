/*
 * Supplies a PermissionManager. Unlike the static module calls in the sibling factories, this one
 * goes through the static AppModule.instance field. The stateless factory is shared as one
 * instance.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telbevia.app.presentation.uijava.global.PermissionManager;

public final class AppModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {
  @Override
  public PermissionManager get() {
    return providePermissionManager();
  }

  public static AppModule_ProvidePermissionManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static PermissionManager providePermissionManager() {
    // Depends on AppModule.instance being set when get() runs. A null PermissionManager is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.instance.createPermissionManager());
  }

  /**
   * Holder class: the single factory instance is built on first use, and class initialization
   * makes that thread-safe.
   */
  private abstract static class InstanceHolder {
    private static final AppModule_ProvidePermissionManagerFactory INSTANCE = new AppModule_ProvidePermissionManagerFactory();

    static AppModule_ProvidePermissionManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}
