/*
 * Collects the pickup detail layout's views into one typed object. inflate builds
 * R.layout.fragment_pickuplist_detail and passes its root to bind. bind looks up each required
 * child in field order and turns the included layouts into nested bindings: three ItemMenuBinding
 * instances, one LoadingProgressWhiteBinding and one WarningLayoutBinding. Only then does it call
 * the private constructor, and a missing child stops bind with an exception naming that id instead
 * of returning a binding.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentPickuplistDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView availablePaymentRecycler;

  @NonNull
  public final AppCompatButton btnPickup;

  /**
   * clockItem, locationItem and phoneNumberItem share the ItemMenuBinding type but each wraps a
   * different include found by its own id, so each instance refers to its own set of views.
   */
  @NonNull
  public final ItemMenuBinding clockItem;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ItemMenuBinding locationItem;

  @NonNull
  public final ItemMenuBinding phoneNumberItem;

  @NonNull
  public final ScrollView pickupDetailScroll;

  @NonNull
  public final AppCompatImageView pickupImage;

  @NonNull
  public final LoadingProgressWhiteBinding progressFull;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titleAvailablePaymentTextView;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WarningLayoutBinding warning;

  @NonNull
  public final CardView warningContainer;

  /**
   * When called from bind, rootView and rootView1 are the same cast root, so detailLayout and
   * getRoot refer to one view. Arguments must follow the field order, because several parameters
   * share a type and a swap would still compile.
   */
  private FragmentPickuplistDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView availablePaymentRecycler, @NonNull AppCompatButton btnPickup,
      @NonNull ItemMenuBinding clockItem, @NonNull ConstraintLayout rootView1,
      @NonNull ItemMenuBinding locationItem, @NonNull ItemMenuBinding phoneNumberItem,
      @NonNull ScrollView pickupDetailScroll, @NonNull AppCompatImageView pickupImage,
      @NonNull LoadingProgressWhiteBinding progressFull, @NonNull TextView textDescription,
      @NonNull TextView textTitle, @NonNull TextView titleAvailablePaymentTextView,
      @NonNull ToolbarViewBase toolbar, @NonNull WarningLayoutBinding warning,
      @NonNull CardView warningContainer) {
    this.rootView = rootView;
    this.availablePaymentRecycler = availablePaymentRecycler;
    this.btnPickup = btnPickup;
    this.clockItem = clockItem;
    this.detailLayout = rootView1;
    this.locationItem = locationItem;
    this.phoneNumberItem = phoneNumberItem;
    this.pickupDetailScroll = pickupDetailScroll;
    this.pickupImage = pickupImage;
    this.progressFull = progressFull;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.titleAvailablePaymentTextView = titleAvailablePaymentTextView;
    this.toolbar = toolbar;
    this.warning = warning;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickuplistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false, and the root itself is
    // returned.
    View root = inflater.inflate(R.layout.fragment_pickuplist_detail, parent, false);
    // addView is called on parent here, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickuplistDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.availablePaymentRecycler;
      // findChildViewById returns null when no child has the id; a child with the id but another
      // class makes the assignment throw ClassCastException instead.
      RecyclerView availablePaymentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (availablePaymentRecycler == null) {
        break missingId;
      }

      id = R.id.btnPickup;
      AppCompatButton btnPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnPickup == null) {
        break missingId;
      }

      id = R.id.clockItem;
      View clockItem = ViewBindings.findChildViewById(rootView, id);
      if (clockItem == null) {
        break missingId;
      }
      // The nested binding is built right after its null check, before any later lookup, so a
      // failure inside it surfaces before later missing ids are checked.
      ItemMenuBinding binding_clockItem = ItemMenuBinding.bind(clockItem);

      // Unlike a cast placed before the block, this cast runs only after the first three lookups
      // succeed. A missing one of those is reported as a missing view, while a root that is not a
      // ConstraintLayout throws ClassCastException only here; id is not changed by the cast.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.locationItem;
      View locationItem = ViewBindings.findChildViewById(rootView, id);
      if (locationItem == null) {
        break missingId;
      }
      ItemMenuBinding binding_locationItem = ItemMenuBinding.bind(locationItem);

      id = R.id.phoneNumberItem;
      View phoneNumberItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberItem == null) {
        break missingId;
      }
      ItemMenuBinding binding_phoneNumberItem = ItemMenuBinding.bind(phoneNumberItem);

      id = R.id.pickupDetailScroll;
      ScrollView pickupDetailScroll = ViewBindings.findChildViewById(rootView, id);
      if (pickupDetailScroll == null) {
        break missingId;
      }

      id = R.id.pickupImage;
      AppCompatImageView pickupImage = ViewBindings.findChildViewById(rootView, id);
      if (pickupImage == null) {
        break missingId;
      }

      id = R.id.progressFull;
      View progressFull = ViewBindings.findChildViewById(rootView, id);
      if (progressFull == null) {
        break missingId;
      }
      // Wrapped only after the null check, so LoadingProgressWhiteBinding.bind never receives
      // null.
      LoadingProgressWhiteBinding binding_progressFull = LoadingProgressWhiteBinding.bind(progressFull);

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleAvailablePaymentTextView;
      TextView titleAvailablePaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleAvailablePaymentTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning;
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warning = WarningLayoutBinding.bind(warning);

      id = R.id.warning_container;
      CardView warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // rootView1 is passed twice, once as the root and once as the detailLayout field.
      return new FragmentPickuplistDetailBinding(rootView1,
          availablePaymentRecycler, btnPickup, binding_clockItem, rootView1, binding_locationItem,
          binding_phoneNumberItem, pickupDetailScroll, pickupImage, binding_progressFull,
          textDescription, textTitle, titleAvailablePaymentTextView, toolbar, binding_warning,
          warningContainer);
    }
    // Example: if phoneNumberItem is absent, the clockItem and locationItem bindings already built
    // are dropped. Because id was last set to R.id.phoneNumberItem, getResourceName gives that
    // id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
