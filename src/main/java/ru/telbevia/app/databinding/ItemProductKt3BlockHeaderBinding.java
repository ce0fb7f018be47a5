/*
 * Binds a ConstraintLayout-rooted product header to typed references for its image and tab
 * indicators, its position and count texts, a purchased-status text and a ViewPager2 gallery.
 * Callers either call inflate, which builds the view tree from
 * R.layout.item_product_kt3_block_header and hands it to bind, or call bind on a view they already
 * hold. bind resolves the ten children in a fixed order. It either returns a binding whose fields
 * are all non-null or throws, so code holding an instance needs no null checks on those fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;

public final class ItemProductKt3BlockHeaderBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img360;

  @NonNull
  public final AppCompatImageView imgArInfo;

  @NonNull
  public final AppCompatImageView imgVideo;

  @NonNull
  public final LinearLayout llAr;

  @NonNull
  public final LinearLayout llIndicators;

  @NonNull
  public final TabLayout tlIndicator;

  @NonNull
  public final AppCompatTextView tvImagePosition;

  @NonNull
  public final AppCompatTextView tvImagesCount;

  @NonNull
  public final AppCompatTextView tvPurchasedStatus;

  @NonNull
  public final ViewPager2 vpGallery;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemProductKt3BlockHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img360, @NonNull AppCompatImageView imgArInfo,
      @NonNull AppCompatImageView imgVideo, @NonNull LinearLayout llAr,
      @NonNull LinearLayout llIndicators, @NonNull TabLayout tlIndicator,
      @NonNull AppCompatTextView tvImagePosition, @NonNull AppCompatTextView tvImagesCount,
      @NonNull AppCompatTextView tvPurchasedStatus, @NonNull ViewPager2 vpGallery) {
    this.rootView = rootView;
    this.img360 = img360;
    this.imgArInfo = imgArInfo;
    this.imgVideo = imgVideo;
    this.llAr = llAr;
    this.llIndicators = llIndicators;
    this.tlIndicator = tlIndicator;
    this.tvImagePosition = tvImagePosition;
    this.tvImagesCount = tvImagesCount;
    this.tvPurchasedStatus = tvPurchasedStatus;
    this.vpGallery = vpGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductKt3BlockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent, and
    // bind then casts that root; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_product_kt3_block_header, parent, false);
    // Attaching is done by hand only when asked, and the parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductKt3BlockHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each step stores the id before its lookup, so on a null result the break leaves id naming
    // that view; with imgVideo and tvImagesCount both absent, the message names imgVideo because
    // it is checked first.
    missingId: {
      id = R.id.img360;
      // Searches rootView's descendants for the id and returns null when none matches.
      AppCompatImageView img360 = ViewBindings.findChildViewById(rootView, id);
      if (img360 == null) {
        break missingId;
      }

      id = R.id.imgArInfo;
      AppCompatImageView imgArInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgArInfo == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      AppCompatImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.llAr;
      LinearLayout llAr = ViewBindings.findChildViewById(rootView, id);
      if (llAr == null) {
        break missingId;
      }

      id = R.id.llIndicators;
      LinearLayout llIndicators = ViewBindings.findChildViewById(rootView, id);
      if (llIndicators == null) {
        break missingId;
      }

      id = R.id.tlIndicator;
      TabLayout tlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlIndicator == null) {
        break missingId;
      }

      id = R.id.tvImagePosition;
      AppCompatTextView tvImagePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvImagePosition == null) {
        break missingId;
      }

      id = R.id.tvImagesCount;
      AppCompatTextView tvImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesCount == null) {
        break missingId;
      }

      id = R.id.tvPurchasedStatus;
      AppCompatTextView tvPurchasedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedStatus == null) {
        break missingId;
      }

      id = R.id.vpGallery;
      ViewPager2 vpGallery = ViewBindings.findChildViewById(rootView, id);
      if (vpGallery == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ItemProductKt3BlockHeaderBinding((ConstraintLayout) rootView, img360, imgArInfo,
          imgVideo, llAr, llIndicators, tlIndicator, tvImagePosition, tvImagesCount,
          tvPurchasedStatus, vpGallery);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
