/*
 * Provides QuestionSuccessFragment with an Analytics instance through one static method that
 * assigns the fragment's field directly.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.questions.success;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;

public abstract class QuestionSuccessFragment_MembersInjector implements MembersInjector<QuestionSuccessFragment> {
  public static void injectAnalytics(QuestionSuccessFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
