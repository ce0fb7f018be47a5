/*
 * Fills an OnBoardingActivity's analytics and presenter fields through two independent static
 * setters; each assigns its argument directly, so they may run in either order and a repeat call
 * replaces the earlier value.
 */
package ru.telbevia.app.presentation.ui.start.onboarding;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.presentation.mvp.onboarding.OnboardingPresenter;

public abstract class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  public static void injectAnalytics(OnBoardingActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(OnBoardingActivity instance, OnboardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
