/*
 * Supplies InspirationsDetailResponseMapper, which takes no dependencies, so create() always
 * returns the one factory in InstanceHolder. The JVM initializes that holder only on first access,
 * and each get() still builds a new mapper.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class InspirationsDetailResponseMapper_Factory implements Factory<InspirationsDetailResponseMapper> {
  @Override
  public InspirationsDetailResponseMapper get() {
    return newInstance();
  }

  public static InspirationsDetailResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InspirationsDetailResponseMapper newInstance() {
    return new InspirationsDetailResponseMapper();
  }

  private static final class InstanceHolder {
    static final InspirationsDetailResponseMapper_Factory INSTANCE = new InspirationsDetailResponseMapper_Factory();
  }
}
