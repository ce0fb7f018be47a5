/*
 * Dagger factory for QuizInformerMapper, a mapper constructed without arguments and created anew
 * by each get().
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class QuizInformerMapper_Factory implements Factory<QuizInformerMapper> {
  @Override
  public QuizInformerMapper get() {
    return newInstance();
  }

  public static QuizInformerMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuizInformerMapper newInstance() {
    return new QuizInformerMapper();
  }

  /**
   * Shared factory, built on the first create() call through class initialisation.
   */
  private static final class InstanceHolder {
    private static final QuizInformerMapper_Factory INSTANCE = new QuizInformerMapper_Factory();
  }
}
