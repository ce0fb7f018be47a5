/*
 * Binds the item_rate_order layout into one object with a typed field for each of its nineteen
 * named child views plus the root. Code that drives this item can then read the rating bar, the
 * comment, name and email inputs, the file recycler and the footer button without repeated
 * lookups. inflate creates the tree and hands it to bind. bind looks the children up in a fixed
 * order and either builds the binding or throws an exception naming the first missing id. After
 * construction the object only holds these final references.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;

public final class ItemRateOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar footerProgress;

  @NonNull
  public final TextView footerPublishingRulesReview;

  @NonNull
  public final AppCompatTextView iroCommentCounter;

  @NonNull
  public final AppCompatEditText iroCommentInput;

  @NonNull
  public final TextView iroCommentTitle;

  /**
   * A nested ConstraintLayout inside the root, distinct from rootView and found by its own id.
   */
  @NonNull
  public final ConstraintLayout iroContentContainer;

  @NonNull
  public final AppCompatEditText iroEmail;

  @NonNull
  public final RecyclerView iroFileRecycler;

  @NonNull
  public final AppCompatButton iroFooterBtn;

  @NonNull
  public final ShapeableImageView iroImageView;

  @NonNull
  public final AppCompatEditText iroName;

  @NonNull
  public final AppCompatTextView iroPhotoError;

  @NonNull
  public final AppCompatTextView iroPhotoFileCounter;

  @NonNull
  public final AppCompatTextView iroPhotoSubtitle;

  @NonNull
  public final LinearLayout iroPhotoTitleContainer;

  @NonNull
  public final ProgressBar iroProgressBar;

  /**
   * Rating widget from the com.willy.ratingbar library. The layout must declare this exact class
   * under R.id.iroRating, or bind fails with a cast error.
   */
  @NonNull
  public final ScaleRatingBar iroRating;

  @NonNull
  public final TextView iroRatingText;

  @NonNull
  public final TextView iroTitle;

  /**
   * Parameters arrive in the order in which bind collects the views. Several share a type: four
   * TextView, four AppCompatTextView, three AppCompatEditText and two ProgressBar. Swapping two of
   * them still compiles but points fields at the wrong widgets.
   */
  private ItemRateOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar footerProgress, @NonNull TextView footerPublishingRulesReview,
      @NonNull AppCompatTextView iroCommentCounter, @NonNull AppCompatEditText iroCommentInput,
      @NonNull TextView iroCommentTitle, @NonNull ConstraintLayout iroContentContainer,
      @NonNull AppCompatEditText iroEmail, @NonNull RecyclerView iroFileRecycler,
      @NonNull AppCompatButton iroFooterBtn, @NonNull ShapeableImageView iroImageView,
      @NonNull AppCompatEditText iroName, @NonNull AppCompatTextView iroPhotoError,
      @NonNull AppCompatTextView iroPhotoFileCounter, @NonNull AppCompatTextView iroPhotoSubtitle,
      @NonNull LinearLayout iroPhotoTitleContainer, @NonNull ProgressBar iroProgressBar,
      @NonNull ScaleRatingBar iroRating, @NonNull TextView iroRatingText,
      @NonNull TextView iroTitle) {
    this.rootView = rootView;
    this.footerProgress = footerProgress;
    this.footerPublishingRulesReview = footerPublishingRulesReview;
    this.iroCommentCounter = iroCommentCounter;
    this.iroCommentInput = iroCommentInput;
    this.iroCommentTitle = iroCommentTitle;
    this.iroContentContainer = iroContentContainer;
    this.iroEmail = iroEmail;
    this.iroFileRecycler = iroFileRecycler;
    this.iroFooterBtn = iroFooterBtn;
    this.iroImageView = iroImageView;
    this.iroName = iroName;
    this.iroPhotoError = iroPhotoError;
    this.iroPhotoFileCounter = iroPhotoFileCounter;
    this.iroPhotoSubtitle = iroPhotoSubtitle;
    this.iroPhotoTitleContainer = iroPhotoTitleContainer;
    this.iroProgressBar = iroProgressBar;
    this.iroRating = iroRating;
    this.iroRatingText = iroRatingText;
    this.iroTitle = iroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from parent without
    // attaching it. Attachment happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_rate_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateOrderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is assigned before each search, so after a break
    // it names the view that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with one
    // break instead of nested ifs. The block ends in a return, so control reaches the throw only
    // through a break.
    missingId: {
      id = R.id.footerProgress;
      // findChildViewById is generic, so the result takes the declared type at this assignment. A
      // view of another class under this id raises ClassCastException here rather than the
      // missing-id error.
      ProgressBar footerProgress = ViewBindings.findChildViewById(rootView, id);
      if (footerProgress == null) {
        break missingId;
      }

      id = R.id.footerPublishingRulesReview;
      TextView footerPublishingRulesReview = ViewBindings.findChildViewById(rootView, id);
      if (footerPublishingRulesReview == null) {
        break missingId;
      }

      id = R.id.iroCommentCounter;
      AppCompatTextView iroCommentCounter = ViewBindings.findChildViewById(rootView, id);
      if (iroCommentCounter == null) {
        break missingId;
      }

      id = R.id.iroCommentInput;
      AppCompatEditText iroCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (iroCommentInput == null) {
        break missingId;
      }

      id = R.id.iroCommentTitle;
      TextView iroCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (iroCommentTitle == null) {
        break missingId;
      }

      id = R.id.iroContentContainer;
      ConstraintLayout iroContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (iroContentContainer == null) {
        break missingId;
      }

      // Checks run in alphabetical order of id name, and only the first absent view is reported.
      // For example, a layout missing both iroEmail and iroName reports iroEmail.
      id = R.id.iroEmail;
      AppCompatEditText iroEmail = ViewBindings.findChildViewById(rootView, id);
      if (iroEmail == null) {
        break missingId;
      }

      id = R.id.iroFileRecycler;
      RecyclerView iroFileRecycler = ViewBindings.findChildViewById(rootView, id);
      if (iroFileRecycler == null) {
        break missingId;
      }

      id = R.id.iroFooterBtn;
      AppCompatButton iroFooterBtn = ViewBindings.findChildViewById(rootView, id);
      if (iroFooterBtn == null) {
        break missingId;
      }

      id = R.id.iroImageView;
      ShapeableImageView iroImageView = ViewBindings.findChildViewById(rootView, id);
      if (iroImageView == null) {
        break missingId;
      }

      id = R.id.iroName;
      AppCompatEditText iroName = ViewBindings.findChildViewById(rootView, id);
      if (iroName == null) {
        break missingId;
      }

      id = R.id.iroPhotoError;
      AppCompatTextView iroPhotoError = ViewBindings.findChildViewById(rootView, id);
      if (iroPhotoError == null) {
        break missingId;
      }

      id = R.id.iroPhotoFileCounter;
      AppCompatTextView iroPhotoFileCounter = ViewBindings.findChildViewById(rootView, id);
      if (iroPhotoFileCounter == null) {
        break missingId;
      }

      id = R.id.iroPhotoSubtitle;
      AppCompatTextView iroPhotoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (iroPhotoSubtitle == null) {
        break missingId;
      }

      id = R.id.iroPhotoTitleContainer;
      LinearLayout iroPhotoTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (iroPhotoTitleContainer == null) {
        break missingId;
      }

      id = R.id.iroProgressBar;
      ProgressBar iroProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (iroProgressBar == null) {
        break missingId;
      }

      id = R.id.iroRating;
      ScaleRatingBar iroRating = ViewBindings.findChildViewById(rootView, id);
      if (iroRating == null) {
        break missingId;
      }

      id = R.id.iroRatingText;
      TextView iroRatingText = ViewBindings.findChildViewById(rootView, id);
      if (iroRatingText == null) {
        break missingId;
      }

      id = R.id.iroTitle;
      TextView iroTitle = ViewBindings.findChildViewById(rootView, id);
      if (iroTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast assumes the layout root
      // is a ConstraintLayout; any other root type throws ClassCastException.
      return new ItemRateOrderBinding((ConstraintLayout) rootView, footerProgress,
          footerPublishingRulesReview, iroCommentCounter, iroCommentInput, iroCommentTitle,
          iroContentContainer, iroEmail, iroFileRecycler, iroFooterBtn, iroImageView, iroName,
          iroPhotoError, iroPhotoFileCounter, iroPhotoSubtitle, iroPhotoTitleContainer,
          iroProgressBar, iroRating, iroRatingText, iroTitle);
    }
    // getResourceName turns the integer id into a package:id/name string. For example, a missing
    // R.id.iroEmail yields the message Missing required view with ID: <package>:id/iroEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout surfaces as a NullPointerException, so handlers for that type also see
    // this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
