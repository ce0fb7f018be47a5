/*
 * Wraps the item_kt3_block_header layout, exposing twenty required children as typed final fields
 * alongside a ConstraintLayout root. inflate builds the tree from the layout resource, optionally
 * adds it to a parent, and delegates to bind; bind can also be called alone on an existing tree.
 * bind looks up each child in a fixed order inside a labeled block and, only when all are present,
 * calls the private constructor. On the first missing child it throws a NullPointerException
 * carrying that child's resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;

public final class ItemKt3BlockHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A text view despite the btn prefix: bind assigns the lookup to AppCompatTextView, so the
   * layout entry under this id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView btnSimilarProducts;

  /**
   * A ConstraintLayout Group is a helper that refers to other views rather than containing them;
   * it is still a View, so bind finds it by id like the rest.
   */
  @NonNull
  public final Group gServices;

  @NonNull
  public final AppCompatImageView img360;

  @NonNull
  public final AppCompatImageView imgArInfo;

  @NonNull
  public final AppCompatImageView imgMattressHardness;

  @NonNull
  public final AppCompatImageView imgServices;

  @NonNull
  public final AppCompatImageView imgServicesRight;

  @NonNull
  public final AppCompatImageView imgVideo;

  @NonNull
  public final LinearLayout llAr;

  @NonNull
  public final LinearLayout llIndicators;

  @NonNull
  public final LinearLayout llMattressHardnessContainer;

  @NonNull
  public final LinearLayout llPurchasedStatus;

  /**
   * Both tlIndicator and vpGallery are found here, but nothing in this class links the tabs to the
   * pager's pages.
   */
  @NonNull
  public final TabLayout tlIndicator;

  @NonNull
  public final AppCompatTextView tvImagePosition;

  @NonNull
  public final AppCompatTextView tvImagesCount;

  @NonNull
  public final AppCompatTextView tvMattressHardness;

  @NonNull
  public final AppCompatTextView tvPurchasedStatus;

  @NonNull
  public final AppCompatTextView tvServicesTitle;

  /**
   * Plain View type, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View vServices;

  @NonNull
  public final ViewPager2 vpGallery;

  /**
   * Called only from bind once every argument is known to be non-null; each field is final and set
   * exactly once here.
   */
  private ItemKt3BlockHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSimilarProducts, @NonNull Group gServices,
      @NonNull AppCompatImageView img360, @NonNull AppCompatImageView imgArInfo,
      @NonNull AppCompatImageView imgMattressHardness, @NonNull AppCompatImageView imgServices,
      @NonNull AppCompatImageView imgServicesRight, @NonNull AppCompatImageView imgVideo,
      @NonNull LinearLayout llAr, @NonNull LinearLayout llIndicators,
      @NonNull LinearLayout llMattressHardnessContainer, @NonNull LinearLayout llPurchasedStatus,
      @NonNull TabLayout tlIndicator, @NonNull AppCompatTextView tvImagePosition,
      @NonNull AppCompatTextView tvImagesCount, @NonNull AppCompatTextView tvMattressHardness,
      @NonNull AppCompatTextView tvPurchasedStatus, @NonNull AppCompatTextView tvServicesTitle,
      @NonNull View vServices, @NonNull ViewPager2 vpGallery) {
    this.rootView = rootView;
    this.btnSimilarProducts = btnSimilarProducts;
    this.gServices = gServices;
    this.img360 = img360;
    this.imgArInfo = imgArInfo;
    this.imgMattressHardness = imgMattressHardness;
    this.imgServices = imgServices;
    this.imgServicesRight = imgServicesRight;
    this.imgVideo = imgVideo;
    this.llAr = llAr;
    this.llIndicators = llIndicators;
    this.llMattressHardnessContainer = llMattressHardnessContainer;
    this.llPurchasedStatus = llPurchasedStatus;
    this.tlIndicator = tlIndicator;
    this.tvImagePosition = tvImagePosition;
    this.tvImagesCount = tvImagesCount;
    this.tvMattressHardness = tvMattressHardness;
    this.tvPurchasedStatus = tvPurchasedStatus;
    this.tvServicesTitle = tvServicesTitle;
    this.vServices = vServices;
    this.vpGallery = vpGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemKt3BlockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout parameters without
    // attaching it, so the value bound below is the header root and not the parent.
    View root = inflater.inflate(R.layout.item_kt3_block_header, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Any missing child makes this call throw, so inflate never returns a partial binding.
    return bind(root);
  }

  @NonNull
  public static ItemKt3BlockHeaderBinding bind(@NonNull View rootView) {
    // Set before every lookup so the error path after the block knows which id failed.
    int id;
    // A break anywhere in this block jumps past the return to the throw at the end; falling
    // through to the return means all twenty lookups succeeded.
    missingId: {
      id = R.id.btnSimilarProducts;
      // A null result means no view with this id exists under rootView; a view of another class
      // would instead fail the assignment with ClassCastException.
      AppCompatTextView btnSimilarProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnSimilarProducts == null) {
        break missingId;
      }

      id = R.id.gServices;
      Group gServices = ViewBindings.findChildViewById(rootView, id);
      if (gServices == null) {
        break missingId;
      }

      id = R.id.img360;
      AppCompatImageView img360 = ViewBindings.findChildViewById(rootView, id);
      if (img360 == null) {
        break missingId;
      }

      id = R.id.imgArInfo;
      AppCompatImageView imgArInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgArInfo == null) {
        break missingId;
      }

      id = R.id.imgMattressHardness;
      AppCompatImageView imgMattressHardness = ViewBindings.findChildViewById(rootView, id);
      if (imgMattressHardness == null) {
        break missingId;
      }

      id = R.id.imgServices;
      AppCompatImageView imgServices = ViewBindings.findChildViewById(rootView, id);
      if (imgServices == null) {
        break missingId;
      }

      id = R.id.imgServicesRight;
      AppCompatImageView imgServicesRight = ViewBindings.findChildViewById(rootView, id);
      if (imgServicesRight == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      AppCompatImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      // Order decides what is reported: if llAr is missing, the lookups up to imgVideo have
      // already succeeded, those from llIndicators onward never run, and the exception names llAr.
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

      id = R.id.llMattressHardnessContainer;
      LinearLayout llMattressHardnessContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMattressHardnessContainer == null) {
        break missingId;
      }

      id = R.id.llPurchasedStatus;
      LinearLayout llPurchasedStatus = ViewBindings.findChildViewById(rootView, id);
      if (llPurchasedStatus == null) {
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

      id = R.id.tvMattressHardness;
      AppCompatTextView tvMattressHardness = ViewBindings.findChildViewById(rootView, id);
      if (tvMattressHardness == null) {
        break missingId;
      }

      id = R.id.tvPurchasedStatus;
      AppCompatTextView tvPurchasedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedStatus == null) {
        break missingId;
      }

      id = R.id.tvServicesTitle;
      AppCompatTextView tvServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesTitle == null) {
        break missingId;
      }

      id = R.id.vServices;
      View vServices = ViewBindings.findChildViewById(rootView, id);
      if (vServices == null) {
        break missingId;
      }

      id = R.id.vpGallery;
      ViewPager2 vpGallery = ViewBindings.findChildViewById(rootView, id);
      if (vpGallery == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root class throws ClassCastException
      // here.
      return new ItemKt3BlockHeaderBinding((ConstraintLayout) rootView, btnSimilarProducts, gServices,
          img360, imgArInfo, imgMattressHardness, imgServices, imgServicesRight, imgVideo, llAr,
          llIndicators, llMattressHardnessContainer, llPurchasedStatus, tlIndicator,
          tvImagePosition, tvImagesCount, tvMattressHardness, tvPurchasedStatus, tvServicesTitle,
          vServices, vpGallery);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
