/*
 * Binds the item_appeal_show_all layout, whose ConstraintLayout root holds an inner showExchange
 * layout, a title text, a chevron image and a divider. Several fields take names different from
 * the ids they are read from, such as divider from dividerSwipeExchange and swipeTitle from
 * swipeShowExchangeTitle, so search the layout by id, not by field name. The root is exposed
 * twice, through getRoot() and as container.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAppealShowAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final ConstraintLayout showExchange;

  @NonNull
  public final AppCompatTextView swipeTitle;

  private ItemAppealShowAllBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull View divider,
      @NonNull AppCompatImageView chevron,
      @NonNull ConstraintLayout showExchange,
      @NonNull AppCompatTextView swipeTitle
  ) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.chevron = chevron;
    this.showExchange = showExchange;
    this.swipeTitle = swipeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealShowAllBinding bind(View view) {
    // The root is cast once up front. A layout whose root is not a ConstraintLayout therefore
    // throws ClassCastException before any child lookup runs.
    final ConstraintLayout container = (ConstraintLayout) view;
    // Holds the id in progress. If swipeShowExchangeTitle is the only one missing, the message
    // names that id after the other three lookups pass.
    int id;
    missed:
    {
        id = R.id.dividerSwipeExchange;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            break missed;
        }

        id = R.id.rotatingChevronExchange;
        AppCompatImageView chevron = ViewBindings.findChildViewById(view, id);
        if (chevron == null) {
            break missed;
        }

        id = R.id.showExchange;
        ConstraintLayout showExchange = ViewBindings.findChildViewById(view, id);
        if (showExchange == null) {
            break missed;
        }

        id = R.id.swipeShowExchangeTitle;
        AppCompatTextView swipeTitle = ViewBindings.findChildViewById(view, id);
        if (swipeTitle == null) {
            break missed;
        }

        return new ItemAppealShowAllBinding(
            container,
            container,
            divider,
            chevron,
            showExchange,
            swipeTitle
        );
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAppealShowAllBinding inflate(
      @NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent,
      final boolean attachToParent
  ) {
    // Inflated detached so the returned view is this item's root, then added to parent only when
    // asked.
    final View view = inflater.inflate(R.layout.item_appeal_show_all, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
  }
}
