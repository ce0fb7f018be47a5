/*
 * Builds a new PopupDialog on each get from the current values of two providers, cast to
 * ActivityHost and ComposeScreen. FeedbackActivityComponent passes it the activity tracker and
 * screenStateProvider.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PopupDialogFactory implements Factory<PopupDialog> {
  public final Provider activityHostProvider;

  public final Provider composeScreenProvider;

  public PopupDialogFactory(Factory activityHostProvider, Provider composeScreenProvider) {
    this.activityHostProvider = activityHostProvider;
    this.composeScreenProvider = composeScreenProvider;
  }

  @Override
  public PopupDialog get() {
    return new PopupDialog((ActivityHost) activityHostProvider.get(), (ComposeScreen) composeScreenProvider.get());
  }
}
