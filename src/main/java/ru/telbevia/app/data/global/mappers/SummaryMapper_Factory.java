/*
 * Supplies SummaryMapper objects to Dagger; the mapper takes no arguments, so a single factory
 * from create serves every caller and each get builds a new mapper.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class SummaryMapper_Factory implements Factory<SummaryMapper> {
  @Override
  public SummaryMapper get() {
    return newInstance();
  }

  public static SummaryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SummaryMapper newInstance() {
    return new SummaryMapper();
  }

  private static final class InstanceHolder {
    static final SummaryMapper_Factory INSTANCE = new SummaryMapper_Factory();
  }
}
