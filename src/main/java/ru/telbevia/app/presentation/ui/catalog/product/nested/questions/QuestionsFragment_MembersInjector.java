/*
 * Sets QuestionsFragment's ResourceManager and presenter by direct field writes from two
 * independent static methods, so either can run first.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.questions;

import dagger.MembersInjector;

import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.QuestionsPresenter;

public abstract class QuestionsFragment_MembersInjector implements MembersInjector<QuestionsFragment> {
  public static void injectResourceManager(QuestionsFragment instance,
      ResourceManager resourceManager) {
    // Whatever object is passed, null included, replaces the current value.
    instance.resourceManager = resourceManager;
  }

  public static void injectPresenter(QuestionsFragment instance, QuestionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
