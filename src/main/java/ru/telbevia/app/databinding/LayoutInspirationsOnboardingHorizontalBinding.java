/*
 * Binds an onboarding overlay whose root is a FrameLayout, exposing a blurred image, a card, three
 * icons, an inner ConstraintLayout and a text view. bind looks up all seven children in a fixed
 * order and calls the private constructor only if none is missing. The first child not found ends
 * bind with a NullPointerException naming its ID. getRoot returns the FrameLayout root, not the
 * inner layout field.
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

public final class LayoutInspirationsOnboardingHorizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView blurImage;

  @NonNull
  public final MaterialCardView collectionCard;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final AppCompatImageView iconNavigation;

  /**
   * A child found by its own ID, separate from the FrameLayout root, so it and getRoot refer to
   * different views.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Private and called only from bind after all seven lookups have succeeded, which is what makes
   * the NonNull annotations on the fields hold.
   */
  private LayoutInspirationsOnboardingHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView blurImage, @NonNull MaterialCardView collectionCard,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView iconClose,
      @NonNull AppCompatImageView iconNavigation, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.collectionCard = collectionCard;
    this.icon = icon;
    this.iconClose = iconClose;
    this.iconNavigation = iconNavigation;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspirationsOnboardingHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a lookup returns null, the break leaves id
    // naming it. If the layout has no iconNavigation, the four views found before it are discarded
    // and the message names R.id.iconNavigation.
    missingId: {
      id = R.id.blurImage;
      AppCompatImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.collectionCard;
      // The assignment to MaterialCardView casts the result, so a differently typed view with this
      // ID throws ClassCastException here rather than reaching the missing-ID path.
      MaterialCardView collectionCard = ViewBindings.findChildViewById(rootView, id);
      if (collectionCard == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconClose;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.iconNavigation;
      AppCompatImageView iconNavigation = ViewBindings.findChildViewById(rootView, id);
      if (iconNavigation == null) {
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

      return new LayoutInspirationsOnboardingHorizontalBinding((FrameLayout) rootView, blurImage,
          collectionCard, icon, iconClose, iconNavigation, layout, text);
    }
    // Runs only after a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
