/*
 * Dagger factory for FeatureParamsHolder, which takes no dependencies, so create hands out one
 * shared factory while each get still constructs a new holder.
 */
package ru.telbevia.services.remoteconfig;

import dagger.internal.Factory;

public final class FeatureParamsHolder_Factory implements Factory<FeatureParamsHolder> {
  @Override
  public FeatureParamsHolder get() {
    return newInstance();
  }

  public static FeatureParamsHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureParamsHolder newInstance() {
    return new FeatureParamsHolder();
  }

  /**
   * INSTANCE is created the first time create touches this nested class.
   */
  private static final class InstanceHolder {
    private static final FeatureParamsHolder_Factory INSTANCE = new FeatureParamsHolder_Factory();
  }
}
