package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SlideInDialogFactory implements Factory<SlideInDialog> {
  public final Provider activityHostProvider;

  public final Provider composeScreenProvider;

  public final Provider touchHandlerProvider;

  public SlideInDialogFactory(Factory activityHostProvider, Provider composeScreenProvider, Provider touchHandlerProvider) {
    this.activityHostProvider = activityHostProvider;
    this.composeScreenProvider = composeScreenProvider;
    this.touchHandlerProvider = touchHandlerProvider;
  }

  /**
   * Reads all three providers per call and returns a new SlideInDialog. FeedbackActivityComponent
   * passes touchInterceptorProvider as the third provider, which is cast to TouchHandler here.
   */
  @Override
  public SlideInDialog get() {
    return new SlideInDialog((ActivityHost) activityHostProvider.get(), (ComposeScreen) composeScreenProvider.get(),
        (TouchHandler) touchHandlerProvider.get());
  }
}
