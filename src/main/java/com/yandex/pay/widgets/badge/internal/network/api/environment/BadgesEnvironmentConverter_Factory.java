/*
 * Supplies BadgesEnvironmentConverter, which needs no inputs. The factory has no fields, and
 * create always returns one shared factory object while get builds a new converter each time.
 */
package com.yandex.pay.widgets.badge.internal.network.api.environment;

import dagger.internal.Factory;

public final class BadgesEnvironmentConverter_Factory implements Factory<BadgesEnvironmentConverter> {
  @Override
  public BadgesEnvironmentConverter get() {
    return newInstance();
  }

  public static BadgesEnvironmentConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BadgesEnvironmentConverter newInstance() {
    return new BadgesEnvironmentConverter();
  }

  /**
   * Holder-class idiom: INSTANCE is built on the first call to create, and JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final BadgesEnvironmentConverter_Factory INSTANCE = new BadgesEnvironmentConverter_Factory();
  }
}
