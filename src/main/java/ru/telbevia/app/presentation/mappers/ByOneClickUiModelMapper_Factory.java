/*
 * Supplies ByOneClickUiModelMapper objects to Dagger with no dependencies. create() returns one
 * shared factory instance, and each get() calls newInstance to build a fresh mapper.
 */
package ru.telbevia.app.presentation.mappers;

import dagger.internal.Factory;

public final class ByOneClickUiModelMapper_Factory implements Factory<ByOneClickUiModelMapper> {
  @Override
  public ByOneClickUiModelMapper get() {
    return newInstance();
  }

  public static ByOneClickUiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ByOneClickUiModelMapper newInstance() {
    return new ByOneClickUiModelMapper();
  }

  private static final class InstanceHolder {
    private static final ByOneClickUiModelMapper_Factory INSTANCE = new ByOneClickUiModelMapper_Factory();
  }
}
