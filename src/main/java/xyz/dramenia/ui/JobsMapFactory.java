/*
 * Returns a new, empty insertion-ordered map from String to coroutine Job on each get;
 * AppComponent caches it as pendingCampaignsProvider, so all its users share one map.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.Job;

public final class JobsMapFactory implements Factory<Map<String, Job>> {
  public final AttributesModule module;

  public JobsMapFactory(AttributesModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Job> get() {
    return Preconditions.checkNotNullFromProvides(new LinkedHashMap<>());
  }
}
