/*
 * Gives typed access to the views of the item_appeal_message_income layout: the date and text
 * views, a ConstraintLayout Group and two plain views. inflate builds the tree and bind finds each
 * child by id, keeping them in public final fields. bind needs a ConstraintLayout root that
 * contains all five ids, or it throws.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAppealMessageIncomeBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView date;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView text;

  /**
   * A ConstraintLayout Group passes its visibility on to the views it references, so one call can
   * show or hide several views together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group unReadGroup;

  /**
   * Held as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View unReadIcon;

  @NonNull
  public final View unReadOverlay;

  private ItemAppealMessageIncomeBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView date,
      @NonNull androidx.appcompat.widget.AppCompatTextView text,
      @NonNull androidx.constraintlayout.widget.Group unReadGroup, @NonNull View unReadIcon,
      @NonNull View unReadOverlay) {
    this.rootView = rootView;
    this.date = date;
    this.text = text;
    this.unReadGroup = unReadGroup;
    this.unReadIcon = unReadIcon;
    this.unReadOverlay = unReadOverlay;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealMessageIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. Attaching happens below, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_appeal_message_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealMessageIncomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.date;
      androidx.appcompat.widget.AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.text;
      androidx.appcompat.widget.AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.unReadGroup;
      androidx.constraintlayout.widget.Group unReadGroup = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order: date, text, unReadGroup, unReadIcon, unReadOverlay. If several
      // are missing, the first of these is named. For example, if unReadGroup and unReadOverlay
      // are both absent, the message names unReadGroup.
      if (unReadGroup == null) {
        break missingId;
      }

      id = R.id.unReadIcon;
      View unReadIcon = ViewBindings.findChildViewById(rootView, id);
      if (unReadIcon == null) {
        break missingId;
      }

      id = R.id.unReadOverlay;
      View unReadOverlay = ViewBindings.findChildViewById(rootView, id);
      if (unReadOverlay == null) {
        break missingId;
      }

      // All five children were found. The root is now cast, and that cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemAppealMessageIncomeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, date, text, unReadGroup, unReadIcon, unReadOverlay);
    }
    // id still holds the id of the failed lookup, turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
