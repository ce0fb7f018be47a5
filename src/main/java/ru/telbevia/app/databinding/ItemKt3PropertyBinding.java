/*
 * Binds the item_kt3_property layout: a ConstraintLayout root holding two image views and two text
 * views found by id. inflate builds the tree and passes the layout root to bind. bind checks
 * icRight, imgProperty, tvSubtitle and tvTitle in that order, builds the holder only if all four
 * exist, and otherwise throws naming the first absent one.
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

public final class ItemKt3PropertyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icRight;

  @NonNull
  public final AppCompatImageView imgProperty;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemKt3PropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icRight, @NonNull AppCompatImageView imgProperty,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.icRight = icRight;
    this.imgProperty = imgProperty;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3PropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, so bind searches the item
    // and not the parent.
    View root = inflater.inflate(R.layout.item_kt3_property, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3PropertyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return below; id then still holds the id that was being searched.
    missingId: {
      id = R.id.icRight;
      // If a view with this id exists but is of another class, the assignment throws
      // ClassCastException rather than taking the missing-id path.
      AppCompatImageView icRight = ViewBindings.findChildViewById(rootView, id);
      if (icRight == null) {
        break missingId;
      }

      id = R.id.imgProperty;
      AppCompatImageView imgProperty = ViewBindings.findChildViewById(rootView, id);
      if (imgProperty == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemKt3PropertyBinding((ConstraintLayout) rootView, icRight, imgProperty,
          tvSubtitle, tvTitle);
    }
    // For example, when icRight is present but imgProperty is absent, the message carries the
    // resource name for imgProperty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
