/*
 * Binds the fragment_splash_update layout to final typed fields: a background image, a picture,
 * title and description texts, a close image and three buttons (bonusCardButton, laterButton,
 * updateButton). inflate builds the layout and hands the root to bind. bind looks up each child by
 * id in order, casts the root to ConstraintLayout partway through, and passes the results to the
 * private constructor. The root is held both as rootView and as layout.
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

public final class FragmentSplashUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatButton bonusCardButton;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Same object as rootView, taken from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Declared after titleText, but it comes before image in the constructor's parameter list. bind
   * passes its arguments in that same parameter order, so reordering either side means updating
   * the other.
   */
  @NonNull
  public final AppCompatButton laterButton;

  @NonNull
  public final AppCompatButton updateButton;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentSplashUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatButton bonusCardButton,
      @NonNull AppCompatImageView closeButton, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatButton laterButton,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatButton updateButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bonusCardButton = bonusCardButton;
    this.closeButton = closeButton;
    this.layout = layout;
    this.descriptionText = descriptionText;
    this.image = image;
    this.laterButton = laterButton;
    this.titleText = titleText;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params, and false leaves the root detached until the
    // check below.
    View root = inflater.inflate(R.layout.fragment_splash_update, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashUpdateBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding the id just searched. A complete run
    // returns from inside the block.
    missingId: {
      id = R.id.backgroundImage;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bonusCardButton;
      AppCompatButton bonusCardButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This runs only after backgroundImage, bonusCardButton and closeButton are found. If one of
      // those is missing, the NullPointerException is thrown even for a root that is not a
      // ConstraintLayout. Otherwise a wrong root type gives ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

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

      id = R.id.laterButton;
      AppCompatButton laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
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

      // Arguments follow the constructor's order, with laterButton ahead of image and titleText.
      return new FragmentSplashUpdateBinding((ConstraintLayout) rootView, backgroundImage,
          bonusCardButton, closeButton, layout, descriptionText, laterButton, image, titleText,
          updateButton);
    }
    // For example, a missing updateButton yields "Missing required view with ID:
    // ru.telbevia.app:id/updateButton".
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, the first in lookup order is named. For example,
    // backgroundImage is reported before closeButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
