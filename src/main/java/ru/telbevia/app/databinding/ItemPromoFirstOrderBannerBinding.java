/*
 * Wraps the item_promo_first_order_banner layout: a ConstraintLayout root holding an image view, a
 * nested ConstraintLayout, a CardView, a LinearLayout and four label views. inflate builds the
 * tree and hands it to bind. bind finds the eight children in a fixed order and builds the binding
 * only if each one is present; otherwise it throws, naming the first missing ID. Callers then
 * reach the views through the public final fields.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffLabel;

public final class ItemPromoFirstOrderBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView actionState;

  /**
   * The nested ConstraintLayout with ID promoBannerContainer, a separate view from the
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView image;

  @NonNull
  public final LinearLayout signTextContainer;

  /**
   * The four label fields map to IDs prefixed tvPromo: description, name, percent1 and percent2
   * are those IDs without the prefix.
   */
  @NonNull
  public final HoffLabel description;

  @NonNull
  public final HoffLabel name;

  @NonNull
  public final HoffLabel percent1;

  @NonNull
  public final HoffLabel percent2;

  private ItemPromoFirstOrderBannerBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView actionState, @NonNull ConstraintLayout container,
      @NonNull CardView image, @NonNull LinearLayout signTextContainer,
      @NonNull HoffLabel description, @NonNull HoffLabel name, @NonNull HoffLabel percent1,
      @NonNull HoffLabel percent2) {
    this.root = root;
    this.actionState = actionState;
    this.container = container;
    this.image = image;
    this.signTextContainer = signTextContainer;
    this.description = description;
    this.name = name;
    this.percent1 = percent1;
    this.percent2 = percent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPromoFirstOrderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the banner's own root; passing parent still
    // lets it resolve layout params.
    View root = inflater.inflate(R.layout.item_promo_first_order_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoFirstOrderBannerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; a break leaves it set to the one that failed.
    int id;
    missingId: {
      id = R.id.promoBannerActionState;
      AppCompatImageView actionState = ViewBindings.findChildViewById(rootView, id);
      if (actionState == null) {
        break missingId;
      }

      id = R.id.promoBannerContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.promoBannerImage;
      CardView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.promoSignTextContainer;
      LinearLayout signTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (signTextContainer == null) {
        break missingId;
      }

      // Lookups run in the order the constructor takes its arguments, so the first absent view is
      // the one reported and none after it is searched.
      id = R.id.tvPromoDescription;
      HoffLabel description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvPromoName;
      HoffLabel name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvPromoPercent1;
      HoffLabel percent1 = ViewBindings.findChildViewById(rootView, id);
      if (percent1 == null) {
        break missingId;
      }

      id = R.id.tvPromoPercent2;
      HoffLabel percent2 = ViewBindings.findChildViewById(rootView, id);
      if (percent2 == null) {
        break missingId;
      }

      return new ItemPromoFirstOrderBannerBinding((ConstraintLayout) rootView, actionState,
          container, image, signTextContainer, description, name, percent1, percent2);
    }
    // Example: if all views through tvPromoName are found and tvPromoPercent1 is missing, id
    // equals R.id.tvPromoPercent1 here, tvPromoPercent2 is never looked up, and the message ends
    // with "id/tvPromoPercent1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
