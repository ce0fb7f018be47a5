/*
 * Creates AppealMessagesInteractorFactory objects for Dagger from three providers: schedulers, a
 * MessagesRepository and Analytics. The factory keeps the providers in final fields. Each get()
 * fetches one value from each, in that order, and passes them to newInstance, which invokes the
 * AppealMessagesInteractorFactory constructor. create() and the public constructor both produce
 * the same kind of factory.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class AppealMessagesInteractorFactory_Factory implements Factory<AppealMessagesInteractorFactory> {
  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * MessagesRepository has no import, so it resolves to the type of that name in this same
   * package.
   */
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public AppealMessagesInteractorFactory_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppealMessagesInteractorFactory get() {
    // A new AppealMessagesInteractorFactory is built on every call and is not cached here.
    return newInstance(schedulersProvider.get(), messagesRepositoryProvider.get(), analyticsProvider.get());
  }

  public static AppealMessagesInteractorFactory_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new AppealMessagesInteractorFactory_Factory(schedulersProvider, messagesRepositoryProvider, analyticsProvider);
  }

  public static AppealMessagesInteractorFactory newInstance(SchedulersProvider schedulersProvider,
      MessagesRepository messagesRepository, Analytics analytics) {
    return new AppealMessagesInteractorFactory(schedulersProvider, messagesRepository, analytics);
  }
}
