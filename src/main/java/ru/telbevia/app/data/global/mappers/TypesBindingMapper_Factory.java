/*
 * Builds TypesBindingMapper objects around a BindingMapper taken from a Provider. The provider is
 * read once per get call and its result handed to the constructor, while newInstance skips the
 * provider and takes the BindingMapper directly.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypesBindingMapper_Factory implements Factory<TypesBindingMapper> {
  private final Provider<BindingMapper> bindingMapperProvider;

  public TypesBindingMapper_Factory(Provider<BindingMapper> bindingMapperProvider) {
    this.bindingMapperProvider = bindingMapperProvider;
  }

  @Override
  public TypesBindingMapper get() {
    return newInstance(bindingMapperProvider.get());
  }

  /**
   * Returns a new factory on every call, since each one is tied to the provider it was given.
   */
  public static TypesBindingMapper_Factory create(
      Provider<BindingMapper> bindingMapperProvider) {
    return new TypesBindingMapper_Factory(bindingMapperProvider);
  }

  public static TypesBindingMapper newInstance(BindingMapper bindingMapper) {
    return new TypesBindingMapper(bindingMapper);
  }
}
