/*
 * Stateless Dagger factory with one shared instance, whose get method creates a new
 * KeyboardService on each call.
 */
package ru.telbevia.app.presentation.utills.keyboard;

import dagger.internal.Factory;

public final class KeyboardService_Factory implements Factory<KeyboardService> {
  public static KeyboardService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeyboardService newInstance() {
    return new KeyboardService();
  }

  @Override
  public KeyboardService get() {
    return newInstance();
  }

  /**
   * The singleton is built lazily when create first loads this holder.
   */
  private static final class InstanceHolder {
    private static final KeyboardService_Factory INSTANCE = new KeyboardService_Factory();
  }
}
