/*
 * Sets a BaseDialogFragment's dataManager field to the given DataManager by direct assignment,
 * with no null check.
 */
package ru.telbevia.app.presentation.uijava.base;

import dagger.MembersInjector;

import ru.telbevia.app.data.DataManager;

public abstract class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  public static void injectDataManager(BaseDialogFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
