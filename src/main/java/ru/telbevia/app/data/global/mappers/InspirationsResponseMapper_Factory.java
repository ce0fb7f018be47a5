/*
 * Provides InspirationsResponseMapper with no dependencies. A single factory instance lives in the
 * lazily initialized InstanceHolder, and get() delegates to newInstance(), creating a separate
 * mapper on every call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class InspirationsResponseMapper_Factory implements Factory<InspirationsResponseMapper> {
  @Override
  public InspirationsResponseMapper get() {
    return newInstance();
  }

  public static InspirationsResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InspirationsResponseMapper newInstance() {
    return new InspirationsResponseMapper();
  }

  private static final class InstanceHolder {
    static final InspirationsResponseMapper_Factory INSTANCE = new InspirationsResponseMapper_Factory();
  }
}
