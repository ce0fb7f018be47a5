/*
 * Binds the bottom_error_rate_order layout: a CoordinatorLayout root with a repeat button, a
 * subtitle TextView and an included progress view wrapped in its own LoadingProgressBinding.
 * inflate builds the tree and calls bind. bind resolves the three children by their bero-prefixed
 * ids and turns the progress view into a nested binding before building the instance. Field names
 * drop the bero prefix that the ids carry.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomErrorRateOrderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding built from the view with id beroProgress, so callers reach that view through
   * LoadingProgressBinding rather than as a raw View.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final AppCompatButton repeatButton;

  @NonNull
  public final TextView subtitle;

  private BottomErrorRateOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingProgressBinding progress, @NonNull AppCompatButton repeatButton,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.progress = progress;
    this.repeatButton = repeatButton;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomErrorRateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView when attachToParent is true, so that case needs a non-null
    // parent; otherwise parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.bottom_error_rate_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomErrorRateOrderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported in the exception.
    int id;
    missingId: {
      // The included progress view is looked up first, so a layout missing several children
      // reports beroProgress before the others.
      id = R.id.beroProgress;
      View beroProgress = ViewBindings.findChildViewById(rootView, id);
      if (beroProgress == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Anything LoadingProgressBinding.bind throws for the
      // included view propagates out of this method directly, not through the missing-view message
      // below.
      LoadingProgressBinding progress = LoadingProgressBinding.bind(beroProgress);

      id = R.id.beroRepeatButton;
      AppCompatButton repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.beroSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root and throws ClassCastException for any other
      // type.
      return new BottomErrorRateOrderBinding((CoordinatorLayout) rootView, progress, repeatButton,
          subtitle);
    }
    // For example, a missing subtitle leaves id at R.id.beroSubtitle, so the message ends in
    // id/beroSubtitle, not id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
