/*
 * Gives typed access to the views of the item_appeal_message_attachments layout. inflate builds
 * the view tree and passes its root to bind. bind finds the grid, the two text views, the guide
 * view and the status image by id and keeps them in public final fields beside the root. bind can
 * also be called on its own with a view inflated elsewhere, as long as that view is a
 * ConstraintLayout holding all five ids.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAppealMessageAttachmentsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Every public child field is set once by the private constructor and is non-null, because bind
   * only builds the object after all five lookups succeed.
   */
  @NonNull
  public final GridLayout attachmentsContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView counter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView date;

  @NonNull
  public final View guide;

  @NonNull
  public final ImageView status;

  private ItemAppealMessageAttachmentsBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull GridLayout attachmentsContainer,
      @NonNull androidx.appcompat.widget.AppCompatTextView counter,
      @NonNull androidx.appcompat.widget.AppCompatTextView date, @NonNull View guide,
      @NonNull ImageView status) {
    this.rootView = rootView;
    this.attachmentsContainer = attachmentsContainer;
    this.counter = counter;
    this.date = date;
    this.guide = guide;
    this.status = status;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealMessageAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is left out
    // here and done below only when asked.
    View root = inflater.inflate(R.layout.item_appeal_message_attachments, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealMessageAttachmentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.attachmentsContainer;
      GridLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      // A break leaves id holding the id just tried, so the throw below names that view. For
      // example, if counter and date are both absent, counter is reported because it is checked
      // first.
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.counter;
      androidx.appcompat.widget.AppCompatTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.date;
      androidx.appcompat.widget.AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.guide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails with
      // ClassCastException, and only after all children were found.
      return new ItemAppealMessageAttachmentsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, attachmentsContainer, counter, date, guide, status);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
