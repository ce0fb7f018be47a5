/*
 * Binds the feedback block of a product item: two buttons, a nested ConstraintLayout, a
 * LinearLayout container, a RecyclerView, a ScaleRatingBar, a TabLayout and two text views, all
 * inside a ConstraintLayout root. inflate creates the tree from
 * R.layout.item_product_kt3_feedback_block and hands it to bind. bind checks the nine children one
 * by one. It either returns a binding whose public fields are all set or throws on the first child
 * it cannot find, so no half-filled binding is ever handed out.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;

public final class ItemProductKt3FeedbackBlockBinding implements ViewBinding {
  /**
   * Held privately; getRoot is the only way out, and it returns the same instance that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShowAll;

  @NonNull
  public final AppCompatButton btnWrite;

  @NonNull
  public final ConstraintLayout clAverageRatingBlock;

  @NonNull
  public final LinearLayout llWriteFirstReviewContainer;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final ScaleRatingBar srbScaleRatingBar;

  @NonNull
  public final TabLayout tlMenu;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so only bind can build an instance, and only after all nine lookups succeed.
   */
  private ItemProductKt3FeedbackBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShowAll, @NonNull AppCompatButton btnWrite,
      @NonNull ConstraintLayout clAverageRatingBlock,
      @NonNull LinearLayout llWriteFirstReviewContainer, @NonNull RecyclerView rvItems,
      @NonNull ScaleRatingBar srbScaleRatingBar, @NonNull TabLayout tlMenu,
      @NonNull AppCompatTextView tvRating, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnShowAll = btnShowAll;
    this.btnWrite = btnWrite;
    this.clAverageRatingBlock = clAverageRatingBlock;
    this.llWriteFirstReviewContainer = llWriteFirstReviewContainer;
    this.rvItems = rvItems;
    this.srbScaleRatingBar = srbScaleRatingBar;
    this.tlMenu = tlMenu;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductKt3FeedbackBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind requires, instead of the
    // parent.
    View root = inflater.inflate(R.layout.item_product_kt3_feedback_block, parent, false);
    // When attaching, parent must be non-null; the root is appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductKt3FeedbackBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookup order decides the reported id: if rvItems and tvTitle are both absent, the break
    // fires at rvItems and tvTitle is never looked up.
    missingId: {
      id = R.id.btnShowAll;
      AppCompatButton btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.btnWrite;
      AppCompatButton btnWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.clAverageRatingBlock;
      // A nested ConstraintLayout is found the same way as a leaf view; only its id is checked,
      // not its children.
      ConstraintLayout clAverageRatingBlock = ViewBindings.findChildViewById(rootView, id);
      if (clAverageRatingBlock == null) {
        break missingId;
      }

      id = R.id.llWriteFirstReviewContainer;
      LinearLayout llWriteFirstReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWriteFirstReviewContainer == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.srbScaleRatingBar;
      // If the view with this id is not a ScaleRatingBar, the assignment throws ClassCastException
      // rather than breaking out.
      ScaleRatingBar srbScaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (srbScaleRatingBar == null) {
        break missingId;
      }

      id = R.id.tlMenu;
      TabLayout tlMenu = ViewBindings.findChildViewById(rootView, id);
      if (tlMenu == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemProductKt3FeedbackBlockBinding((ConstraintLayout) rootView, btnShowAll,
          btnWrite, clAverageRatingBlock, llWriteFirstReviewContainer, rvItems, srbScaleRatingBar,
          tlMenu, tvRating, tvTitle);
    }
    // Only a break reaches here; the name of the missing id is put into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
