/*
 * Supplies MiniKtMapper objects for Dagger; every get call builds a new mapper through
 * newInstance, while create always hands back the single factory kept in the holder.
 */
package ru.telbevia.app.data.global.mappers.catalog.product.minikt;

import dagger.internal.Factory;

public final class MiniKtMapper_Factory implements Factory<MiniKtMapper> {
  @Override
  public MiniKtMapper get() {
    return newInstance();
  }

  public static MiniKtMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MiniKtMapper newInstance() {
    return new MiniKtMapper();
  }

  private static final class InstanceHolder {
    static final MiniKtMapper_Factory INSTANCE = new MiniKtMapper_Factory();
  }
}
