/*
 * Assigns the storage pass presenter to its fragment through one static method, so Dagger can fill
 * a field of an object it did not construct.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.storagepass;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.storagepass.StoragePassPresenter;

public abstract class StoragePassFragment_MembersInjector implements MembersInjector<StoragePassFragment> {
  public static void injectPresenterImpl(StoragePassFragment instance,
      StoragePassPresenter presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }
}
