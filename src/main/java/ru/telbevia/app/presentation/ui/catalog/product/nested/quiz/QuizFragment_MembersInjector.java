/*
 * Passes QuizFragment the factory for its quiz view model with a single static method that writes
 * the fragment's factory field.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.quiz;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvvm.catalog.product.nested.quiz.QuizViewModel;

public abstract class QuizFragment_MembersInjector implements MembersInjector<QuizFragment> {
  public static void injectFactory(QuizFragment instance, QuizViewModel.QuizViewModelFactory.Factory factory) {
    instance.factory = factory;
  }
}
