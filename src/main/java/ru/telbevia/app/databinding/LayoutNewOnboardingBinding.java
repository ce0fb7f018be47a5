/*
 * Binds an onboarding screen with a ConstraintLayout root, exposing a next button, a page
 * indicator, a skip button and a ViewPager2. bind looks up those four children by ID and builds
 * the holder only when all are found; the first missing one causes a NullPointerException naming
 * it. The layout field is not looked up at all, because it is set to the root itself. As a result,
 * layout and getRoot return the same object.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import ru.telbevia.app.R;

public final class LayoutNewOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.onBoardingNextButton, so the field and ID names differ.
   */
  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final DotsIndicator pageIndicator;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageButton skipButton;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutNewOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton nextButton, @NonNull DotsIndicator pageIndicator,
      @NonNull ConstraintLayout layout, @NonNull AppCompatImageButton skipButton,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.pageIndicator = pageIndicator;
    this.layout = layout;
    this.skipButton = skipButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // For any missing child, id holds its ID when the block exits. If viewPager is absent, the
    // message names R.id.viewPager after the other three views have already been found.
    missingId: {
      id = R.id.onBoardingNextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      DotsIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // No lookup and no change to id happen here, so this step has no failure path other than
      // ClassCastException on a root that is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.skipOnBoarding;
      AppCompatImageButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as layout.
      return new LayoutNewOnboardingBinding((ConstraintLayout) rootView, nextButton, pageIndicator,
          layout, skipButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
