/*
 * Dagger factory that hands RelationMapper a ResourceManager taken from the held provider.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.library.coreapi.common.ResourceManager;

public final class RelationMapper_Factory implements Factory<RelationMapper> {
  private final Provider<ResourceManager> managerProvider;

  public RelationMapper_Factory(Provider<ResourceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public RelationMapper get() {
    // The manager is fetched on every call and a new RelationMapper is built around it; the
    // factory caches nothing.
    return newInstance(managerProvider.get());
  }

  public static RelationMapper_Factory create(
      Provider<ResourceManager> managerProvider) {
    return new RelationMapper_Factory(managerProvider);
  }

  public static RelationMapper newInstance(ResourceManager manager) {
    return new RelationMapper(manager);
  }
}
