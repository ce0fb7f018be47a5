/*
 * Gives typed access to the item_kt_delivery_block layout: a ConstraintLayout root containing
 * containers, icons and text views for location, showroom, delivery, pickup and pvz entries, plus
 * a DotProgressBar and two spacing views. inflate creates the view tree and hands its root to
 * bind. bind looks up 29 required children by id in a fixed order and throws on the first one
 * absent. Otherwise it passes all of them with the root to the private constructor. The binding
 * keeps no state beyond the final fields set once in that constructor.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.landing.view.DotProgressBar;

/**
 * A view binding class for the layout file item_kt_delivery_block.xml.
 */
public final class ItemKtDeliveryBlockBinding implements ViewBinding {
  /**
   * The view of this binding.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final ConstraintLayout deliveryOptionsContainer;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final ConstraintLayout locationContainer;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final LinearLayout showroomContainer;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final DotProgressBar deliveryProgress;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatImageView aboutLocationIcon;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatImageView aboutShowroomIcon;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatImageView deliveryOptionsInfoIcon;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatImageView locationIcon;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatImageView showroomIcon;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final LinearLayout deliveryContainer;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final LinearLayout mainContainer;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final LinearLayout pickupContainer;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final LinearLayout pvzContainer;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView deliveryCalculating;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView deliveryDate;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView deliveryPrice;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView deliveryTitle;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView location;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView pickupDate;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView pickupPrice;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView pickupTitle;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView pvzDate;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView pvzPrice;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView pvzTitle;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView showroomCount;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView showroomTitle;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final View dividerAfterLocation;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final View spaceAfterDivider;

  /**
   * Private, so a binding can only come from bind, which ensures every argument was found in the
   * layout; the 30 references are stored as given.
   */
  private ItemKtDeliveryBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deliveryOptionsContainer,
      @NonNull ConstraintLayout locationContainer, @NonNull LinearLayout showroomContainer,
      @NonNull DotProgressBar deliveryProgress, @NonNull AppCompatImageView aboutLocationIcon,
      @NonNull AppCompatImageView aboutShowroomIcon,
      @NonNull AppCompatImageView deliveryOptionsInfoIcon, @NonNull AppCompatImageView locationIcon,
      @NonNull AppCompatImageView showroomIcon, @NonNull LinearLayout deliveryContainer,
      @NonNull LinearLayout mainContainer, @NonNull LinearLayout pickupContainer,
      @NonNull LinearLayout pvzContainer, @NonNull AppCompatTextView deliveryCalculating,
      @NonNull AppCompatTextView deliveryDate, @NonNull AppCompatTextView deliveryPrice,
      @NonNull AppCompatTextView deliveryTitle, @NonNull AppCompatTextView location,
      @NonNull AppCompatTextView pickupDate, @NonNull AppCompatTextView pickupPrice,
      @NonNull AppCompatTextView pickupTitle, @NonNull AppCompatTextView pvzDate,
      @NonNull AppCompatTextView pvzPrice, @NonNull AppCompatTextView pvzTitle,
      @NonNull AppCompatTextView showroomCount, @NonNull AppCompatTextView showroomTitle,
      @NonNull AppCompatTextView title, @NonNull View dividerAfterLocation,
      @NonNull View spaceAfterDivider) {
    // root and the public fields all point into one view hierarchy. The binding never looks views
    // up again after bind, so a child later removed from the hierarchy stays referenced here.
    this.root = rootView;
    this.deliveryOptionsContainer = deliveryOptionsContainer;
    this.locationContainer = locationContainer;
    this.showroomContainer = showroomContainer;
    // Field names do not always match layout ids: deliveryProgress comes from
    // R.id.deliveryProgress, but mainContainer comes from R.id.llMainContainer. Map fields to ids
    // through bind.
    this.deliveryProgress = deliveryProgress;
    this.aboutLocationIcon = aboutLocationIcon;
    this.aboutShowroomIcon = aboutShowroomIcon;
    this.deliveryOptionsInfoIcon = deliveryOptionsInfoIcon;
    this.locationIcon = locationIcon;
    this.showroomIcon = showroomIcon;
    this.deliveryContainer = deliveryContainer;
    this.mainContainer = mainContainer;
    this.pickupContainer = pickupContainer;
    this.pvzContainer = pvzContainer;
    this.deliveryCalculating = deliveryCalculating;
    this.deliveryDate = deliveryDate;
    this.deliveryPrice = deliveryPrice;
    this.deliveryTitle = deliveryTitle;
    this.location = location;
    this.pickupDate = pickupDate;
    this.pickupPrice = pickupPrice;
    this.pickupTitle = pickupTitle;
    this.pvzDate = pvzDate;
    this.pvzPrice = pvzPrice;
    this.pvzTitle = pvzTitle;
    this.showroomCount = showroomCount;
    this.showroomTitle = showroomTitle;
    this.title = title;
    this.dividerAfterLocation = dividerAfterLocation;
    this.spaceAfterDivider = spaceAfterDivider;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, already typed, so callers need no cast.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemKtDeliveryBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params built for parent's type while
    // leaving it detached, so attaching depends only on the caller's flag.
    View root = inflater.inflate(R.layout.item_kt_delivery_block, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, after the whole
      // layout has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKtDeliveryBlockBinding bind(@NonNull View rootView) {
    // id has no initial value, but each of the 29 lookups assigns it first. Every break therefore
    // leaves it naming the lookup that failed, for the code after the block to report.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the search. For example, if
      // clDeliveryOptionsContainer is present but clLocationContainer is not, the exception names
      // clLocationContainer and none of the remaining 27 ids is looked up.
      id = R.id.clDeliveryOptionsContainer;
      ConstraintLayout deliveryOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionsContainer == null) {
        break missingId;
      }

      id = R.id.clLocationContainer;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.clShowroomContainer;
      // The variable's type fixes the cast: the view under clShowroomContainer must be a
      // LinearLayout, or the assignment throws ClassCastException before the null check.
      LinearLayout showroomContainer = ViewBindings.findChildViewById(rootView, id);
      if (showroomContainer == null) {
        break missingId;
      }

      // The layout must place a ru.telbevia.landing.view.DotProgressBar, or a subclass, under this id.
      id = R.id.deliveryProgress;
      // An absent progress bar is reported through the same missing-id path as any plain view; its
      // class is checked only when a view exists under the id.
      DotProgressBar deliveryProgress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryProgress == null) {
        break missingId;
      }

      // Five image views are looked up back to back. A view of another class under any of these
      // ids fails with ClassCastException, not with the missing-id message.
      id = R.id.imgAboutLocation;
      AppCompatImageView aboutLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutLocationIcon == null) {
        break missingId;
      }

      id = R.id.imgAboutShowroom;
      AppCompatImageView aboutShowroomIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutShowroomIcon == null) {
        break missingId;
      }

      id = R.id.imgDeliveryOptionsInfo;
      AppCompatImageView deliveryOptionsInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionsInfoIcon == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.imgShowroom;
      AppCompatImageView showroomIcon = ViewBindings.findChildViewById(rootView, id);
      if (showroomIcon == null) {
        break missingId;
      }

      // The four LinearLayout containers follow. The lookup order does not depend on how views are
      // nested, since each search covers all views below rootView.
      id = R.id.llDeliveryContainer;
      LinearLayout deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.llMainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.llPickupContainer;
      LinearLayout pickupContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupContainer == null) {
        break missingId;
      }

      id = R.id.llPvzContainer;
      LinearLayout pvzContainer = ViewBindings.findChildViewById(rootView, id);
      if (pvzContainer == null) {
        break missingId;
      }

      // Fourteen AppCompatTextView lookups follow. Because they share one type, the compiler
      // cannot tell them apart, and only the id on each line decides which field a view ends up
      // in.
      id = R.id.tvDeliveryCalculating;
      AppCompatTextView deliveryCalculating = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCalculating == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      AppCompatTextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPrice;
      AppCompatTextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTitle;
      AppCompatTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // No lookup here is optional, so every pickup, pvz and showroom id must be present for bind
      // to succeed.
      id = R.id.tvPickupDate;
      AppCompatTextView pickupDate = ViewBindings.findChildViewById(rootView, id);
      if (pickupDate == null) {
        break missingId;
      }

      id = R.id.tvPickupPrice;
      AppCompatTextView pickupPrice = ViewBindings.findChildViewById(rootView, id);
      if (pickupPrice == null) {
        break missingId;
      }

      id = R.id.tvPickupTitle;
      AppCompatTextView pickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitle == null) {
        break missingId;
      }

      id = R.id.tvPvzDate;
      AppCompatTextView pvzDate = ViewBindings.findChildViewById(rootView, id);
      if (pvzDate == null) {
        break missingId;
      }

      id = R.id.tvPvzPrice;
      AppCompatTextView pvzPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvzPrice == null) {
        break missingId;
      }

      id = R.id.tvPvzTitle;
      AppCompatTextView pvzTitle = ViewBindings.findChildViewById(rootView, id);
      if (pvzTitle == null) {
        break missingId;
      }

      id = R.id.tvShowroomCount;
      AppCompatTextView showroomCount = ViewBindings.findChildViewById(rootView, id);
      if (showroomCount == null) {
        break missingId;
      }

      id = R.id.tvShowroomTitle;
      AppCompatTextView showroomTitle = ViewBindings.findChildViewById(rootView, id);
      if (showroomTitle == null) {
        break missingId;
      }

      // R.id.tvTitle is also looked up by another binding, since ids are app-wide constants; here
      // the search stays inside this block's hierarchy under rootView.
      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The divider and spacer are bound as plain View, so any view class is accepted under these
      // two ids; only their absence triggers the exception.
      id = R.id.vDividerAfterLocation;
      View dividerAfterLocation = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterLocation == null) {
        break missingId;
      }

      id = R.id.vSpaceAfterDivider;
      View spaceAfterDivider = ViewBindings.findChildViewById(rootView, id);
      if (spaceAfterDivider == null) {
        break missingId;
      }

      // All 30 arguments are positional and many share a type, so reordering them still compiles
      // but binds views to the wrong fields. The root cast happens only here, after every child
      // was found.
      return new ItemKtDeliveryBlockBinding((ConstraintLayout) rootView, deliveryOptionsContainer,
          locationContainer, showroomContainer, deliveryProgress, aboutLocationIcon,
          aboutShowroomIcon, deliveryOptionsInfoIcon, locationIcon, showroomIcon, deliveryContainer,
          mainContainer, pickupContainer, pvzContainer, deliveryCalculating, deliveryDate,
          deliveryPrice, deliveryTitle, location, pickupDate, pickupPrice, pickupTitle, pvzDate,
          pvzPrice, pvzTitle, showroomCount, showroomTitle, title, dividerAfterLocation,
          spaceAfterDivider);
    }
    // Reached only through a break. The full resource name of the failed id (package, type and
    // entry) goes into the message, for example vSpaceAfterDivider when only the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the same exception type the single-view
    // bindings throw for a null root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
