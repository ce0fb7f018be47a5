/*
 * Gives typed access to the views of the item_appeal_parts_title_inner layout: a date text, an
 * image and a status text. inflate builds the tree and bind finds the three children by
 * parts-prefixed ids beneath a ConstraintLayout root, keeping them in public final fields. If any
 * is missing, bind throws NullPointerException naming the id.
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

public final class ItemAppealPartsTitleInnerBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The fields drop the prefix of their ids: date comes from partsDate, imagePoint from
   * partsImagePoint, and status from partsStatus.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView date;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imagePoint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView status;

  private ItemAppealPartsTitleInnerBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView date,
      @NonNull androidx.appcompat.widget.AppCompatImageView imagePoint,
      @NonNull androidx.appcompat.widget.AppCompatTextView status) {
    this.rootView = rootView;
    this.date = date;
    this.imagePoint = imagePoint;
    this.status = status;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealPartsTitleInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. addView below attaches the view only on request,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_appeal_parts_title_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealPartsTitleInnerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run partsDate, partsImagePoint, partsStatus. If the image and the status are both
      // absent, partsImagePoint is the one named.
      id = R.id.partsDate;
      androidx.appcompat.widget.AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.partsImagePoint;
      androidx.appcompat.widget.AppCompatImageView imagePoint = ViewBindings.findChildViewById(rootView, id);
      if (imagePoint == null) {
        break missingId;
      }

      id = R.id.partsStatus;
      androidx.appcompat.widget.AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // All three children were found. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemAppealPartsTitleInnerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, date, imagePoint, status);
    }
    // id is still the id of the failed lookup, because each break happens right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
