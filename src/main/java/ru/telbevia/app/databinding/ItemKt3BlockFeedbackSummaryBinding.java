/*
 * Wraps the item_kt3_block_feedback_summary layout so its required child views can be reached
 * through typed final fields instead of repeated findViewById calls. Callers either call inflate,
 * which builds the view tree from the layout resource and hands it to bind, or call bind directly
 * on a tree that already exists. bind resolves every child by its R.id value in a fixed order and
 * passes them, with the root cast to ConstraintLayout, to the private constructor. If any child is
 * absent, bind throws a NullPointerException naming the first missing id, so a half-filled binding
 * is never returned.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

public final class ItemKt3BlockFeedbackSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardFirstPhoto;

  @NonNull
  public final MaterialCardView cardSecondPhoto;

  @NonNull
  public final MaterialCardView cardThirdPhoto;

  @NonNull
  public final ConstraintLayout clQuestionsContainer;

  @NonNull
  public final ConstraintLayout clRatingContainer;

  /**
   * Typed as LinearLayout although the name starts with cl; bind assigns the lookup result to this
   * type, so the layout must declare a LinearLayout (or subclass) under this id or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clSummaryContainer;

  @NonNull
  public final AppCompatImageView imgAsk;

  @NonNull
  public final AppCompatImageView imgFirstPhoto;

  @NonNull
  public final AppCompatImageView imgSecondPhoto;

  @NonNull
  public final AppCompatImageView imgStar;

  @NonNull
  public final AppCompatImageView imgThirdPhoto;

  /**
   * Resolved like every other field, so the layout must contain a ShimmerFrameLayout with this id
   * for bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout sAdvantagesAndFlawsShimmer;

  @NonNull
  public final AppCompatTextView tvAdvantages;

  @NonNull
  public final AppCompatTextView tvExtraPhotos;

  @NonNull
  public final AppCompatTextView tvFlaws;

  @NonNull
  public final AppCompatTextView tvQuestionsQuantity;

  @NonNull
  public final AppCompatTextView tvQuestionsQuantityTitle;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvReviewQuantity;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as plain View, so any view class under this id satisfies bind without a cast failure.
   */
  @NonNull
  public final View vOverlay;

  /**
   * Only bind calls this constructor, after each argument has been found non-null; the fields are
   * final, so the references stay fixed for the life of the binding.
   */
  private ItemKt3BlockFeedbackSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardFirstPhoto, @NonNull MaterialCardView cardSecondPhoto,
      @NonNull MaterialCardView cardThirdPhoto, @NonNull ConstraintLayout clQuestionsContainer,
      @NonNull ConstraintLayout clRatingContainer, @NonNull LinearLayout clSummaryContainer,
      @NonNull AppCompatImageView imgAsk, @NonNull AppCompatImageView imgFirstPhoto,
      @NonNull AppCompatImageView imgSecondPhoto, @NonNull AppCompatImageView imgStar,
      @NonNull AppCompatImageView imgThirdPhoto,
      @NonNull ShimmerFrameLayout sAdvantagesAndFlawsShimmer,
      @NonNull AppCompatTextView tvAdvantages, @NonNull AppCompatTextView tvExtraPhotos,
      @NonNull AppCompatTextView tvFlaws, @NonNull AppCompatTextView tvQuestionsQuantity,
      @NonNull AppCompatTextView tvQuestionsQuantityTitle, @NonNull AppCompatTextView tvRating,
      @NonNull AppCompatTextView tvReviewQuantity, @NonNull AppCompatTextView tvTitle,
      @NonNull View vOverlay) {
    this.rootView = rootView;
    this.cardFirstPhoto = cardFirstPhoto;
    this.cardSecondPhoto = cardSecondPhoto;
    this.cardThirdPhoto = cardThirdPhoto;
    this.clQuestionsContainer = clQuestionsContainer;
    this.clRatingContainer = clRatingContainer;
    this.clSummaryContainer = clSummaryContainer;
    this.imgAsk = imgAsk;
    this.imgFirstPhoto = imgFirstPhoto;
    this.imgSecondPhoto = imgSecondPhoto;
    this.imgStar = imgStar;
    this.imgThirdPhoto = imgThirdPhoto;
    this.sAdvantagesAndFlawsShimmer = sAdvantagesAndFlawsShimmer;
    this.tvAdvantages = tvAdvantages;
    this.tvExtraPhotos = tvExtraPhotos;
    this.tvFlaws = tvFlaws;
    this.tvQuestionsQuantity = tvQuestionsQuantity;
    this.tvQuestionsQuantityTitle = tvQuestionsQuantityTitle;
    this.tvRating = tvRating;
    this.tvReviewQuantity = tvReviewQuantity;
    this.tvTitle = tvTitle;
    this.vOverlay = vOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact object bind received; after inflate with attachToParent false, this is the
    // view the caller still has to attach somewhere.
    return rootView;
  }

  @NonNull
  public static ItemKt3BlockFeedbackSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching
    // separately below keeps the value passed to bind as the inflated layout root rather than the
    // parent, which inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.item_kt3_block_feedback_summary, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Delegating to bind means inflate fails exactly as bind does when a required child is
    // missing.
    return bind(root);
  }

  @NonNull
  public static ItemKt3BlockFeedbackSummaryBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup fails and the block is left, it still
    // holds the id that was not found.
    int id;
    // Labeled block: each break skips the constructor call and lands on the error path after the
    // block; reaching the return inside means all twenty-one children were found.
    missingId: {
      id = R.id.cardFirstPhoto;
      // The result is assigned to the declared field type, so a null result ends the block, while
      // a view of the wrong class fails with ClassCastException instead.
      MaterialCardView cardFirstPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstPhoto == null) {
        break missingId;
      }

      id = R.id.cardSecondPhoto;
      MaterialCardView cardSecondPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondPhoto == null) {
        break missingId;
      }

      id = R.id.cardThirdPhoto;
      MaterialCardView cardThirdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardThirdPhoto == null) {
        break missingId;
      }

      id = R.id.clQuestionsContainer;
      ConstraintLayout clQuestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clQuestionsContainer == null) {
        break missingId;
      }

      id = R.id.clRatingContainer;
      ConstraintLayout clRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRatingContainer == null) {
        break missingId;
      }

      id = R.id.clSummaryContainer;
      LinearLayout clSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSummaryContainer == null) {
        break missingId;
      }

      id = R.id.imgAsk;
      AppCompatImageView imgAsk = ViewBindings.findChildViewById(rootView, id);
      if (imgAsk == null) {
        break missingId;
      }

      id = R.id.imgFirstPhoto;
      AppCompatImageView imgFirstPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstPhoto == null) {
        break missingId;
      }

      id = R.id.imgSecondPhoto;
      AppCompatImageView imgSecondPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondPhoto == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first absent id is reported: if both imgStar and
      // tvTitle are missing, the break here fires first and the message names imgStar.
      id = R.id.imgStar;
      AppCompatImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.imgThirdPhoto;
      AppCompatImageView imgThirdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgThirdPhoto == null) {
        break missingId;
      }

      id = R.id.sAdvantagesAndFlawsShimmer;
      ShimmerFrameLayout sAdvantagesAndFlawsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (sAdvantagesAndFlawsShimmer == null) {
        break missingId;
      }

      id = R.id.tvAdvantages;
      AppCompatTextView tvAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantages == null) {
        break missingId;
      }

      id = R.id.tvExtraPhotos;
      AppCompatTextView tvExtraPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraPhotos == null) {
        break missingId;
      }

      id = R.id.tvFlaws;
      AppCompatTextView tvFlaws = ViewBindings.findChildViewById(rootView, id);
      if (tvFlaws == null) {
        break missingId;
      }

      id = R.id.tvQuestionsQuantity;
      AppCompatTextView tvQuestionsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionsQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuestionsQuantityTitle;
      AppCompatTextView tvQuestionsQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionsQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReviewQuantity;
      AppCompatTextView tvReviewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewQuantity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vOverlay;
      View vOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vOverlay == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here even when every child was found.
      return new ItemKt3BlockFeedbackSummaryBinding((ConstraintLayout) rootView, cardFirstPhoto,
          cardSecondPhoto, cardThirdPhoto, clQuestionsContainer, clRatingContainer,
          clSummaryContainer, imgAsk, imgFirstPhoto, imgSecondPhoto, imgStar, imgThirdPhoto,
          sAdvantagesAndFlawsShimmer, tvAdvantages, tvExtraPhotos, tvFlaws, tvQuestionsQuantity,
          tvQuestionsQuantityTitle, tvRating, tvReviewQuantity, tvTitle, vOverlay);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
