/*
 * Binds the sale info bottom sheet to its text view, button and app bar, and also exposes the
 * CoordinatorLayout root as sheetContainer. Only bind is offered, so callers inflate the layout
 * themselves and pass its root in. bind finds each child in order and throws on the first one that
 * is missing.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;

public final class BottomSheetSaleInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView bonusesInfoText;

  @NonNull
  public final AppCompatButton getCardButton;

  @NonNull
  public final AppBarLayout itemCounterAppBar;

  /**
   * Same object as rootView and the value returned by getRoot; it comes from the root cast, not
   * from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout sheetContainer;

  private BottomSheetSaleInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView bonusesInfoText, @NonNull AppCompatButton getCardButton,
      @NonNull AppBarLayout itemCounterAppBar, @NonNull CoordinatorLayout sheetContainer) {
    this.rootView = rootView;
    this.bonusesInfoText = bonusesInfoText;
    this.getCardButton = getCardButton;
    this.itemCounterAppBar = itemCounterAppBar;
    this.sheetContainer = sheetContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSaleInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field is bonusesInfoText but the id is bonusesInfoTextView, so a missing view is
      // reported under the id name.
      id = R.id.bonusesInfoTextView;
      AppCompatTextView bonusesInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bonusesInfoText == null) {
        break missingId;
      }

      id = R.id.getCardButton;
      AppCompatButton getCardButton = ViewBindings.findChildViewById(rootView, id);
      if (getCardButton == null) {
        break missingId;
      }

      id = R.id.itemCounterAppBar;
      AppBarLayout itemCounterAppBar = ViewBindings.findChildViewById(rootView, id);
      if (itemCounterAppBar == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a missing child is reported before a
      // non-CoordinatorLayout root would raise a ClassCastException.
      CoordinatorLayout sheetContainer = (CoordinatorLayout) rootView;

      return new BottomSheetSaleInfoBinding((CoordinatorLayout) rootView, bonusesInfoText,
          getCardButton, itemCounterAppBar, sheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
