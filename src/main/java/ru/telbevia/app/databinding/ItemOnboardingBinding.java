/*
 * Binds the item_onboarding layout, a ConstraintLayout holding two images, a title and two
 * subtitle texts. inflate creates the view tree and passes it to bind. bind finds the five
 * children by id and either returns a binding with all of them set or throws, naming the first
 * missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * Built only through bind by way of the private constructor; the fields are final, so a binding
 * cannot be pointed at other views later.
 */
public final class ItemOnboardingBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView onBoardingIcon;

  @NonNull
  public final AppCompatImageView onBoardingImage;

  @NonNull
  public final AppCompatTextView onBoardingSubTitle;

  @NonNull
  public final AppCompatTextView onBoardingSubTitleVariation;

  @NonNull
  public final AppCompatTextView onBoardingTitle;

  private ItemOnboardingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView onBoardingIcon, @NonNull AppCompatImageView onBoardingImage,
      @NonNull AppCompatTextView onBoardingSubTitle,
      @NonNull AppCompatTextView onBoardingSubTitleVariation,
      @NonNull AppCompatTextView onBoardingTitle) {
    this.rootLayout = rootLayout;
    this.onBoardingIcon = onBoardingIcon;
    this.onBoardingImage = onBoardingImage;
    this.onBoardingSubTitle = onBoardingSubTitle;
    this.onBoardingSubTitleVariation = onBoardingSubTitleVariation;
    this.onBoardingTitle = onBoardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * parent is used for layout params even when the view is not attached; with attachToParent true
   * it must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.onBoardingIcon;
      AppCompatImageView onBoardingIcon = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingIcon == null) {
        break missingId;
      }

      id = R.id.onBoardingImage;
      AppCompatImageView onBoardingImage = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingImage == null) {
        break missingId;
      }

      id = R.id.onBoardingSubTitle;
      AppCompatTextView onBoardingSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingSubTitle == null) {
        break missingId;
      }

      // onBoardingSubTitleVariation is as required as the others: a layout without it fails bind
      // even when onBoardingSubTitle exists.
      id = R.id.onBoardingSubTitleVariation;
      AppCompatTextView onBoardingSubTitleVariation = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingSubTitleVariation == null) {
        break missingId;
      }

      id = R.id.onBoardingTitle;
      AppCompatTextView onBoardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of any other class throws ClassCastException here,
      // after all five lookups have passed.
      return new ItemOnboardingBinding((ConstraintLayout) rootView, onBoardingIcon, onBoardingImage,
          onBoardingSubTitle, onBoardingSubTitleVariation, onBoardingTitle);
    }
    // Example: a layout missing only onBoardingTitle passes four lookups and breaks at the fifth
    // with id set to R.id.onBoardingTitle, so the exception message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
