/*
 * Supplies WidgetsEnvironmentConverter instances to Dagger; the converter needs no dependencies,
 * so get() and newInstance() each build a new one with the no-argument constructor.
 */
package com.yandex.pay.widgets.info.internal.network;

import dagger.internal.Factory;

public final class WidgetsEnvironmentConverter_Factory implements Factory<WidgetsEnvironmentConverter> {
  @Override
  public WidgetsEnvironmentConverter get() {
    return newInstance();
  }

  public static WidgetsEnvironmentConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WidgetsEnvironmentConverter newInstance() {
    return new WidgetsEnvironmentConverter();
  }

  /**
   * The holder creates the single factory only when create() first reads INSTANCE, because the JVM
   * initialises a nested class lazily and at most once.
   */
  private static final class InstanceHolder {
    private static final WidgetsEnvironmentConverter_Factory INSTANCE = new WidgetsEnvironmentConverter_Factory();
  }
}
