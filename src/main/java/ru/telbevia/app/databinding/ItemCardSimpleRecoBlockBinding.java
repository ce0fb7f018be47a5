/*
 * Binds the simple recommendation-block card, a MaterialCardView with bonus, price, discount,
 * favourites and product-image views. inflate creates the tree from
 * R.layout.item_card_simple_reco_block and passes it to bind. bind resolves eleven child ids in
 * order and builds the binding only when all are present; the first absent id is named in the
 * thrown exception.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.drawover.DrawOverView;

/**
 * Holds only final view references, so one instance belongs to exactly one inflated tree and is
 * not rebound.
 */
public final class ItemCardSimpleRecoBlockBinding implements ViewBinding {
  /**
   * The bound root itself, reached through getRoot; unlike the other fields it is not looked up by
   * id.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final AppCompatTextView bonusTextView;

  @NonNull
  public final AppCompatTextView discountTextView;

  @NonNull
  public final AppCompatImageView favoritesImageView;

  @NonNull
  public final ProgressBar favoritesProgress;

  @NonNull
  public final DrawOverView imageContainer;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView oldPriceTextView;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatImageView productImageView;

  /**
   * Both ConstraintLayout fields come from distinct ids and are separate views inside the card;
   * neither is the root.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout topConstraintLayout;

  private ItemCardSimpleRecoBlockBinding(@NonNull MaterialCardView root,
      @NonNull AppCompatTextView bonusTextView, @NonNull AppCompatTextView discountTextView,
      @NonNull AppCompatImageView favoritesImageView, @NonNull ProgressBar favoritesProgress,
      @NonNull DrawOverView imageContainer, @NonNull AppCompatTextView nameTextView,
      @NonNull AppCompatTextView oldPriceTextView, @NonNull AppCompatTextView priceTextView,
      @NonNull AppCompatImageView productImageView, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout topConstraintLayout) {
    this.root = root;
    this.bonusTextView = bonusTextView;
    this.discountTextView = discountTextView;
    this.favoritesImageView = favoritesImageView;
    this.favoritesProgress = favoritesProgress;
    this.imageContainer = imageContainer;
    this.nameTextView = nameTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.rootContainer = rootContainer;
    this.topConstraintLayout = topConstraintLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * attachToParent true needs a non-null parent, because the card is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static ItemCardSimpleRecoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but with parent supplied, so parent can provide layout params before any
    // attach.
    View root = inflater.inflate(R.layout.item_card_simple_reco_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a MaterialCardView root whose subtree contains all eleven ids; otherwise this throws
   * instead of returning.
   */
  @NonNull
  public static ItemCardSimpleRecoBlockBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view jumps out of this block, so reaching the return below means every lookup
    // succeeded.
    missingId: {
      // id is updated before every lookup; after a break it names the view that was not found,
      // which the throw below relies on.
      id = R.id.bonusTextView;
      AppCompatTextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      AppCompatTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.favoritesImageView;
      AppCompatImageView favoritesImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesImageView == null) {
        break missingId;
      }

      id = R.id.favoritesProgress;
      ProgressBar favoritesProgress = ViewBindings.findChildViewById(rootView, id);
      if (favoritesProgress == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      // The local's declared type sets the type the lookup is cast to, so a view of another class
      // under this id fails here.
      DrawOverView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.oldPriceTextView;
      AppCompatTextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      AppCompatImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // Last lookup; if the views for both this id and bonusTextView are absent, the error names
      // bonusTextView, because the first failure wins.
      id = R.id.topConstraintLayout;
      ConstraintLayout topConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topConstraintLayout == null) {
        break missingId;
      }

      // The root cast comes after all child checks, so a wrong root type only surfaces once every
      // child id has been found.
      return new ItemCardSimpleRecoBlockBinding((MaterialCardView) rootView, bonusTextView,
          discountTextView, favoritesImageView, favoritesProgress, imageContainer, nameTextView,
          oldPriceTextView, priceTextView, productImageView, rootContainer, topConstraintLayout);
    }
    // Turns the failing numeric id into its full resource name, so the message reads like "Missing
    // required view with ID: " followed by a name ending in id/topConstraintLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
