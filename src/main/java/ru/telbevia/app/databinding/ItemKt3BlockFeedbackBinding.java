/*
 * Binds a feedback block under a ConstraintLayout root. It covers two buttons, an average-rating
 * section, a first-review container, a list, a ScaleRatingBar, a TabLayout, three text views and
 * two plain views. inflate creates the view and calls bind, which resolves twelve ids strictly in
 * order. Each lookup that succeeds is held locally, and the object is built in one constructor
 * call only after all twelve are found. Any miss aborts with an exception naming that id. Each
 * public field is final and non-null, and instances exist only through bind.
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

public final class ItemKt3BlockFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton showAllButton;

  @NonNull
  public final AppCompatButton writeButton;

  /**
   * A ConstraintLayout nested inside the root. It is found by id like the other views, and it is
   * unrelated to the rootView field.
   */
  @NonNull
  public final ConstraintLayout averageRatingBlock;

  @NonNull
  public final LinearLayout writeFirstReviewContainer;

  @NonNull
  public final RecyclerView items;

  /**
   * Comes from the com.willy.ratingbar library. The layout must declare srbScaleRatingBar with
   * that class or a subclass, or the assignment in bind throws.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  /**
   * A Material Components TabLayout. Nothing here adds tabs or listeners, so callers fill it.
   */
  @NonNull
  public final TabLayout menu;

  @NonNull
  public final AppCompatTextView rating;

  /**
   * Separate from showAllButton: the two fields come from different ids, tvShowAll and btnShowAll,
   * and both must exist.
   */
  @NonNull
  public final AppCompatTextView showAll;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as plain View, so only the presence of vAdditionalSpace is checked, not its class.
   */
  @NonNull
  public final View additionalSpace;

  @NonNull
  public final View dividerAfterSendFeedbackButton;

  private ItemKt3BlockFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton showAllButton, @NonNull AppCompatButton writeButton,
      @NonNull ConstraintLayout averageRatingBlock,
      @NonNull LinearLayout writeFirstReviewContainer, @NonNull RecyclerView items,
      @NonNull ScaleRatingBar ratingBar, @NonNull TabLayout menu,
      @NonNull AppCompatTextView rating, @NonNull AppCompatTextView showAll,
      @NonNull AppCompatTextView title, @NonNull View additionalSpace,
      @NonNull View dividerAfterSendFeedbackButton) {
    this.rootView = rootView;
    this.showAllButton = showAllButton;
    this.writeButton = writeButton;
    this.averageRatingBlock = averageRatingBlock;
    this.writeFirstReviewContainer = writeFirstReviewContainer;
    this.items = items;
    this.ratingBar = ratingBar;
    this.menu = menu;
    this.rating = rating;
    this.showAll = showAll;
    this.title = title;
    this.additionalSpace = additionalSpace;
    this.dividerAfterSendFeedbackButton = dividerAfterSendFeedbackButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3BlockFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added only when requested. With attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_kt3_block_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3BlockFeedbackBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that was not found.
    int id;
    // The twelve lookups run in declaration order. If btnShowAll and tvTitle are both missing, the
    // message names only btnShowAll, because the first miss exits the block.
    missingId: {
      id = R.id.btnShowAll;
      AppCompatButton showAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = R.id.btnWrite;
      AppCompatButton writeButton = ViewBindings.findChildViewById(rootView, id);
      if (writeButton == null) {
        break missingId;
      }

      id = R.id.clAverageRatingBlock;
      // The generic lookup casts at assignment, so a view under clAverageRatingBlock that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout averageRatingBlock = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingBlock == null) {
        break missingId;
      }

      id = R.id.llWriteFirstReviewContainer;
      LinearLayout writeFirstReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (writeFirstReviewContainer == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.srbScaleRatingBar;
      // A third-party widget type is checked the same way as the others. A mismatch throws
      // ClassCastException at this assignment.
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tlMenu;
      TabLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      AppCompatTextView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vAdditionalSpace;
      View additionalSpace = ViewBindings.findChildViewById(rootView, id);
      if (additionalSpace == null) {
        break missingId;
      }

      // Last lookup. If only vDividerAfterSendFeedbackButton is missing, eleven lookups succeed
      // first, and the break leaves id on this value.
      id = R.id.vDividerAfterSendFeedbackButton;
      View dividerAfterSendFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterSendFeedbackButton == null) {
        break missingId;
      }

      // The argument order must match the private constructor. Two arguments of the same type,
      // such as rating and showAll, would compile if swapped, yet they would land in the wrong
      // fields.
      return new ItemKt3BlockFeedbackBinding((ConstraintLayout) rootView, showAllButton, writeButton,
          averageRatingBlock, writeFirstReviewContainer, items, ratingBar, menu, rating, showAll,
          title, additionalSpace, dividerAfterSendFeedbackButton);
    }
    // getResourceName yields a name of the form package:id/vDividerAfterSendFeedbackButton, which
    // is added after the fixed prefix in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
