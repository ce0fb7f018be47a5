/*
 * Binds item_popular_bento: a card, an image, a guideline and a title under a ConstraintLayout
 * root. inflate works as in the other bindings: it inflates detached, adds to the parent on
 * request, then calls bind. bind checks collectionCard, collectionImage, guideline and title in
 * order and builds the instance only when all four are found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

public final class ItemPopularBentoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView collectionCard;

  @NonNull
  public final AppCompatImageView collectionImage;

  /**
   * Guideline is a ConstraintLayout positioning helper. It is still a View, so it is looked up and
   * null-checked like the visible children.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView title;

  private ItemPopularBentoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView collectionCard, @NonNull AppCompatImageView collectionImage,
      @NonNull Guideline guideline, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.collectionCard = collectionCard;
    this.collectionImage = collectionImage;
    this.guideline = guideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularBentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the new root even when attachToParent is false, since
    // the inflater receives it either way.
    View root = inflater.inflate(R.layout.item_popular_bento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularBentoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.collectionCard;
      MaterialCardView collectionCard = ViewBindings.findChildViewById(rootView, id);
      if (collectionCard == null) {
        break missingId;
      }

      id = R.id.collectionImage;
      // Looked up from rootView rather than from inside collectionCard, so the image may sit at
      // any depth below the root and still be found.
      AppCompatImageView collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.title;
      // The lookup is limited to this rootView, so the same title id used in another layout does
      // not clash with it.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPopularBentoBinding((ConstraintLayout) rootView, collectionCard,
          collectionImage, guideline, title);
    }
    // If collectionImage is missing, id holds R.id.collectionImage and guideline and title are
    // never checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
