/*
 * Supplies CoordinatesUiModelMapper objects to Dagger. It needs nothing injected, so create()
 * reuses one factory held by InstanceHolder and each get() builds a new mapper.
 */
package ru.telbevia.app.presentation.mappers;

import dagger.internal.Factory;

public final class CoordinatesUiModelMapper_Factory implements Factory<CoordinatesUiModelMapper> {
  @Override
  public CoordinatesUiModelMapper get() {
    return newInstance();
  }

  public static CoordinatesUiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoordinatesUiModelMapper newInstance() {
    return new CoordinatesUiModelMapper();
  }

  private static final class InstanceHolder {
    private static final CoordinatesUiModelMapper_Factory INSTANCE = new CoordinatesUiModelMapper_Factory();
  }
}
