/*
 * Binds a CoordinatorLayout sheet step with an anchor image, a title, two text views and close and
 * open-appeals buttons. An extra inflate overload takes only the inflater and forwards a null
 * parent without attaching. bind looks up the six children in a fixed order and builds the binding
 * only when all are found. The first missing id ends the search and is named in the thrown error.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomAppealAlreadyExistsStepBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot exposes that class to callers without a cast.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppCompatImageView anchor;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button openAppealsButton;

  @NonNull
  public final AppCompatTextView text0;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView title;

  private BottomAppealAlreadyExistsStepBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView anchor, @NonNull Button closeButton,
      @NonNull Button openAppealsButton, @NonNull AppCompatTextView text0,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView title) {
    this.root = rootView;
    this.anchor = anchor;
    this.closeButton = closeButton;
    this.openAppealsButton = openAppealsButton;
    this.text0 = text0;
    this.text1 = text1;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomAppealAlreadyExistsStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout params from, and since
    // attachToParent is false the null never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAppealAlreadyExistsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.bottom_appeal_already_exists_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAppealAlreadyExistsStepBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.anchor;
      AppCompatImageView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      // Layout id close maps to closeButton and open_appeals to openAppealsButton; the ids, not
      // the field names, decide what is found.
      id = R.id.close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.open_appeals;
      Button openAppealsButton = ViewBindings.findChildViewById(rootView, id);
      if (openAppealsButton == null) {
        break missingId;
      }

      id = R.id.text_0;
      // text_0 and text_1 are looked up separately, and text_0 is checked first; if both are
      // missing, the error names text_0.
      AppCompatTextView text0 = ViewBindings.findChildViewById(rootView, id);
      if (text0 == null) {
        break missingId;
      }

      id = R.id.text_1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is the last check, so a missing title is reported only after all five earlier
      // views have been found.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any type other than CoordinatorLayout throws ClassCastException here.
      return new BottomAppealAlreadyExistsStepBinding((CoordinatorLayout) rootView, anchor,
          closeButton, openAppealsButton, text0, text1, title);
    }
    // Reached only through a break, so id is the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
