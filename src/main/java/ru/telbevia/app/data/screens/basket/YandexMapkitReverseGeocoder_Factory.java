/*
 * Provides YandexMapkitReverseGeocoder instances that take no arguments; create() always returns
 * the single factory held by InstanceHolder, while every get() call constructs a separate
 * geocoder.
 */
package ru.telbevia.app.data.screens.basket;

import dagger.internal.Factory;

public final class YandexMapkitReverseGeocoder_Factory implements Factory<YandexMapkitReverseGeocoder> {
  @Override
  public YandexMapkitReverseGeocoder get() {
    return newInstance();
  }

  public static YandexMapkitReverseGeocoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YandexMapkitReverseGeocoder newInstance() {
    return new YandexMapkitReverseGeocoder();
  }

  private static final class InstanceHolder {
    static final YandexMapkitReverseGeocoder_Factory INSTANCE = new YandexMapkitReverseGeocoder_Factory();
  }
}
