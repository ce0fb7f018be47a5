/*
 * Dagger-style factory that returns a new, empty insertion-ordered map from String to Integer on
 * each get; AppComponent caches one with DoubleCheck.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;

public final class IntMapFactory implements Factory<Map<String, Integer>> {
  public final AttributesModule module;

  public IntMapFactory(AttributesModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Integer> get() {
    return Preconditions.checkNotNullFromProvides(new LinkedHashMap<>());
  }
}
