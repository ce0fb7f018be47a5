/*
 * Supplies BonusCardPolicyChecks through the static AppModule.createBonusCardPolicyChecks. Because
 * the factory carries no state, create() hands out a single shared instance.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks;

public final class AppModule_ProvideBonusCardPolicyChecksFactory implements Factory<BonusCardPolicyChecks> {
  @Override
  public BonusCardPolicyChecks get() {
    return provideBonusCardPolicyChecks();
  }

  public static AppModule_ProvideBonusCardPolicyChecksFactory create() {
    return InstanceHolder.getInstance();
  }

  public static BonusCardPolicyChecks provideBonusCardPolicyChecks() {
    // The module is called again on every get(); a null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.createBonusCardPolicyChecks());
  }

  /**
   * Lazy holder: the shared factory is created on first access to getInstance, and the JVM
   * guarantees that happens only once.
   */
  private abstract static class InstanceHolder {
    private static final AppModule_ProvideBonusCardPolicyChecksFactory INSTANCE = new AppModule_ProvideBonusCardPolicyChecksFactory();

    static AppModule_ProvideBonusCardPolicyChecksFactory getInstance() {
      return INSTANCE;
    }
  }
}
