/*
 * Assigns the nested InspirationsFeedViewModelFactory.Factory to an InspirationFeedFragment's
 * factory field, keeping the reference it is given without any check.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed;

import dagger.MembersInjector;

public abstract class InspirationFeedFragment_MembersInjector implements MembersInjector<InspirationFeedFragment> {
  public static void injectFactory(InspirationFeedFragment instance,
      InspirationFeedViewModel.InspirationsFeedViewModelFactory.Factory factory) {
    instance.factory = factory;
  }
}
