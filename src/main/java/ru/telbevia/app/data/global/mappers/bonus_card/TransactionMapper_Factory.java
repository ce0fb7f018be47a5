/*
 * Supplies TransactionMapper objects for Dagger; get and newInstance both build a new
 * argument-free mapper, and create returns the one factory held by the nested holder.
 */
package ru.telbevia.app.data.global.mappers.bonus_card;

import dagger.internal.Factory;

public final class TransactionMapper_Factory implements Factory<TransactionMapper> {
  @Override
  public TransactionMapper get() {
    return newInstance();
  }

  public static TransactionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransactionMapper newInstance() {
    return new TransactionMapper();
  }

  private static final class InstanceHolder {
    static final TransactionMapper_Factory INSTANCE = new TransactionMapper_Factory();
  }
}
