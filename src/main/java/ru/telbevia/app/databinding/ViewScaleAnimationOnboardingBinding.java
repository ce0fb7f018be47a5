/*
 * Wraps a FrameLayout root holding one LottieAnimationView, found under the id lottie and exposed
 * as animation. bind throws a NullPointerException naming that id if the child is missing.
 * Otherwise it returns a binding whose container field is the root itself.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.telbevia.app.R;

public final class ViewScaleAnimationOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final FrameLayout container;

  private ViewScaleAnimationOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.animation = animation;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScaleAnimationOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The root is cast here for the container field. A root of another type throws
      // ClassCastException at this point, after the child lookup has succeeded.
      FrameLayout container = (FrameLayout) rootView;

      return new ViewScaleAnimationOnboardingBinding((FrameLayout) rootView, animation, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
