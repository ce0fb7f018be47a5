/*
 * Assembles an UnpaidOrderRegistrar from four collaborators: an Android Context, the use case that
 * fetches unpaid orders, preference storage and analytics. The providers are stored when the
 * factory is built and resolved only inside get(), so creating the factory triggers no dependency
 * lookups. Each get() call resolves all four again and constructs a fresh registrar.
 */
package ru.telbevia.app.notification.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.domain.useCase.checkout.bff.GetUnpaidOrdersUseCase;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class UnpaidOrderRegistrar_Factory implements Factory<UnpaidOrderRegistrar> {
  private final Provider<Context> contextProvider;

  private final Provider<GetUnpaidOrdersUseCase> useCaseProvider;

  private final Provider<PreferenceStorage> storageProvider;

  private final Provider<Analytics> analyticsProvider;

  public UnpaidOrderRegistrar_Factory(Provider<Context> contextProvider,
      Provider<GetUnpaidOrdersUseCase> useCaseProvider,
      Provider<PreferenceStorage> storageProvider, Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static UnpaidOrderRegistrar_Factory create(Provider<Context> contextProvider,
      Provider<GetUnpaidOrdersUseCase> useCaseProvider,
      Provider<PreferenceStorage> storageProvider, Provider<Analytics> analyticsProvider) {
    return new UnpaidOrderRegistrar_Factory(contextProvider, useCaseProvider, storageProvider, analyticsProvider);
  }

  /**
   * Entry point for callers that already hold resolved dependencies. Arguments must stay in the
   * registrar constructor's order: context, use case, storage, analytics.
   */
  public static UnpaidOrderRegistrar newInstance(Context context, GetUnpaidOrdersUseCase useCase,
      PreferenceStorage storage, Analytics analytics) {
    return new UnpaidOrderRegistrar(context, useCase, storage, analytics);
  }

  @Override
  public UnpaidOrderRegistrar get() {
    // Providers are read left to right in constructor-argument order. If one throws, the registrar
    // is never built and the providers after it are not called.
    return newInstance(contextProvider.get(), useCaseProvider.get(), storageProvider.get(), analyticsProvider.get());
  }
}
