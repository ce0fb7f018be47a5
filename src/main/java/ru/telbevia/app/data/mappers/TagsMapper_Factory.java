/*
 * Supplies TagsMapper objects for Dagger; every get builds a new argument-free mapper through
 * newInstance, and create always returns one shared factory.
 */
package ru.telbevia.app.data.mappers;

import dagger.internal.Factory;

public final class TagsMapper_Factory implements Factory<TagsMapper> {
  @Override
  public TagsMapper get() {
    return newInstance();
  }

  public static TagsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TagsMapper newInstance() {
    return new TagsMapper();
  }

  private static final class InstanceHolder {
    static final TagsMapper_Factory INSTANCE = new TagsMapper_Factory();
  }
}
