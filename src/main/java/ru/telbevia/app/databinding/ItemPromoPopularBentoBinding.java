/*
 * Wraps the item_promo_popular_bento layout: a ConstraintLayout root containing a
 * MaterialCardView, an image view, a Guideline and a title text view. inflate builds the tree and
 * passes it to bind. bind resolves the four children by ID in order and throws naming the first
 * one not found, so each binding holds four non-null views.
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

public final class ItemPromoPopularBentoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView collectionCard;

  @NonNull
  public final AppCompatImageView collectionImage;

  /**
   * A Guideline is an invisible positioning helper of ConstraintLayout, yet bind still requires
   * it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView title;

  private ItemPromoPopularBentoBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView collectionCard, @NonNull AppCompatImageView collectionImage,
      @NonNull Guideline guideline, @NonNull AppCompatTextView title) {
    this.root = root;
    this.collectionCard = collectionCard;
    this.collectionImage = collectionImage;
    this.guideline = guideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPromoPopularBentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_promo_popular_bento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoPopularBentoBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged by a failed one, which is what lets the message
    // below name the missing view.
    int id;
    missingId: {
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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPromoPopularBentoBinding((ConstraintLayout) rootView, collectionCard,
          collectionImage, guideline, title);
    }
    // Example: if collectionCard is found but collectionImage is not, the guideline and title are
    // never searched and the message ends with "id/collectionImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
