/*
 * Creates MyOrdersMapper from a MyOrdersDatePreferenceUseCase. The provider given to the
 * constructor is read only when get() runs, so the use case is resolved at request time. It is
 * then handed to newInstance(), which builds a new mapper on each call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrdersMapper_Factory implements Factory<MyOrdersMapper> {
  private final Provider<MyOrdersDatePreferenceUseCase> myOrdersDatePreferenceUseCaseProvider;

  public MyOrdersMapper_Factory(
      Provider<MyOrdersDatePreferenceUseCase> myOrdersDatePreferenceUseCaseProvider) {
    this.myOrdersDatePreferenceUseCaseProvider = myOrdersDatePreferenceUseCaseProvider;
  }

  @Override
  public MyOrdersMapper get() {
    return newInstance(myOrdersDatePreferenceUseCaseProvider.get());
  }

  public static MyOrdersMapper_Factory create(
      Provider<MyOrdersDatePreferenceUseCase> myOrdersDatePreferenceUseCaseProvider) {
    return new MyOrdersMapper_Factory(myOrdersDatePreferenceUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold the use case.
   */
  public static MyOrdersMapper newInstance(MyOrdersDatePreferenceUseCase myOrdersDatePreferenceUseCase) {
    return new MyOrdersMapper(myOrdersDatePreferenceUseCase);
  }
}
