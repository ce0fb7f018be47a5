/*
 * Dagger-style factory that returns a new, empty RxJava CompositeDisposable on each get; get does
 * not read the stored module.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CompositeDisposableFactory implements Factory<CompositeDisposable> {
  public final ComponentModule module;

  public CompositeDisposableFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNullFromProvides(new CompositeDisposable());
  }
}
