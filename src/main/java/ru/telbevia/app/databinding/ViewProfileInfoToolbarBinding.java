/*
 * Holds typed references to the views of a toolbar layout rooted in a ConstraintLayout, with two
 * groups that each pair a LinearLayout container, a LottieAnimationView and a TextView value. The
 * static bind method is the only way to build an instance. It looks up each child by resource id
 * in a fixed order and passes them all to the private constructor. getRoot hands back the root for
 * attaching to a parent. If any child is absent, bind stops at the first gap and throws rather
 * than returning a partly filled binding.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.telbevia.app.R;

public final class ViewProfileInfoToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bonusesContainer;

  @NonNull
  public final LottieAnimationView bonusesProgress;

  @NonNull
  public final TextView bonusesValue;

  @NonNull
  public final LinearLayout cityContainer;

  @NonNull
  public final LottieAnimationView cityProgress;

  @NonNull
  public final TextView cityValue;

  /**
   * This is the same object as rootView, exposed publicly under a second name; bind casts the root
   * a second time to fill it.
   */
  @NonNull
  public final ConstraintLayout container;

  private ViewProfileInfoToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bonusesContainer, @NonNull LottieAnimationView bonusesProgress,
      @NonNull TextView bonusesValue, @NonNull LinearLayout cityContainer,
      @NonNull LottieAnimationView cityProgress, @NonNull TextView cityValue,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.bonusesContainer = bonusesContainer;
    this.bonusesProgress = bonusesProgress;
    this.bonusesValue = bonusesValue;
    this.cityContainer = cityContainer;
    this.cityProgress = cityProgress;
    this.cityValue = cityValue;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileInfoToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path below. id is
    // reassigned before every lookup, so it always names the view that was not found.
    missingId: {
      id = R.id.bonusesContainer;
      LinearLayout bonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesContainer == null) {
        break missingId;
      }

      id = R.id.bonusesProgress;
      LottieAnimationView bonusesProgress = ViewBindings.findChildViewById(rootView, id);
      if (bonusesProgress == null) {
        break missingId;
      }

      id = R.id.bonusesValue;
      TextView bonusesValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusesValue == null) {
        break missingId;
      }

      id = R.id.cityContainer;
      LinearLayout cityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityContainer == null) {
        break missingId;
      }

      id = R.id.cityProgress;
      LottieAnimationView cityProgress = ViewBindings.findChildViewById(rootView, id);
      if (cityProgress == null) {
        break missingId;
      }

      id = R.id.cityValue;
      TextView cityValue = ViewBindings.findChildViewById(rootView, id);
      if (cityValue == null) {
        break missingId;
      }

      // This casts the root itself. A root that is not a ConstraintLayout fails here with
      // ClassCastException, and only after all six children were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewProfileInfoToolbarBinding((ConstraintLayout) rootView, bonusesContainer,
          bonusesProgress, bonusesValue, cityContainer, cityProgress, cityValue, container);
    }
    // This is reached only through a break. It turns the failing id into its resource name, so the
    // message shows the layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
