/*
 * Binds the item_small_popular_bento layout, exposing a material card, an image, a guideline and a
 * title text under a ConstraintLayout root. inflate creates the tree without attaching it, adds it
 * to the parent when requested, and delegates to bind. bind resolves the four children in order,
 * breaks out on the first that is missing, and reports that id in a NullPointerException. Even the
 * guideline, which only serves positioning, is treated as required, so a layout without it cannot
 * be bound.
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

public final class ItemSmallPopularBentoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView collectionCard;

  @NonNull
  public final AppCompatImageView collectionImage;

  /**
   * A ConstraintLayout Guideline that other views are constrained to; exposing it lets code move
   * that position at runtime through its layout parameters.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView titleText;

  private ItemSmallPopularBentoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView collectionCard, @NonNull AppCompatImageView collectionImage,
      @NonNull Guideline guideline, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.collectionCard = collectionCard;
    this.collectionImage = collectionImage;
    this.guideline = guideline;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallPopularBentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching here as well would add the view
    // twice if attachToParent were true.
    View root = inflater.inflate(R.layout.item_small_popular_bento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallPopularBentoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for error reporting: card, image, guideline, then title, and the first null
      // lookup decides which id is named.
      id = R.id.collectionCard;
      MaterialCardView collectionCard = ViewBindings.findChildViewById(rootView, id);
      if (collectionCard == null) {
        break missingId;
      }

      id = R.id.collectionImage;
      AppCompatImageView collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The title field binds to the id named title, so the field and id names differ.
      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every child was found; the root must also be a ConstraintLayout or this cast throws.
      return new ItemSmallPopularBentoBinding((ConstraintLayout) rootView, collectionCard,
          collectionImage, guideline, titleText);
    }
    // Because the block exits only by break or return, this line runs only when a lookup failed,
    // and id identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
