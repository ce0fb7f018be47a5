/*
 * Provides MainInspirationMapper, which has no constructor arguments. Every create() returns the
 * same factory held by InstanceHolder, initialized lazily the first time it is touched. get()
 * forwards to newInstance(), so callers receive a new mapper on each request.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import ru.telbevia.app.data.global.mappers.MainContentResponseMapper.MainInspirationMapper;

public final class MainContentResponseMapper_MainInspirationMapper_Factory implements Factory<MainInspirationMapper> {
  @Override
  public MainInspirationMapper get() {
    return newInstance();
  }

  public static MainContentResponseMapper_MainInspirationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainInspirationMapper newInstance() {
    return new MainInspirationMapper();
  }

  private static final class InstanceHolder {
    static final MainContentResponseMapper_MainInspirationMapper_Factory INSTANCE = new MainContentResponseMapper_MainInspirationMapper_Factory();
  }
}
