/*
 * Wraps an already inflated promo shield layout whose root is a ConstraintLayout, and holds that
 * root and four child views as final fields. bind is the only way to create it. It looks up each
 * child by id in the order the fields are declared, and builds the object only when all four are
 * found. The first id that cannot be found ends the lookups and is named in a
 * NullPointerException.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class PromoShieldExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView expandedBackgroundIcon;

  @NonNull
  public final AppCompatImageView expandedChevron;

  @NonNull
  public final AppCompatTextView expandedDescription;

  @NonNull
  public final AppCompatTextView expandedTitle;

  private PromoShieldExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView expandedBackgroundIcon,
      @NonNull AppCompatImageView expandedChevron, @NonNull AppCompatTextView expandedDescription,
      @NonNull AppCompatTextView expandedTitle) {
    this.rootView = rootView;
    this.expandedBackgroundIcon = expandedBackgroundIcon;
    this.expandedChevron = expandedChevron;
    this.expandedDescription = expandedDescription;
    this.expandedTitle = expandedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoShieldExpandedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and only the return
    // inside it leaves the method normally. So the code after the block always runs with id set to
    // the view that was not found.
    missingId: {
      id = R.id.expandedBackgroundIcon;
      AppCompatImageView expandedBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandedBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.expandedChevron;
      AppCompatImageView expandedChevron = ViewBindings.findChildViewById(rootView, id);
      if (expandedChevron == null) {
        break missingId;
      }

      id = R.id.expandedDescription;
      AppCompatTextView expandedDescription = ViewBindings.findChildViewById(rootView, id);
      if (expandedDescription == null) {
        break missingId;
      }

      id = R.id.expandedTitle;
      AppCompatTextView expandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root of the wrong type fails with
      // ClassCastException rather than a missing-view error.
      return new PromoShieldExpandedBinding((ConstraintLayout) rootView, expandedBackgroundIcon,
          expandedChevron, expandedDescription, expandedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
