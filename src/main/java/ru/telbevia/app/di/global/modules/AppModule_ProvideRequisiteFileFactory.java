/*
 * Supplies a RequisiteGlobalModel via the static AppModule.createRequisiteGlobalModel. With no
 * fields to hold, the factory is exposed as one shared instance.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telbevia.app.domain.global.models.RequisiteGlobalModel;

public final class AppModule_ProvideRequisiteFileFactory implements Factory<RequisiteGlobalModel> {
  @Override
  public RequisiteGlobalModel get() {
    return provideRequisiteFile();
  }

  public static AppModule_ProvideRequisiteFileFactory create() {
    return InstanceHolder.getInstance();
  }

  public static RequisiteGlobalModel provideRequisiteFile() {
    // The module method runs again on every get(); a null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.createRequisiteGlobalModel());
  }

  /**
   * INSTANCE is initialized lazily, on the first call to getInstance, and only once.
   */
  private abstract static class InstanceHolder {
    private static final AppModule_ProvideRequisiteFileFactory INSTANCE = new AppModule_ProvideRequisiteFileFactory();

    static AppModule_ProvideRequisiteFileFactory getInstance() {
      return INSTANCE;
    }
  }
}
