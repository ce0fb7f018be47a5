/*
 * Binds the item_appeal_hide_all layout: a ConstraintLayout root holding a divider view, a
 * rotating chevron image, a title text and a nested showExchange ConstraintLayout. bind casts the
 * root first, then resolves the four children in order and throws a NullPointerException naming
 * the first missing id. inflate builds the layout and delegates to bind.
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

public final class ItemAppealHideAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same instance as the private root; bind casts rootView once and passes it for
   * both.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The field is typed as plain View, so any view class carrying this id satisfies the lookup,
   * while the typed fields would fail on a class mismatch.
   */
  @NonNull
  public final View dividerSwipeExchange;

  @NonNull
  public final AppCompatImageView rotatingChevronExchange;

  /**
   * This is a nested ConstraintLayout distinct from container, found by id among the root's
   * descendants.
   */
  @NonNull
  public final ConstraintLayout showExchange;

  @NonNull
  public final AppCompatTextView swipeShowExchangeTitle;

  private ItemAppealHideAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View dividerSwipeExchange,
      @NonNull AppCompatImageView rotatingChevronExchange,
      @NonNull ConstraintLayout showExchange,
      @NonNull AppCompatTextView swipeShowExchangeTitle) {
    this.rootView = rootView;
    this.container = container;
    this.dividerSwipeExchange = dividerSwipeExchange;
    this.rotatingChevronExchange = rotatingChevronExchange;
    this.showExchange = showExchange;
    this.swipeShowExchangeTitle = swipeShowExchangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealHideAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the item root; parent only informs its layout parameters.
    View root = inflater.inflate(R.layout.item_appeal_hide_all, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealHideAllBinding bind(@NonNull View rootView) {
    // The cast runs before the lookups, so a wrong root type fails with ClassCastException before
    // any child is searched.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // On the first missing view, break out and report its resource name.
    int id;
    // id is overwritten before every lookup, so on a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.dividerSwipeExchange;
      View dividerSwipeExchange = ViewBindings.findChildViewById(rootView, id);
      if (dividerSwipeExchange == null) {
        break missingId;
      }

      id = R.id.rotatingChevronExchange;
      AppCompatImageView rotatingChevronExchange = ViewBindings.findChildViewById(rootView, id);
      if (rotatingChevronExchange == null) {
        break missingId;
      }

      id = R.id.showExchange;
      ConstraintLayout showExchange = ViewBindings.findChildViewById(rootView, id);
      if (showExchange == null) {
        break missingId;
      }

      id = R.id.swipeShowExchangeTitle;
      AppCompatTextView swipeShowExchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (swipeShowExchangeTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as container, and both refer to the object cast
      // at the top.
      return new ItemAppealHideAllBinding((ConstraintLayout) rootView, container,
          dividerSwipeExchange, rotatingChevronExchange, showExchange, swipeShowExchangeTitle);
    }
    // Example: if dividerSwipeExchange and rotatingChevronExchange exist but showExchange does
    // not, id is R.id.showExchange and the message ends in package:id/showExchange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
