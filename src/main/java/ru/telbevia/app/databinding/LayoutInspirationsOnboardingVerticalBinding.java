/*
 * Gives typed access to an onboarding overlay with a FrameLayout root, holding a blurred image, a
 * card, a close icon, an inner ConstraintLayout and a text view. bind resolves the five children
 * in order and constructs the holder only when all exist, otherwise it throws a
 * NullPointerException naming the missing ID. Unlike the horizontal binding, it neither requires
 * nor exposes icon or iconNavigation, so a layout without them binds here.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

public final class LayoutInspirationsOnboardingVerticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView blurImage;

  @NonNull
  public final MaterialCardView collectionCard;

  @NonNull
  public final AppCompatImageView iconClose;

  /**
   * A separate child found by R.id.layout; getRoot returns the enclosing FrameLayout instead.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView text;

  private LayoutInspirationsOnboardingVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView blurImage, @NonNull MaterialCardView collectionCard,
      @NonNull AppCompatImageView iconClose, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.collectionCard = collectionCard;
    this.iconClose = iconClose;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspirationsOnboardingVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: if collectionCard is absent, iconClose, layout and text are
    // never searched and id stays at R.id.collectionCard.
    missingId: {
      id = R.id.blurImage;
      AppCompatImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.collectionCard;
      MaterialCardView collectionCard = ViewBindings.findChildViewById(rootView, id);
      if (collectionCard == null) {
        break missingId;
      }

      id = R.id.iconClose;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a missing child is reported
      // before any wrong root type is detected.
      return new LayoutInspirationsOnboardingVerticalBinding((FrameLayout) rootView, blurImage,
          collectionCard, iconClose, layout, text);
    }
    // Resolves id to its resource name so the exception text identifies the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
