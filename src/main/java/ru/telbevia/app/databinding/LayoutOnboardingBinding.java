/*
 * Binds a ConstraintLayout root to a background image, a next button, a WormDotsIndicator, a skip
 * image button and a ViewPager2. bind looks up these five children in order and throws a
 * NullPointerException naming the first missing one. It fills contentLayout from the root itself
 * rather than from a lookup. With no inflate method here, the caller supplies an already inflated
 * root.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import ru.telbevia.app.R;

public final class LayoutOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final AppCompatButton onBoardingNextButton;

  @NonNull
  public final WormDotsIndicator pageIndicatorView;

  /**
   * Always the same object that getRoot returns, not a separate child view, so changes made
   * through either reference affect the same layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageButton skipOnBoarding;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImageView, @NonNull AppCompatButton onBoardingNextButton,
      @NonNull WormDotsIndicator pageIndicatorView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageButton skipOnBoarding, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.onBoardingNextButton = onBoardingNextButton;
    this.pageIndicatorView = pageIndicatorView;
    this.contentLayout = contentLayout;
    this.skipOnBoarding = skipOnBoarding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingBinding bind(@NonNull View rootView) {
    // No ID is recorded for contentLayout because it needs no lookup, so a failure message can
    // only name one of the other five IDs.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      AppCompatImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.onBoardingNextButton;
      AppCompatButton onBoardingNextButton = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingNextButton == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      WormDotsIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      // The root view itself is also exposed as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Because the contentLayout cast sits between lookups, a root of the wrong type throws
      // ClassCastException after the first three views are found but before skipOnBoarding or
      // viewPager are checked.
      id = R.id.skipOnBoarding;
      AppCompatImageButton skipOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (skipOnBoarding == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutOnboardingBinding((ConstraintLayout) rootView, backgroundImageView,
          onBoardingNextButton, pageIndicatorView, contentLayout, skipOnBoarding, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
