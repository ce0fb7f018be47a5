/*
 * Builds AppealMessagesMapper objects for Dagger, handing each one an Android Context that is
 * fetched from an injected provider at the moment of creation.
 */
package ru.telbevia.app.data.global.mappers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppealMessagesMapper_Factory implements Factory<AppealMessagesMapper> {
  private final Provider<Context> contextProvider;

  public AppealMessagesMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppealMessagesMapper get() {
    // The Context is pulled from the provider on every call, so each new mapper gets whatever
    // Context the provider returns at that time.
    return newInstance(contextProvider.get());
  }

  public static AppealMessagesMapper_Factory create(Provider<Context> contextProvider) {
    return new AppealMessagesMapper_Factory(contextProvider);
  }

  public static AppealMessagesMapper newInstance(Context context) {
    return new AppealMessagesMapper(context);
  }
}
