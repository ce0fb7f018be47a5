/*
 * Binds the product name block under a ConstraintLayout root: a RecyclerView for tags, a
 * ScaleRatingBar, five text views and a plain divider View. inflate builds the tree from
 * R.layout.item_product_name_block and passes it to bind. bind resolves the eight children in
 * order. It returns a binding only when each child is present and otherwise throws with the name
 * of the first absent one.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;

public final class ItemProductNameBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final ScaleRatingBar srbRating;

  @NonNull
  public final AppCompatTextView tvArticul;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvReviewCount;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final View vDivider;

  private ItemProductNameBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTags, @NonNull ScaleRatingBar srbRating,
      @NonNull AppCompatTextView tvArticul, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRating, @NonNull AppCompatTextView tvReviewCount,
      @NonNull AppCompatTextView tvStatus, @NonNull View vDivider) {
    this.rootView = rootView;
    this.rvTags = rvTags;
    this.srbRating = srbRating;
    this.tvArticul = tvArticul;
    this.tvName = tvName;
    this.tvRating = tvRating;
    this.tvReviewCount = tvReviewCount;
    this.tvStatus = tvStatus;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductNameBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root so bind can cast it; the parent only lends
    // its layout params.
    View root = inflater.inflate(R.layout.item_product_name_block, parent, false);
    // Only then is the root added to parent, which must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductNameBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The id variable tracks the current lookup: with tvRating missing, the checks for rvTags,
    // srbRating, tvArticul and tvName pass, the break fires with id equal to R.id.tvRating, and
    // the remaining three lookups are skipped.
    missingId: {
      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.srbRating;
      ScaleRatingBar srbRating = ViewBindings.findChildViewById(rootView, id);
      if (srbRating == null) {
        break missingId;
      }

      id = R.id.tvArticul;
      AppCompatTextView tvArticul = ViewBindings.findChildViewById(rootView, id);
      if (tvArticul == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      AppCompatTextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // Declared as plain View, so a view of any type with this id is accepted here.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemProductNameBlockBinding((ConstraintLayout) rootView, rvTags, srbRating,
          tvArticul, tvName, tvRating, tvReviewCount, tvStatus, vDivider);
    }
    // getResourceName gives the full resource name for the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
