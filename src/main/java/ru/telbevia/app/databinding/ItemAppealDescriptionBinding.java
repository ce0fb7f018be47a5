/*
 * Wraps the item_appeal_description layout. Its ConstraintLayout root holds cause and status
 * titles, a control date, an order number, a status card, a chain image, an order Group and a
 * RecyclerView for order images. inflate creates the layout and delegates to bind, and bind can
 * also be used on an already inflated view. bind resolves eight child ids in a fixed order and
 * throws a NullPointerException naming the first one absent, so every field of a returned instance
 * refers to a view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

public final class ItemAppealDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private root, because bind casts rootView once and passes it
   * twice; it gives callers a ConstraintLayout-typed handle without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView causeTitle;

  @NonNull
  public final AppCompatImageView chainImageView;

  @NonNull
  public final AppCompatTextView controlDate;

  /**
   * A ConstraintLayout Group references other views in the layout by id, and a visibility change
   * on it applies to those views; here it is looked up like any other child.
   */
  @NonNull
  public final Group orderGroup;

  @NonNull
  public final AppCompatTextView orderNumber;

  @NonNull
  public final RecyclerView recyclerOrderImages;

  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final AppCompatTextView statusTitle;

  private ItemAppealDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView causeTitle,
      @NonNull AppCompatImageView chainImageView, @NonNull AppCompatTextView controlDate,
      @NonNull Group orderGroup, @NonNull AppCompatTextView orderNumber,
      @NonNull RecyclerView recyclerOrderImages, @NonNull MaterialCardView statusCard,
      @NonNull AppCompatTextView statusTitle) {
    this.rootView = rootView;
    this.container = container;
    this.causeTitle = causeTitle;
    this.chainImageView = chainImageView;
    this.controlDate = controlDate;
    this.orderGroup = orderGroup;
    this.orderNumber = orderNumber;
    this.recyclerOrderImages = recyclerOrderImages;
    this.statusCard = statusCard;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the call returns the new root instead of parent, while parent
    // still shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_appeal_description, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealDescriptionBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root that is not a ConstraintLayout fails with
    // ClassCastException at once, before any child is searched.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // On the first missing view, break out and report its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.causeTitle;
      AppCompatTextView causeTitle = ViewBindings.findChildViewById(rootView, id);
      if (causeTitle == null) {
        break missingId;
      }

      id = R.id.chainImageView;
      AppCompatImageView chainImageView = ViewBindings.findChildViewById(rootView, id);
      if (chainImageView == null) {
        break missingId;
      }

      id = R.id.controlDate;
      AppCompatTextView controlDate = ViewBindings.findChildViewById(rootView, id);
      if (controlDate == null) {
        break missingId;
      }

      id = R.id.orderGroup;
      Group orderGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderGroup == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.recyclerOrderImages;
      // Only the reference is captured; this class sets no adapter or layout manager on the list.
      RecyclerView recyclerOrderImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrderImages == null) {
        break missingId;
      }

      id = R.id.statusCard;
      MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      // The same rootView appears twice in this call, once as the root and once as container,
      // after the cast at the top.
      return new ItemAppealDescriptionBinding((ConstraintLayout) rootView, container, causeTitle,
          chainImageView, controlDate, orderGroup, orderNumber, recyclerOrderImages, statusCard,
          statusTitle);
    }
    // Example: if every view before orderGroup is present, the lookups stop after controlDate, id
    // equals R.id.orderGroup, and the message ends in package:id/orderGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
