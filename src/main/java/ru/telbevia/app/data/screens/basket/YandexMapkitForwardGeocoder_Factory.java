/*
 * Supplies YandexMapkitForwardGeocoder objects, which need no constructor arguments; create()
 * returns one factory kept in a holder class initialised on first access, and each get() builds a
 * new geocoder.
 */
package ru.telbevia.app.data.screens.basket;

import dagger.internal.Factory;

public final class YandexMapkitForwardGeocoder_Factory implements Factory<YandexMapkitForwardGeocoder> {
  @Override
  public YandexMapkitForwardGeocoder get() {
    return newInstance();
  }

  public static YandexMapkitForwardGeocoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YandexMapkitForwardGeocoder newInstance() {
    return new YandexMapkitForwardGeocoder();
  }

  private static final class InstanceHolder {
    static final YandexMapkitForwardGeocoder_Factory INSTANCE = new YandexMapkitForwardGeocoder_Factory();
  }
}
