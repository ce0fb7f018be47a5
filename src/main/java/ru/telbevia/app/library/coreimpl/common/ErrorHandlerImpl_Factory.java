/*
 * Supplies ErrorHandlerImpl for Dagger, combining a NetworkErrorParser, a NetworkBffErrorParser
 * and a ResourceManager. create stores three providers. get resolves them and passes the results
 * to newInstance, which calls the constructor with the plain parser first, the BFF parser second
 * and the resource manager third.
 */
package ru.telbevia.app.library.coreimpl.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreimpl.network.error.parser.NetworkBffErrorParser;
import ru.telbevia.app.library.coreimpl.network.error.parser.NetworkErrorParser;

public final class ErrorHandlerImpl_Factory implements Factory<ErrorHandlerImpl> {
  private final Provider<NetworkErrorParser> parserProvider;

  private final Provider<NetworkBffErrorParser> bffParserProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public ErrorHandlerImpl_Factory(Provider<NetworkErrorParser> parserProvider,
      Provider<NetworkBffErrorParser> bffParserProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.parserProvider = parserProvider;
    this.bffParserProvider = bffParserProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Each call builds a new handler from freshly resolved dependencies; no handler is kept between
   * calls.
   */
  @Override
  public ErrorHandlerImpl get() {
    return newInstance(parserProvider.get(), bffParserProvider.get(), resourceManagerProvider.get());
  }

  public static ErrorHandlerImpl_Factory create(Provider<NetworkErrorParser> parserProvider,
      Provider<NetworkBffErrorParser> bffParserProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new ErrorHandlerImpl_Factory(parserProvider, bffParserProvider, resourceManagerProvider);
  }

  /**
   * The parameters are resolved objects even though they have provider-style names, and the
   * constructor receives them in this same order.
   */
  public static ErrorHandlerImpl newInstance(NetworkErrorParser parserProvider,
      NetworkBffErrorParser bffParserProvider, ResourceManager resourceManagerProvider) {
    return new ErrorHandlerImpl(parserProvider, bffParserProvider, resourceManagerProvider);
  }
}
