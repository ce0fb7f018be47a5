/*
 * Binds the view tree of layout bottom_sheet_splash_update to typed fields for its seven child
 * views. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * each child by ID and builds the binding only if all of them are found; otherwise it throws.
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

public final class BottomSheetSplashUpdateBinding implements ViewBinding {
  /**
   * The layout's root view, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView lineSwipeBottomSheet;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton updateButton;

  /**
   * Private, so instances come only from bind, which passes in views it has already found and
   * checked for null.
   */
  private BottomSheetSplashUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatButton closeButton,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView lineSwipeBottomSheet, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatButton updateButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.image = image;
    this.lineSwipeBottomSheet = lineSwipeBottomSheet;
    this.titleText = titleText;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSplashUpdateBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block below is left, id still names
    // the view that was missing.
    int id;
    // A null lookup breaks out of this block to the throw below. The return inside is reached only
    // when all seven children are present.
    missingId: {
      id = R.id.backgroundImage;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lineSwipeBottomSheet;
      AppCompatImageView lineSwipeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (lineSwipeBottomSheet == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.updateButton;
      AppCompatButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new BottomSheetSplashUpdateBinding((ConstraintLayout) rootView, backgroundImage,
          closeButton, descriptionText, image, lineSwipeBottomSheet, titleText, updateButton);
    }
    // Gets the full resource name of the failing ID for the message. For example, if closeButton
    // is absent, id still equals R.id.closeButton and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetSplashUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSplashUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false but still passes parent, so the inflater builds layout
    // params that fit the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_splash_update, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
