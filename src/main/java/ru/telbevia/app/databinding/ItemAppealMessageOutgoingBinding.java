/*
 * Gives typed access to the views of the item_appeal_message_outgoing layout: two text views (date
 * and text) and a status image. inflate builds the view tree and bind looks up the three children
 * by id. A failed lookup throws NullPointerException naming the missing id, so an instance always
 * has all three set.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAppealMessageOutgoingBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView date;

  @NonNull
  public final ImageView status;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView text;

  private ItemAppealMessageOutgoingBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView date, @NonNull ImageView status,
      @NonNull androidx.appcompat.widget.AppCompatTextView text) {
    this.rootView = rootView;
    this.date = date;
    this.status = status;
    this.text = text;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealMessageOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_appeal_message_outgoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealMessageOutgoingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.date;
      androidx.appcompat.widget.AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.status;
      // status is checked after date and before text. If both status and text are absent, status
      // is the one reported.
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text;
      androidx.appcompat.widget.AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a different root type throws
      // ClassCastException.
      return new ItemAppealMessageOutgoingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, date, status, text);
    }
    // id is left at the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
