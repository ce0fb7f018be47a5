/*
 * Supplies ItemSelectionResult objects for Dagger; get and newInstance each create a new result
 * with the no-argument constructor, and create always returns one shared factory.
 */
package ru.telbevia.app.data.global.network.model.itemselection;

import dagger.internal.Factory;

public final class ItemSelectionResult_Factory implements Factory<ItemSelectionResult> {
  @Override
  public ItemSelectionResult get() {
    return newInstance();
  }

  public static ItemSelectionResult_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItemSelectionResult newInstance() {
    return new ItemSelectionResult();
  }

  private static final class InstanceHolder {
    static final ItemSelectionResult_Factory INSTANCE = new ItemSelectionResult_Factory();
  }
}
