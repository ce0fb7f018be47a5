/*
 * Supplies NetworkBffErrorParser, which needs no dependencies, so one shared factory serves every
 * caller of create.
 */
package ru.telbevia.app.library.coreimpl.network.error.parser;

import dagger.internal.Factory;

public final class NetworkBffErrorParser_Factory implements Factory<NetworkBffErrorParser> {
  /**
   * The factory is shared, but each call still constructs a new parser.
   */
  @Override
  public NetworkBffErrorParser get() {
    return newInstance();
  }

  /**
   * Returns the single factory held by InstanceHolder, which the JVM creates the first time the
   * holder class is used.
   */
  public static NetworkBffErrorParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkBffErrorParser newInstance() {
    return new NetworkBffErrorParser();
  }

  private static final class InstanceHolder {
    private static final NetworkBffErrorParser_Factory INSTANCE = new NetworkBffErrorParser_Factory();
  }
}
