/*
 * Dagger-style factory that returns a new ActivityHelper on each get call; get does not read the
 * stored module.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityHelperFactory implements Factory<ActivityHelper> {
  public final ComponentModule module;

  public ActivityHelperFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public ActivityHelper get() {
    return Preconditions.checkNotNullFromProvides(new ActivityHelper());
  }
}
