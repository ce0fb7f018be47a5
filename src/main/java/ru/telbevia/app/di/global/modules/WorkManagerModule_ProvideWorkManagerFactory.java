/*
 * Supplies a WorkManager by passing a Context from contextProvider to
 * WorkManagerModule.provideWorkManager on every get(). The static provideWorkManager wraps that
 * module call in a null check, so a null WorkManager from the module surfaces as a
 * NullPointerException at injection time.
 */
package ru.telbevia.app.di.global.modules;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkManagerModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final WorkManagerModule module;

  private final Provider<Context> contextProvider;

  public WorkManagerModule_ProvideWorkManagerFactory(WorkManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static WorkManagerModule_ProvideWorkManagerFactory create(WorkManagerModule module,
      Provider<Context> contextProvider) {
    return new WorkManagerModule_ProvideWorkManagerFactory(module, contextProvider);
  }

  public static WorkManager provideWorkManager(WorkManagerModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideWorkManager(context));
  }

  @Override
  public WorkManager get() {
    // The Context is requested anew on each call, so this factory does not hold on to any one
    // Context.
    return provideWorkManager(module, contextProvider.get());
  }
}
