/*
 * Holds typed references to the twenty-one views of the item_cart_available_redesign layout and to
 * its ConstraintLayout root, so code that fills a cart row can reach each view without repeated
 * lookups. inflate builds the view tree from that layout and passes it to bind. bind finds each
 * required descendant by id in a fixed order and either constructs the binding or throws on the
 * first absent view. The constructor is private, so bind is the only place that decides whether a
 * view tree is acceptable. Every field is final, so one binding stays tied to one inflated tree.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.telbevia.app.R;

public final class ItemCartAvailableRedesignBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable from outside only through getRoot. bind casts it to
   * ConstraintLayout, so a tree with a different root class cannot produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below points to a descendant of rootView found by id in bind. None is null
   * after construction, because bind refuses to build the binding when any lookup fails.
   */
  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final AppCompatEditText cartQuantityEditText;

  @NonNull
  public final ConstraintLayout clCartCount;

  @NonNull
  public final TextView discountPriceTextView;

  @NonNull
  public final ImageView favoriteImageView;

  @NonNull
  public final FrameLayout favoriteLayout;

  @NonNull
  public final ImageView favoriteSelectedImageView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final AppCompatImageView imgMinus;

  @NonNull
  public final AppCompatImageView imgPlus;

  @NonNull
  public final LottieAnimationView lavCartProgress;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final TextView pricePerPieceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final AppCompatCheckBox selectCartCheckbox;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  @NonNull
  public final ImageView trashImageView;

  @NonNull
  public final FrameLayout trashLayout;

  /**
   * Instances come only from bind, which has already checked every argument for null. The
   * constructor does no checks of its own and only stores the references.
   */
  private ItemCartAvailableRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionsLayout, @NonNull AppCompatEditText cartQuantityEditText,
      @NonNull ConstraintLayout clCartCount, @NonNull TextView discountPriceTextView,
      @NonNull ImageView favoriteImageView, @NonNull FrameLayout favoriteLayout,
      @NonNull ImageView favoriteSelectedImageView, @NonNull FrameLayout imageContainer,
      @NonNull AppCompatImageView imgMinus, @NonNull AppCompatImageView imgPlus,
      @NonNull LottieAnimationView lavCartProgress, @NonNull TextView nameTextView,
      @NonNull TextView oldPriceTextView, @NonNull TextView pricePerPieceTextView,
      @NonNull TextView priceTextView, @NonNull ImageView productImageView,
      @NonNull AppCompatCheckBox selectCartCheckbox, @NonNull TextView statusTextView,
      @NonNull RecyclerView tagsRecyclerView, @NonNull ImageView trashImageView,
      @NonNull FrameLayout trashLayout) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.cartQuantityEditText = cartQuantityEditText;
    this.clCartCount = clCartCount;
    this.discountPriceTextView = discountPriceTextView;
    this.favoriteImageView = favoriteImageView;
    this.favoriteLayout = favoriteLayout;
    this.favoriteSelectedImageView = favoriteSelectedImageView;
    this.imageContainer = imageContainer;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.lavCartProgress = lavCartProgress;
    this.nameTextView = nameTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.pricePerPieceTextView = pricePerPieceTextView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.selectCartCheckbox = selectCartCheckbox;
    this.statusTextView = statusTextView;
    this.tagsRecyclerView = tagsRecyclerView;
    this.trashImageView = trashImageView;
    this.trashLayout = trashLayout;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout rather than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because attaching calls parent.addView.
   */
  @NonNull
  public static ItemCartAvailableRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it create LayoutParams suited
    // to the parent's class. The root gets proper layout parameters whether or not it is attached
    // in the next step.
    View root = inflater.inflate(R.layout.item_cart_available_redesign, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. With attachToParent true and a null parent,
      // this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a ConstraintLayout. A rootView that is not a ViewGroup has no children to search, so the
   * very first lookup, actionsLayout, fails.
   */
  @NonNull
  public static ItemCartAvailableRedesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so at any break the variable already names the view
    // that failed. For example, if the layout lacks imgPlus, the nine lookups before it succeed,
    // id holds R.id.imgPlus at the break, and the message ends with that entry's name.
    missingId: {
      id = R.id.actionsLayout;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself.
      ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.cartQuantityEditText;
      AppCompatEditText cartQuantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cartQuantityEditText == null) {
        break missingId;
      }

      id = R.id.clCartCount;
      ConstraintLayout clCartCount = ViewBindings.findChildViewById(rootView, id);
      if (clCartCount == null) {
        break missingId;
      }

      id = R.id.discount_price_text_view;
      TextView discountPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextView == null) {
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

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      AppCompatImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      AppCompatImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.lavCartProgress;
      // findChildViewById returns a generic type, so a view found under this id but of a different
      // class fails here with ClassCastException, not with the missing-view message.
      LottieAnimationView lavCartProgress = ViewBindings.findChildViewById(rootView, id);
      if (lavCartProgress == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.old_price_text_view;
      TextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.price_per_piece_text_view;
      TextView pricePerPieceTextView = ViewBindings.findChildViewById(rootView, id);
      if (pricePerPieceTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.product_image_view;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.select_cart_checkbox;
      AppCompatCheckBox selectCartCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCartCheckbox == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tags_recycler_view;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.trash_image_view;
      ImageView trashImageView = ViewBindings.findChildViewById(rootView, id);
      if (trashImageView == null) {
        break missingId;
      }

      id = R.id.trash_layout;
      FrameLayout trashLayout = ViewBindings.findChildViewById(rootView, id);
      if (trashLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The root cast comes last, so a
      // wrong root class is detected only after every child was found.
      return new ItemCartAvailableRedesignBinding((ConstraintLayout) rootView, actionsLayout,
          cartQuantityEditText, clCartCount, discountPriceTextView, favoriteImageView,
          favoriteLayout, favoriteSelectedImageView, imageContainer, imgMinus, imgPlus,
          lavCartProgress, nameTextView, oldPriceTextView, pricePerPieceTextView, priceTextView,
          productImageView, selectCartCheckbox, statusTextView, tagsRecyclerView, trashImageView,
          trashLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
