/*
 * Binds the item_kt3_not_available layout: a ConstraintLayout root with a card, an image and two
 * text views, all found by id. inflate builds the view tree unattached, optionally adds it to
 * parent, then calls bind. bind searches for cwPhoto, imgPhoto, tvSubtitle and tvTitle in that
 * order. The holder is built only when all four are present; otherwise bind throws and returns
 * nothing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * Instances are immutable: the four child references and the root are fixed at construction and
 * reached without further lookups.
 */
public final class ItemKt3NotAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cwPhoto;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemKt3NotAvailableBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cwPhoto,
      @NonNull AppCompatImageView imgPhoto, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cwPhoto = cwPhoto;
    this.imgPhoto = imgPhoto;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3NotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kt3_not_available, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3NotAvailableBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so the value left after a break always belongs to
    // the failed lookup.
    missingId: {
      id = R.id.cwPhoto;
      CardView cwPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cwPhoto == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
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

      // ClassCastException follows here if the root is not a ConstraintLayout.
      return new ItemKt3NotAvailableBinding((ConstraintLayout) rootView, cwPhoto, imgPhoto,
          tvSubtitle, tvTitle);
    }
    // For example, a layout lacking imgPhoto fails at the second lookup, and the message names
    // only imgPhoto even if tvSubtitle and tvTitle are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
