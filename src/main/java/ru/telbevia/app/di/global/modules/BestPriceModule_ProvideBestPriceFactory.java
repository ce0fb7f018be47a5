/*
 * Adapts BestPriceModule to the Factory interface. get() passes the held module to the static
 * provideBestPrice, which calls createBestPrice and rejects a null result.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telbevia.app.data.global.network.model.BestPrice;

public final class BestPriceModule_ProvideBestPriceFactory implements Factory<BestPrice> {
  private final BestPriceModule module;

  public BestPriceModule_ProvideBestPriceFactory(BestPriceModule module) {
    this.module = module;
  }

  public static BestPriceModule_ProvideBestPriceFactory create(BestPriceModule module) {
    return new BestPriceModule_ProvideBestPriceFactory(module);
  }

  /**
   * createBestPrice is package-private, so this class only compiles while it stays in the module's
   * package.
   */
  public static BestPrice provideBestPrice(BestPriceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createBestPrice());
  }

  @Override
  public BestPrice get() {
    return provideBestPrice(module);
  }
}
