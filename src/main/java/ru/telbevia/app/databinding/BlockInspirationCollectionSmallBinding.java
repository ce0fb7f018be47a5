/*
 * Binds the block_inspiration_collection_small layout, whose ConstraintLayout root holds a
 * MaterialCardView and an image, to typed fields. inflate builds the views and delegates to bind.
 * bind needs both children and otherwise throws a NullPointerException carrying the missing view's
 * resource name.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("unused")
public final class BlockInspirationCollectionSmallBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView collectionCard;

  @NonNull
  public final AppCompatImageView collectionImage;

  private BlockInspirationCollectionSmallBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView collectionCard, @NonNull AppCompatImageView collectionImage) {
    this.root = root;
    this.collectionCard = collectionCard;
    this.collectionImage = collectionImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockInspirationCollectionSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than parent because attachToRoot is false; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.block_inspiration_collection_small, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockInspirationCollectionSmallBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips construction and lands on the error path with id
    // still set to the ID just searched for.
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

      return new BlockInspirationCollectionSmallBinding((ConstraintLayout) rootView, collectionCard,
          collectionImage);
    }
    // Reached only after a break; converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
