/*
 * Wraps an inflated name block, whose root is a ConstraintLayout, and holds direct references to
 * its thirteen child views so callers skip repeated lookups. inflate builds the view tree from
 * item_kt3_block_name and hands it to bind. bind looks up each child ID in turn and either builds
 * the instance or throws NullPointerException naming the first ID it could not find. All fields
 * are final and set once by the private constructor, so an instance exists only when every
 * reference was found.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;

public final class ItemKt3BlockNameBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot; it is the same object passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View deliveryAlertBackground;

  /**
   * A ConstraintLayout Group helper: setting its visibility applies to the views it references, so
   * the delivery alert can be shown or hidden as one unit.
   */
  @NonNull
  public final Group deliveryAlertGroup;

  @NonNull
  public final AppCompatTextView deliveryAlertSubtitle;

  @NonNull
  public final AppCompatTextView deliveryAlertTitle;

  @NonNull
  public final AppCompatImageView deliveryImage;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final View ratingBarLayer;

  @NonNull
  public final AppCompatTextView rating;

  @NonNull
  public final AppCompatTextView reviewCount;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView articul;

  /**
   * Only bind calls this constructor, after each argument has passed its null check. The argument
   * order differs from the lookup order in bind, so a new view must be placed at matching
   * positions in both.
   */
  private ItemKt3BlockNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull View deliveryAlertBackground, @NonNull Group deliveryAlertGroup,
      @NonNull AppCompatTextView deliveryAlertSubtitle,
      @NonNull AppCompatTextView deliveryAlertTitle,
      @NonNull AppCompatImageView deliveryImage, @NonNull View divider,
      @NonNull AppCompatTextView name, @NonNull ScaleRatingBar ratingBar,
      @NonNull View ratingBarLayer, @NonNull AppCompatTextView rating,
      @NonNull AppCompatTextView reviewCount, @NonNull AppCompatTextView status,
      @NonNull AppCompatTextView articul) {
    this.rootView = rootView;
    this.deliveryAlertBackground = deliveryAlertBackground;
    this.deliveryAlertGroup = deliveryAlertGroup;
    this.deliveryAlertSubtitle = deliveryAlertSubtitle;
    this.deliveryAlertTitle = deliveryAlertTitle;
    this.deliveryImage = deliveryImage;
    this.divider = divider;
    this.name = name;
    this.ratingBar = ratingBar;
    this.ratingBarLayer = ratingBarLayer;
    this.rating = rating;
    this.reviewCount = reviewCount;
    this.status = status;
    this.articul = articul;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent forced to false, so parent supplies layout parameters without the
   * inflater attaching the view, then attaches it through addView when asked. With attachToParent
   * true, parent must not be null, because parent.addView is called on it directly.
   */
  @NonNull
  public static ItemKt3BlockNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kt3_block_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure still leaves the root added to parent.
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of the ID names, from gDeliveryAlert to vRatingBarLayer, so
   * only the first missing view in that order is reported. For example, with both tvName and
   * vDivider absent, id still holds R.id.tvName at the break and the message names tvName.
   */
  @NonNull
  public static ItemKt3BlockNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gDeliveryAlert;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when the ID is absent.
      Group deliveryAlertGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAlertGroup == null) {
        break missingId;
      }

      id = R.id.imgDelivery;
      AppCompatImageView deliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImage == null) {
        break missingId;
      }

      id = R.id.srbRating;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvArticul;
      AppCompatTextView articul = ViewBindings.findChildViewById(rootView, id);
      if (articul == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAlertSubtitle;
      AppCompatTextView deliveryAlertSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAlertSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAlertTitle;
      AppCompatTextView deliveryAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAlertTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      AppCompatTextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.vDeliveryAlertBg;
      View deliveryAlertBackground = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAlertBackground == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vRatingBarLayer;
      View ratingBarLayer = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayer == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ItemKt3BlockNameBinding((ConstraintLayout) rootView, deliveryAlertBackground,
          deliveryAlertGroup, deliveryAlertSubtitle, deliveryAlertTitle, deliveryImage, divider,
          name, ratingBar, ratingBarLayer, rating, reviewCount, status, articul);
    }
    // id holds the value assigned just before the failed lookup, since each break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
