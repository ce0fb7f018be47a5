/*
 * Binds layout bottom_turn_on_notifications, whose root is a ConstraintLayout, to six typed
 * children: a plain view, two buttons, two text views and an image. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each child by ID and either
 * returns a complete binding or throws NullPointerException with the resource name of the first
 * child it cannot find. Callers then read the public fields and show getRoot.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomTurnOnNotificationsBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View rather than a specific class, so any view under R.id.itemCounterAppBar is
   * accepted.
   */
  @NonNull
  public final View itemCounterAppBar;

  @NonNull
  public final AppCompatButton negativeBtn;

  @NonNull
  public final AppCompatButton positiveBtn;

  @NonNull
  public final AppCompatTextView subtitleTxtView;

  @NonNull
  public final AppCompatTextView titleTxtView;

  @NonNull
  public final AppCompatImageView turnNotificationsImgView;

  /**
   * Private; bind builds instances only after confirming all six children exist.
   */
  private BottomTurnOnNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemCounterAppBar, @NonNull AppCompatButton negativeBtn,
      @NonNull AppCompatButton positiveBtn, @NonNull AppCompatTextView subtitleTxtView,
      @NonNull AppCompatTextView titleTxtView,
      @NonNull AppCompatImageView turnNotificationsImgView) {
    this.rootView = rootView;
    this.itemCounterAppBar = itemCounterAppBar;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.subtitleTxtView = subtitleTxtView;
    this.titleTxtView = titleTxtView;
    this.turnNotificationsImgView = turnNotificationsImgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTurnOnNotificationsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a failure after the block can still name it.
    int id;
    // Lookups run itemCounterAppBar, negativeBtn, positiveBtn, subtitleTxtView, titleTxtView,
    // turnNotificationsImgView. The first null leaves the block, e.g. a missing positiveBtn is
    // reported even if later views are also absent.
    missingId: {
      id = R.id.itemCounterAppBar;
      View itemCounterAppBar = ViewBindings.findChildViewById(rootView, id);
      if (itemCounterAppBar == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      AppCompatButton negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      AppCompatButton positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.subtitleTxtView;
      AppCompatTextView subtitleTxtView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTxtView == null) {
        break missingId;
      }

      id = R.id.titleTxtView;
      AppCompatTextView titleTxtView = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtView == null) {
        break missingId;
      }

      id = R.id.turnNotificationsImgView;
      AppCompatImageView turnNotificationsImgView = ViewBindings.findChildViewById(rootView, id);
      if (turnNotificationsImgView == null) {
        break missingId;
      }

      // Cast only once every child is found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new BottomTurnOnNotificationsBinding((ConstraintLayout) rootView, itemCounterAppBar,
          negativeBtn, positiveBtn, subtitleTxtView, titleTxtView, turnNotificationsImgView);
    }
    // getResourceName converts the failing numeric ID to its full resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomTurnOnNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTurnOnNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but keeps attachToRoot false; attaching is done by the next
    // step.
    View root = inflater.inflate(R.layout.bottom_turn_on_notifications, parent, false);
    // Calls addView on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
