/*
 * Binds the children of a layout rooted in a ConstraintLayout: a button, a card, three image views
 * and a title. inflate builds the tree from R.layout.item_advice and passes the root to bind. bind
 * looks up six IDs in order and either builds the instance through the private constructor or
 * throws a NullPointerException naming the first missing ID.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

public final class ItemAdviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the ID btnRead; the field and ID names differ.
   */
  @NonNull
  public final AppCompatButton readButton;

  /**
   * Bound to the ID cwPhoto, not photoCard.
   */
  @NonNull
  public final MaterialCardView photoCard;

  @NonNull
  public final AppCompatImageView imgNoPhoto;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final AppCompatImageView imgPlayer;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemAdviceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton readButton,
      @NonNull MaterialCardView photoCard, @NonNull AppCompatImageView imgNoPhoto,
      @NonNull AppCompatImageView imgPhoto, @NonNull AppCompatImageView imgPlayer,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.readButton = readButton;
    this.photoCard = photoCard;
    this.imgNoPhoto = imgNoPhoto;
    this.imgPhoto = imgPhoto;
    this.imgPlayer = imgPlayer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Adds the root to parent only when attachToParent is true, after inflating without attaching. A
   * null parent in that case throws at addView.
   */
  @NonNull
  public static ItemAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records its ID before the lookup, so a failure can be reported by name. A child
   * whose class differs from the local variable's type fails with ClassCastException at the
   * assignment, not through the missing-view message.
   */
  @NonNull
  public static ItemAdviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // A null from any lookup exits the block early. For example, if imgPhoto is missing, imgPlayer
    // and tvTitle are never looked up, and the message names imgPhoto.
    missingId: {
      id = R.id.btnRead;
      AppCompatButton readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.cwPhoto;
      MaterialCardView photoCard = ViewBindings.findChildViewById(rootView, id);
      if (photoCard == null) {
        break missingId;
      }

      id = R.id.imgNoPhoto;
      AppCompatImageView imgNoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgNoPhoto == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      AppCompatImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six children were found. Throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemAdviceBinding((ConstraintLayout) rootView, readButton, photoCard, imgNoPhoto,
          imgPhoto, imgPlayer, tvTitle);
    }
    // Resolves the failed ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
