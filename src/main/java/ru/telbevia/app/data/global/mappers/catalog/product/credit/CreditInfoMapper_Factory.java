/*
 * Supplies CreditInfoMapper objects for Dagger; because the mapper needs no arguments, create
 * always returns one shared factory, and each get builds a new mapper.
 */
package ru.telbevia.app.data.global.mappers.catalog.product.credit;

import dagger.internal.Factory;

public final class CreditInfoMapper_Factory implements Factory<CreditInfoMapper> {
  @Override
  public CreditInfoMapper get() {
    return newInstance();
  }

  public static CreditInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreditInfoMapper newInstance() {
    return new CreditInfoMapper();
  }

  private static final class InstanceHolder {
    static final CreditInfoMapper_Factory INSTANCE = new CreditInfoMapper_Factory();
  }
}
