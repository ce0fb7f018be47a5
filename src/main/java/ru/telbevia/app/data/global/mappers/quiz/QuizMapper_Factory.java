/*
 * Supplies QuizMapper objects for Dagger; the mapper takes no arguments, so create always returns
 * one factory and each get builds a new mapper.
 */
package ru.telbevia.app.data.global.mappers.quiz;

import dagger.internal.Factory;

public final class QuizMapper_Factory implements Factory<QuizMapper> {
  @Override
  public QuizMapper get() {
    return newInstance();
  }

  public static QuizMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuizMapper newInstance() {
    return new QuizMapper();
  }

  private static final class InstanceHolder {
    static final QuizMapper_Factory INSTANCE = new QuizMapper_Factory();
  }
}
