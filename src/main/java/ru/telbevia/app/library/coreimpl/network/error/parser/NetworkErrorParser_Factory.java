/*
 * Supplies NetworkErrorParser, which takes no dependencies, so create always returns one shared
 * factory instance.
 */
package ru.telbevia.app.library.coreimpl.network.error.parser;

import dagger.internal.Factory;

public final class NetworkErrorParser_Factory implements Factory<NetworkErrorParser> {
  @Override
  public NetworkErrorParser get() {
    return newInstance();
  }

  public static NetworkErrorParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkErrorParser newInstance() {
    return new NetworkErrorParser();
  }

  /**
   * Delays creating the factory until create first touches this holder, relying on the JVM's
   * one-time class initialisation.
   */
  private static final class InstanceHolder {
    private static final NetworkErrorParser_Factory INSTANCE = new NetworkErrorParser_Factory();
  }
}
