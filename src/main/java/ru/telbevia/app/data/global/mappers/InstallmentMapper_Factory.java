/*
 * Dependency-free factory for InstallmentMapper. create() reuses one holder-held factory across
 * all callers, whereas get() and newInstance() construct a new InstallmentMapper each time they
 * run.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class InstallmentMapper_Factory implements Factory<InstallmentMapper> {
  @Override
  public InstallmentMapper get() {
    return newInstance();
  }

  public static InstallmentMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstallmentMapper newInstance() {
    return new InstallmentMapper();
  }

  private static final class InstanceHolder {
    static final InstallmentMapper_Factory INSTANCE = new InstallmentMapper_Factory();
  }
}
