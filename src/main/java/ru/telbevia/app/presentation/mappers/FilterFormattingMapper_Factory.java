/*
 * Supplies FilterFormattingMapper objects to Dagger through one shared factory instance. Each get
 * call builds a new mapper with the no-argument constructor, so this factory never hands out the
 * same mapper twice.
 */
package ru.telbevia.app.presentation.mappers;

import dagger.internal.Factory;

public final class FilterFormattingMapper_Factory implements Factory<FilterFormattingMapper> {
  @Override
  public FilterFormattingMapper get() {
    return newInstance();
  }

  public static FilterFormattingMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterFormattingMapper newInstance() {
    return new FilterFormattingMapper();
  }

  /**
   * Lazy holder: the shared factory is created the first time create touches this class, which
   * relies on the JVM's class-initialization guarantee.
   */
  private static final class InstanceHolder {
    private static final FilterFormattingMapper_Factory INSTANCE = new FilterFormattingMapper_Factory();
  }
}
