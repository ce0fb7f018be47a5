/*
 * Supplies BlockMapper objects through Dagger's Factory interface. create() hands out one shared
 * factory held in a lazily loaded holder class, while get() and newInstance() build a fresh mapper
 * on each call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import ru.telbevia.app.data.global.mappers.InitResponseMapper.BlockMapper;

public final class InitResponseMapper_BlockMapper_Factory implements Factory<BlockMapper> {
  @Override
  public BlockMapper get() {
    return newInstance();
  }

  public static InitResponseMapper_BlockMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlockMapper newInstance() {
    return new BlockMapper();
  }

  private static final class InstanceHolder {
    static final InitResponseMapper_BlockMapper_Factory INSTANCE = new InitResponseMapper_BlockMapper_Factory();
  }
}
