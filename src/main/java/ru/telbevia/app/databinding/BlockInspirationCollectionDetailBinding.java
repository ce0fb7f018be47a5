/*
 * Binds block_inspiration_collection_detail to typed fields: a ConstraintLayout root with a
 * collection card and image, an image ViewPager2 with a TabLayout indicator and its background
 * view, a NestedScrollableHost container, an inner ConstraintLayout, a products title and a
 * RecyclerView. inflate creates the tree and passes its root to bind. bind resolves all nine
 * children in a fixed order and builds the instance only if each is found. The first absent child
 * stops the search, and its resource name goes into a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.NestedScrollableHost;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("unused")
public final class BlockInspirationCollectionDetailBinding implements ViewBinding {

  /**
   * Distinct from the layout field: root is the view bind was called with, while layout is a child
   * looked up under it by R.id.layout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView collectionCard;

  @NonNull
  public final AppCompatImageView collectionImage;

  @NonNull
  public final NestedScrollableHost imageContainer;

  @NonNull
  public final TabLayout imagesRecyclerIndicator;

  @NonNull
  public final ViewPager2 imagesViewPager;

  @NonNull
  public final View indicatorBackground;

  /**
   * Looked up by R.id.layout as a child of the root; it is a separate field from root even though
   * both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView productsTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private BlockInspirationCollectionDetailBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView collectionCard, @NonNull AppCompatImageView collectionImage,
      @NonNull NestedScrollableHost imageContainer,
      @NonNull TabLayout imagesRecyclerIndicator, @NonNull ViewPager2 imagesViewPager,
      @NonNull View indicatorBackground, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView productsTitle, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.collectionCard = collectionCard;
    this.collectionImage = collectionImage;
    this.imageContainer = imageContainer;
    this.imagesRecyclerIndicator = imagesRecyclerIndicator;
    this.imagesViewPager = imagesViewPager;
    this.indicatorBackground = indicatorBackground;
    this.layout = layout;
    this.productsTitle = productsTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockInspirationCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container; attachToRoot is false, so
    // the call returns the inflated root, not parent.
    View root = inflater.inflate(R.layout.block_inspiration_collection_detail, parent, false);
    // With a null parent this branch throws NullPointerException, so attaching needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockInspirationCollectionDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed; e.g. a
    // layout missing only productsTitle reports R.id.productsTitle even though seven earlier
    // lookups succeeded.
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

      id = R.id.imageContainer;
      NestedScrollableHost imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerIndicator;
      TabLayout imagesRecyclerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerIndicator == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager2 imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.indicatorBackground;
      View indicatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBackground == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.productsTitle;
      AppCompatTextView productsTitle = ViewBindings.findChildViewById(rootView, id);
      if (productsTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; root and layout share the type
      // ConstraintLayout, so swapping them would still compile.
      return new BlockInspirationCollectionDetailBinding((ConstraintLayout) rootView,
          collectionCard, collectionImage, imageContainer, imagesRecyclerIndicator,
          imagesViewPager, indicatorBackground, layout, productsTitle, recyclerView);
    }
    // Reached only by a break; the resource name makes the message readable instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
