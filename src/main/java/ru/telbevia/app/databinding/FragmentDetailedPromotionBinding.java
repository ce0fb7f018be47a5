/*
 * Binds the fragment_detailed_promotion layout to typed fields for a toolbar, two separators,
 * several text views, a request button and a products list. inflate creates the tree and delegates
 * to bind. bind resolves eleven children by id in a fixed order and either builds the binding or
 * throws with the resource name of the first id it could not find. No nested bindings are
 * involved, so each field is a view found by id within the root.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentDetailedPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so whatever view class sits at this id is accepted without any cast
   * failing; the same holds for topSeparatorView.
   */
  @NonNull
  public final View bottomSeparatorView;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final AppCompatTextView descriptionTitle;

  @NonNull
  public final Button leaveRequestButton;

  @NonNull
  public final AppCompatTextView periodTitle;

  @NonNull
  public final AppCompatTextView productInPromotionRecyclerTitle;

  @NonNull
  public final AppCompatTextView promotionTermsText;

  @NonNull
  public final AppCompatTextView promotionTitle;

  /**
   * Bound from R.id.recViewProducts, not from an id matching the field name.
   */
  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final View topSeparatorView;

  private FragmentDetailedPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparatorView, @NonNull LinearLayout descriptionContainer,
      @NonNull AppCompatTextView descriptionTitle, @NonNull Button leaveRequestButton,
      @NonNull AppCompatTextView periodTitle,
      @NonNull AppCompatTextView productInPromotionRecyclerTitle,
      @NonNull AppCompatTextView promotionTermsText, @NonNull AppCompatTextView promotionTitle,
      @NonNull RecyclerView productsRecycler, @NonNull ToolbarViewBase toolbar,
      @NonNull View topSeparatorView) {
    this.rootView = rootView;
    this.bottomSeparatorView = bottomSeparatorView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionTitle = descriptionTitle;
    this.leaveRequestButton = leaveRequestButton;
    this.periodTitle = periodTitle;
    this.productInPromotionRecyclerTitle = productInPromotionRecyclerTitle;
    this.promotionTermsText = promotionTermsText;
    this.promotionTitle = promotionTitle;
    this.productsRecycler = productsRecycler;
    this.toolbar = toolbar;
    this.topSeparatorView = topSeparatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailedPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and does not attach; addView attaches below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detailed_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailedPromotionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If only R.id.toolbar were absent, the nine lookups before it succeed, id stays at
    // R.id.toolbar, and topSeparatorView is never checked.
    missingId: {
      id = R.id.bottomSeparatorView;
      View bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      AppCompatTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      // A view at this id that is not a Button fails with ClassCastException on assignment, not
      // with the missing-view exception below; the same applies to every narrower-typed lookup
      // here.
      id = R.id.leaveRequestButton;
      Button leaveRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveRequestButton == null) {
        break missingId;
      }

      id = R.id.periodTitle;
      AppCompatTextView periodTitle = ViewBindings.findChildViewById(rootView, id);
      if (periodTitle == null) {
        break missingId;
      }

      id = R.id.productInPromotionRecyclerTitle;
      AppCompatTextView productInPromotionRecyclerTitle = ViewBindings.findChildViewById(rootView, id);
      if (productInPromotionRecyclerTitle == null) {
        break missingId;
      }

      id = R.id.promotionTermsText;
      AppCompatTextView promotionTermsText = ViewBindings.findChildViewById(rootView, id);
      if (promotionTermsText == null) {
        break missingId;
      }

      id = R.id.promotionTitle;
      AppCompatTextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      id = R.id.recViewProducts;
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topSeparatorView;
      View topSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (topSeparatorView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and five of them are AppCompatTextView, so
      // swapping two of those still compiles but binds the wrong text views. The cast requires the
      // layout root to be a ConstraintLayout.
      return new FragmentDetailedPromotionBinding((ConstraintLayout) rootView, bottomSeparatorView,
          descriptionContainer, descriptionTitle, leaveRequestButton, periodTitle,
          productInPromotionRecyclerTitle, promotionTermsText, promotionTitle, productsRecycler,
          toolbar, topSeparatorView);
    }
    // Reached only through a break; id holds the failed lookup, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
