/*
 * Binds block_inspiration_collection_end, a ConstraintLayout root with a back HoffButton, a
 * Guideline, an image and a title, to typed fields. inflate produces the tree and calls bind,
 * which requires all four children and throws naming the first missing one.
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

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffButton;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("unused")
public final class BlockInspirationCollectionEndBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final HoffButton btnBack;

  /**
   * A Guideline is a ConstraintLayout helper view; it is bound like any other child and is
   * required, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final AppCompatImageView collectionImage;

  @NonNull
  public final AppCompatTextView title;

  private BlockInspirationCollectionEndBinding(@NonNull ConstraintLayout root,
      @NonNull HoffButton btnBack, @NonNull Guideline center,
      @NonNull AppCompatImageView collectionImage, @NonNull AppCompatTextView title) {
    this.root = root;
    this.btnBack = btnBack;
    this.center = center;
    this.collectionImage = collectionImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockInspirationCollectionEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated root; parent only informs its layout
    // params.
    View root = inflater.inflate(R.layout.block_inspiration_collection_end, parent, false);
    // Needs a non-null parent when true, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockInspirationCollectionEndBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order btnBack, center, collectionImage, title decides which ID the error names
    // when more than one is missing.
    missingId: {
      id = R.id.btnBack;
      HoffButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.collectionImage;
      AppCompatImageView collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for a root of any other type.
      return new BlockInspirationCollectionEndBinding((ConstraintLayout) rootView, btnBack, center,
          collectionImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
