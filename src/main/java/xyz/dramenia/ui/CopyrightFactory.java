package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CopyrightFactory implements Factory<CopyrightHolder> {
  public final AttributesModule module;

  public CopyrightFactory(AttributesModule module) {
    this.module = module;
  }

  @Override
  public CopyrightHolder get() {
    return Preconditions.checkNotNullFromProvides(new CopyrightHolder());
  }
}
