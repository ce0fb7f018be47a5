/*
 * Binds the promo block: a ConstraintLayout root with title, subtitle, old and new prices,
 * discount, a basket button, a RecyclerView, a warning row and background icons. inflate builds
 * the tree from item_kt3_block_promo and passes it to bind, which resolves fourteen required IDs
 * and two that may be absent. A missing required ID ends binding with a NullPointerException
 * naming it. The other two views are stored exactly as the lookup returns them, null included.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3BlockPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bargainText;

  /**
   * Nullable because bind stores whatever the lookup returns without checking it; code using this
   * field must test for null before touching it.
   */
  @Nullable
  public final View bottomPadding;

  @NonNull
  public final TextView discount;

  @NonNull
  public final AppCompatImageView presentLargeBackgroundIcon;

  @NonNull
  public final AppCompatImageView presentMediumBackgroundIcon;

  @NonNull
  public final TextView priceNew;

  @NonNull
  public final TextView priceOld;

  @NonNull
  public final LinearLayout priceOldLayout;

  /**
   * Typed as plain View, so only View members are reachable through this field without a cast.
   */
  @NonNull
  public final View promoHelp;

  @NonNull
  public final TextView promoSubtitle;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView rubbleSymbol;

  @NonNull
  public final AppCompatButton toBasket;

  /**
   * Like bottomPadding, this is null whenever the inflated layout has no view with this ID.
   */
  @Nullable
  public final View warningShownPadding;

  @NonNull
  public final LinearLayout warning;

  /**
   * The last two parameters are warning and then warningShownPadding, the reverse of the field
   * declarations; the call in bind passes them in this parameter order.
   */
  private ItemKt3BlockPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bargainText, @Nullable View bottomPadding,
      @NonNull TextView discount, @NonNull AppCompatImageView presentLargeBackgroundIcon,
      @NonNull AppCompatImageView presentMediumBackgroundIcon, @NonNull TextView priceNew,
      @NonNull TextView priceOld, @NonNull LinearLayout priceOldLayout,
      @NonNull View promoHelp, @NonNull TextView promoSubtitle,
      @NonNull TextView promoTitle, @NonNull RecyclerView recycler,
      @NonNull TextView rubbleSymbol, @NonNull AppCompatButton toBasket,
      @NonNull LinearLayout warning, @Nullable View warningShownPadding) {
    this.rootView = rootView;
    this.bargainText = bargainText;
    this.bottomPadding = bottomPadding;
    this.discount = discount;
    this.presentLargeBackgroundIcon = presentLargeBackgroundIcon;
    this.presentMediumBackgroundIcon = presentMediumBackgroundIcon;
    this.priceNew = priceNew;
    this.priceOld = priceOld;
    this.priceOldLayout = priceOldLayout;
    this.promoHelp = promoHelp;
    this.promoSubtitle = promoSubtitle;
    this.promoTitle = promoTitle;
    this.recycler = recycler;
    this.rubbleSymbol = rubbleSymbol;
    this.toBasket = toBasket;
    this.warningShownPadding = warningShownPadding;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3BlockPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. With attachToParent true, addView needs a
    // non-null parent and attaches the root before bind runs.
    View root = inflater.inflate(R.layout.item_kt3_block_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3BlockPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing;
    // bottomPadding and warningShownPadding are optional.
    int id;
    missingId: {
      id = R.id.bargainText;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null for an absent ID.
      TextView bargainText = ViewBindings.findChildViewById(rootView, id);
      if (bargainText == null) {
        break missingId;
      }

      // id is overwritten by the next assignment before any break can happen, so an absent
      // bottomPadding is never named in the exception; the field simply stays null.
      id = R.id.bottomPadding;
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.presentLargeBackgroundIcon;
      AppCompatImageView presentLargeBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (presentLargeBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.presentMediumBackgroundIcon;
      AppCompatImageView presentMediumBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (presentMediumBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.priceNew;
      TextView priceNew = ViewBindings.findChildViewById(rootView, id);
      if (priceNew == null) {
        break missingId;
      }

      id = R.id.priceOld;
      TextView priceOld = ViewBindings.findChildViewById(rootView, id);
      if (priceOld == null) {
        break missingId;
      }

      id = R.id.priceOldLayout;
      LinearLayout priceOldLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceOldLayout == null) {
        break missingId;
      }

      id = R.id.promoHelp;
      View promoHelp = ViewBindings.findChildViewById(rootView, id);
      if (promoHelp == null) {
        break missingId;
      }

      id = R.id.promoSubtitle;
      TextView promoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (promoSubtitle == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rubbleSymbol;
      TextView rubbleSymbol = ViewBindings.findChildViewById(rootView, id);
      if (rubbleSymbol == null) {
        break missingId;
      }

      id = R.id.toBasket;
      AppCompatButton toBasket = ViewBindings.findChildViewById(rootView, id);
      if (toBasket == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warningShownPadding;
      // No null check follows and the return comes straight after, so this ID can never reach the
      // exception message either.
      View warningShownPadding = ViewBindings.findChildViewById(rootView, id);

      // If bind is given a root that is not a ConstraintLayout, this cast throws
      // ClassCastException even though every required view was found.
      return new ItemKt3BlockPromoBinding((ConstraintLayout) rootView, bargainText, bottomPadding,
          discount, presentLargeBackgroundIcon, presentMediumBackgroundIcon, priceNew, priceOld,
          priceOldLayout, promoHelp, promoSubtitle, promoTitle, recycler, rubbleSymbol, toBasket,
          warning, warningShownPadding);
    }
    // With both discount and toBasket missing, the block breaks at discount first, so id holds
    // R.id.discount and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
