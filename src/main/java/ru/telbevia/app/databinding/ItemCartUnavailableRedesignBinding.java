/*
 * Gives typed access to the views of the item_cart_unavailable_redesign layout. inflate creates
 * the layout and hands its root to bind. bind looks up seventeen required views by id in a fixed
 * order, including a Barrier and a RecyclerView. It builds the holder only when all are present,
 * and otherwise throws naming the first id not found. getRoot returns the root that bind received.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCartUnavailableRedesignBinding implements ViewBinding {
  /**
   * Root given to bind. It is cast to ConstraintLayout only after all seventeen lookups succeed,
   * so another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier contentBottomBarrier;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final FrameLayout favoriteLayout;

  @NonNull
  public final ImageView favoriteSelectedImageView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout paramsContainer;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final LinearLayout replacementsContainer;

  /**
   * Only found here. This holder sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView replacementsRecycler;

  @NonNull
  public final ImageView selectCartFakeCheckbox;

  @NonNull
  public final TextView statusOnImageTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView trashImageView;

  @NonNull
  public final FrameLayout trashLayout;

  /**
   * Private; bind calls it only once every view is found, so every public field is non-null.
   */
  private ItemCartUnavailableRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier contentBottomBarrier, @NonNull ImageView favoriteImageView,
      @NonNull FrameLayout favoriteLayout, @NonNull ImageView favoriteSelectedImageView,
      @NonNull FrameLayout imageContainer, @NonNull TextView nameTextView,
      @NonNull LinearLayout paramsContainer, @NonNull ImageView productImageView,
      @NonNull LinearLayout replacementsContainer, @NonNull RecyclerView replacementsRecycler,
      @NonNull ImageView selectCartFakeCheckbox, @NonNull TextView statusOnImageTextView,
      @NonNull TextView statusTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull ImageView trashImageView,
      @NonNull FrameLayout trashLayout) {
    this.rootView = rootView;
    this.contentBottomBarrier = contentBottomBarrier;
    this.favoriteImageView = favoriteImageView;
    this.favoriteLayout = favoriteLayout;
    this.favoriteSelectedImageView = favoriteSelectedImageView;
    this.imageContainer = imageContainer;
    this.nameTextView = nameTextView;
    this.paramsContainer = paramsContainer;
    this.productImageView = productImageView;
    this.replacementsContainer = replacementsContainer;
    this.replacementsRecycler = replacementsRecycler;
    this.selectCartFakeCheckbox = selectCartFakeCheckbox;
    this.statusOnImageTextView = statusOnImageTextView;
    this.statusTextView = statusTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.trashImageView = trashImageView;
    this.trashLayout = trashLayout;
  }

  /**
   * Returns the root passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartUnavailableRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; the view is attached below,
    // if at all.
    View root = inflater.inflate(R.layout.item_cart_unavailable_redesign, parent, false);
    // With attachToParent true, parent must be non-null or addView throws. The root is added
    // before bind, so it stays in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Produces a complete holder or throws; a holder with a null field is never returned.
   */
  @NonNull
  public static ItemCartUnavailableRedesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Barrier is a View subclass, so it is found by id like any other view. It is the first
      // lookup, so its absence is reported ahead of any other missing view.
      id = R.id.content_bottom_barrier;
      Barrier contentBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomBarrier == null) {
        break missingId;
      }

      id = R.id.favorite_image_view;
      ImageView favoriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImageView == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      FrameLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.favorite_selected_image_view;
      ImageView favoriteSelectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSelectedImageView == null) {
        break missingId;
      }

      // Snake-case id. The layout must declare image_container for this lookup to succeed.
      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.params_container;
      LinearLayout paramsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paramsContainer == null) {
        break missingId;
      }

      id = R.id.product_image_view;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.replacements_container;
      LinearLayout replacementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (replacementsContainer == null) {
        break missingId;
      }

      id = R.id.replacements_recycler;
      // The found view must be a RecyclerView. A view of another class here fails with
      // ClassCastException, as with every typed lookup.
      RecyclerView replacementsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (replacementsRecycler == null) {
        break missingId;
      }

      id = R.id.select_cart_fake_checkbox;
      ImageView selectCartFakeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCartFakeCheckbox == null) {
        break missingId;
      }

      // Snake-case id. The layout must declare status_on_image_text_view exactly, or this lookup
      // breaks.
      id = R.id.status_on_image_text_view;
      TextView statusOnImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusOnImageTextView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.trash_image_view;
      ImageView trashImageView = ViewBindings.findChildViewById(rootView, id);
      if (trashImageView == null) {
        break missingId;
      }

      id = R.id.trash_layout;
      // Last lookup. If trash_layout and trash_image_view are both absent, the earlier lookup
      // breaks first and only trash_image_view is named.
      FrameLayout trashLayout = ViewBindings.findChildViewById(rootView, id);
      if (trashLayout == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null.
      return new ItemCartUnavailableRedesignBinding((ConstraintLayout) rootView,
          contentBottomBarrier, favoriteImageView, favoriteLayout, favoriteSelectedImageView,
          imageContainer, nameTextView, paramsContainer, productImageView, replacementsContainer,
          replacementsRecycler, selectCartFakeCheckbox, statusOnImageTextView, statusTextView,
          subtitleTextView, titleTextView, trashImageView, trashLayout);
    }
    // E.g. the name ends in id/replacements_recycler when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // No holder is built. The exception reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
