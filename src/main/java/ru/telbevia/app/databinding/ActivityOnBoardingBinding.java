/*
 * Binds the activity_on_boarding layout, whose FrameLayout root holds a nested new-onboarding
 * layout. bind finds that view by id, wraps it in LayoutNewOnboardingBinding and builds this
 * object. When the view is absent, bind throws a NullPointerException naming the id. The root is
 * passed to the constructor twice, so rootView and layoutFrame refer to the same FrameLayout.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutNewOnboardingBinding layoutOnboarding;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final FrameLayout layoutFrame;

  private ActivityOnBoardingBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNewOnboardingBinding layoutOnboarding, @NonNull FrameLayout layoutFrame) {
    this.rootView = rootView;
    this.layoutOnboarding = layoutOnboarding;
    this.layoutFrame = layoutFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_onboarding;
      // This is the only lookup in bind, so a failure can only name layout_onboarding.
      View layoutOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboarding == null) {
        break missingId;
      }
      // The nested view's own children are typed and checked by LayoutNewOnboardingBinding.bind,
      // not here.
      LayoutNewOnboardingBinding binding_layoutOnboarding = LayoutNewOnboardingBinding.bind(layoutOnboarding);

      // The root view doubles as the frame layout field.
      FrameLayout layoutFrame = (FrameLayout) rootView;

      return new ActivityOnBoardingBinding(layoutFrame, binding_layoutOnboarding,
          layoutFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
