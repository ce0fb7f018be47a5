/*
 * Gives typed access to the views of the product-hits card layout, a MaterialCardView holding
 * price, stock, favourites, tag and image-pager views. inflate builds the layout from
 * R.layout.item_card_product_hits and hands the new tree to bind. bind looks up each required
 * child by id, in a fixed order, and builds the binding only if all sixteen lookups succeed;
 * otherwise it throws with the name of the first id it could not find. The binding holds final
 * references only, so it stays tied to the one view tree it was built from.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.NestedScrollableHost;

public final class ItemCardProductHitsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; this is the view passed to bind itself, not a view
   * found by id inside it.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final LinearProgressIndicator amountProgress;

  @NonNull
  public final AppCompatTextView amountTextView;

  @NonNull
  public final AppCompatTextView discountTextView;

  @NonNull
  public final AppCompatImageView favoritesImageView;

  @NonNull
  public final ProgressBar favoritesProgress;

  @NonNull
  public final NestedScrollableHost imageContainer;

  @NonNull
  public final TabLayout imagesRecyclerIndicator;

  @NonNull
  public final ViewPager2 imagesViewPager;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView oldPriceTextView;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatImageView productImageView;

  /**
   * Found by id below the card, so it is a different view from root despite its name; root is the
   * MaterialCardView at the top of the tree.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView soldTextView;

  @NonNull
  public final AppCompatTextView tagTextView;

  @NonNull
  public final FrameLayout tagView;

  private ItemCardProductHitsBinding(@NonNull MaterialCardView root,
      @NonNull LinearProgressIndicator amountProgress, @NonNull AppCompatTextView amountTextView,
      @NonNull AppCompatTextView discountTextView, @NonNull AppCompatImageView favoritesImageView,
      @NonNull ProgressBar favoritesProgress, @NonNull NestedScrollableHost imageContainer,
      @NonNull TabLayout imagesRecyclerIndicator, @NonNull ViewPager2 imagesViewPager,
      @NonNull AppCompatTextView nameTextView, @NonNull AppCompatTextView oldPriceTextView,
      @NonNull AppCompatTextView priceTextView, @NonNull AppCompatImageView productImageView,
      @NonNull ConstraintLayout rootContainer, @NonNull AppCompatTextView soldTextView,
      @NonNull AppCompatTextView tagTextView, @NonNull FrameLayout tagView) {
    this.root = root;
    this.amountProgress = amountProgress;
    this.amountTextView = amountTextView;
    this.discountTextView = discountTextView;
    this.favoritesImageView = favoritesImageView;
    this.favoritesProgress = favoritesProgress;
    this.imageContainer = imageContainer;
    this.imagesRecyclerIndicator = imagesRecyclerIndicator;
    this.imagesViewPager = imagesViewPager;
    this.nameTextView = nameTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.rootContainer = rootContainer;
    this.soldTextView = soldTextView;
    this.tagTextView = tagTextView;
    this.tagView = tagView;
  }

  /**
   * Satisfies ViewBinding with the covariant MaterialCardView type, so callers can use card APIs
   * on the result without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * Convenience path for adapters and fragments: inflate, optionally attach, then bind, so callers
   * get the same checks as bind.
   */
  @NonNull
  public static ItemCardProductHitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the inflater build layout params for the card from
    // parent, but still leaves the choice of attaching to the flag below.
    View root = inflater.inflate(R.layout.item_card_product_hits, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a MaterialCardView whose subtree holds every id below. A
   * missing id throws NullPointerException; a view of the wrong type fails with
   * ClassCastException.
   */
  @NonNull
  public static ItemCardProductHitsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, so the return
    // inside it is reached only when all views exist.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // the throw below reads it.
      id = R.id.amountProgress;
      // The result type is inferred from the local's declared type, so a view with this id but
      // another class fails at this assignment, not later.
      LinearProgressIndicator amountProgress = ViewBindings.findChildViewById(rootView, id);
      if (amountProgress == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      AppCompatTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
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
      NestedScrollableHost imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerIndicator;
      TabLayout imagesRecyclerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerIndicator == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager2 imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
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

      id = R.id.soldTextView;
      AppCompatTextView soldTextView = ViewBindings.findChildViewById(rootView, id);
      if (soldTextView == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      AppCompatTextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.tagView;
      FrameLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a missing child is reported before a
      // wrong root type.
      return new ItemCardProductHitsBinding((MaterialCardView) rootView, amountProgress,
          amountTextView, discountTextView, favoritesImageView, favoritesProgress, imageContainer,
          imagesRecyclerIndicator, imagesViewPager, nameTextView, oldPriceTextView, priceTextView,
          productImageView, rootContainer, soldTextView, tagTextView, tagView);
    }
    // Resolves the failing id to its full resource name. For example, if only tagView is absent,
    // each earlier check passes, id ends as R.id.tagView, and the name ends in "id/tagView".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast at bind time rather than handing out a binding with a null field that would break
    // on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
