/*
 * Binds the promo shield block, whose ConstraintLayout root contains two included layouts, one
 * collapsed and one expanded. bind finds each included root view and hands it to the matching
 * nested binding's bind, so an instance exposes both nested bindings rather than raw views.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3BlockPromoShieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view with ID collapsedPromoShield; the child views inside it are
   * reached through this binding's own fields.
   */
  @NonNull
  public final PromoShieldCollapsedBinding collapsedShield;

  @NonNull
  public final PromoShieldExpandedBinding expandedShield;

  private ItemKt3BlockPromoShieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull PromoShieldCollapsedBinding collapsedShield,
      @NonNull PromoShieldExpandedBinding expandedShield) {
    this.rootView = rootView;
    this.collapsedShield = collapsedShield;
    this.expandedShield = expandedShield;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3BlockPromoShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kt3_block_promo_shield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3BlockPromoShieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.collapsedPromoShield;
      View collapsedPromoShield = ViewBindings.findChildViewById(rootView, id);
      if (collapsedPromoShield == null) {
        break missingId;
      }
      // The collapsed include is bound before the expanded one is looked up, so its bind runs even
      // when expandedPromoShield turns out to be missing. This method checks only the two included
      // root views and leaves any lookups inside them to the nested bind calls.
      PromoShieldCollapsedBinding collapsedShield = PromoShieldCollapsedBinding.bind(collapsedPromoShield);

      id = R.id.expandedPromoShield;
      View expandedPromoShield = ViewBindings.findChildViewById(rootView, id);
      if (expandedPromoShield == null) {
        break missingId;
      }
      PromoShieldExpandedBinding expandedShield = PromoShieldExpandedBinding.bind(expandedPromoShield);

      // The cast requires the root given to bind to be a ConstraintLayout.
      return new ItemKt3BlockPromoShieldBinding((ConstraintLayout) rootView, collapsedShield,
          expandedShield);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
