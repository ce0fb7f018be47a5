/*
 * Holds direct references to the views of the reviews layout, so callers can reach them without
 * their own lookups. A caller gets an instance either from inflate, which builds the layout and
 * hands its root to bind, or from bind alone on a view tree that already exists. bind looks up
 * each required child by ID in a fixed order and wraps one included sub-layout in its own binding.
 * It returns a fully populated instance only when every child is found, and throws otherwise.
 * Instances hold no state beyond the view references set once in the constructor.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.app.presentation.utills.autopaginatedrecyclerview.AutoLoadingRecyclerView;
import ru.telbevia.core_ui.views.HoffSwitch;

public final class FragmentReviews2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the passed view to this type only
   * at the constructor call, after all lookups, so a missing child is reported before a wrong root
   * type would be.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnWriteReview;

  @NonNull
  public final ConstraintLayout clAverageRatingBlock;

  /**
   * This is not a view but the binding of an included sub-layout. bind builds it from the view
   * found under this ID, and that sub-layout's children are reached through it.
   */
  @NonNull
  public final ItemKt3FeedbackColorTabsBinding feedbackByColorTabs;

  @NonNull
  public final FrameLayout progressReviews;

  @NonNull
  public final FrameLayout progressUpdate;

  @NonNull
  public final AutoLoadingRecyclerView rvItems;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ScaleRatingBar srbScaleRatingBar;

  @NonNull
  public final HoffSwitch switchOnlyWithPhoto;

  @NonNull
  public final LinearLayout switchOnlyWithPhotoContainer;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvSort;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private, so every instance comes from bind, which has checked each argument for null
   * beforehand.
   */
  private FragmentReviews2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnWriteReview, @NonNull ConstraintLayout clAverageRatingBlock,
      @NonNull ItemKt3FeedbackColorTabsBinding feedbackByColorTabs,
      @NonNull FrameLayout progressReviews, @NonNull FrameLayout progressUpdate,
      @NonNull AutoLoadingRecyclerView rvItems, @NonNull RecyclerView rvPhotos,
      @NonNull NestedScrollView scrollView, @NonNull ScaleRatingBar srbScaleRatingBar,
      @NonNull HoffSwitch switchOnlyWithPhoto,
      @NonNull LinearLayout switchOnlyWithPhotoContainer, @NonNull ToolbarViewBase toolbar,
      @NonNull AppCompatTextView tvRating, @NonNull AppCompatTextView tvSort,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnWriteReview = btnWriteReview;
    this.clAverageRatingBlock = clAverageRatingBlock;
    this.feedbackByColorTabs = feedbackByColorTabs;
    this.progressReviews = progressReviews;
    this.progressUpdate = progressUpdate;
    this.rvItems = rvItems;
    this.rvPhotos = rvPhotos;
    this.scrollView = scrollView;
    this.srbScaleRatingBar = srbScaleRatingBar;
    this.switchOnlyWithPhoto = switchOnlyWithPhoto;
    this.switchOnlyWithPhotoContainer = switchOnlyWithPhotoContainer;
    this.toolbar = toolbar;
    this.tvRating = tvRating;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviews2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout parameters, while passing false leaves
    // attaching to the explicit addView below. The call therefore returns the inflated root
    // itself, not parent.
    View root = inflater.inflate(R.layout.fragment_reviews_2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups are delegated to bind, so inflate and bind report missing views in the same way.
    return bind(root);
  }

  @NonNull
  public static FragmentReviews2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so the exception can name the missing one.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still set to the ID
    // that failed, and the return inside the block is the only normal exit. Lookups run in field
    // order, so when several children are missing, the first one in that order is reported.
    missingId: {
      id = R.id.btnWriteReview;
      AppCompatButton btnWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteReview == null) {
        break missingId;
      }

      id = R.id.clAverageRatingBlock;
      ConstraintLayout clAverageRatingBlock = ViewBindings.findChildViewById(rootView, id);
      if (clAverageRatingBlock == null) {
        break missingId;
      }

      id = R.id.feedbackByColorTabs;
      View feedbackByColorTabs = ViewBindings.findChildViewById(rootView, id);
      if (feedbackByColorTabs == null) {
        break missingId;
      }
      // The included layout's root is first found as a plain View and then wrapped in its own
      // binding. The remaining lookups continue only after this step.
      ItemKt3FeedbackColorTabsBinding binding_feedbackByColorTabs = ItemKt3FeedbackColorTabsBinding.bind(feedbackByColorTabs);

      id = R.id.progressReviews;
      FrameLayout progressReviews = ViewBindings.findChildViewById(rootView, id);
      if (progressReviews == null) {
        break missingId;
      }

      id = R.id.progressUpdate;
      FrameLayout progressUpdate = ViewBindings.findChildViewById(rootView, id);
      if (progressUpdate == null) {
        break missingId;
      }

      id = R.id.rvItems;
      AutoLoadingRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.srbScaleRatingBar;
      ScaleRatingBar srbScaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (srbScaleRatingBar == null) {
        break missingId;
      }

      id = R.id.switchOnlyWithPhoto;
      HoffSwitch switchOnlyWithPhoto = ViewBindings.findChildViewById(rootView, id);
      if (switchOnlyWithPhoto == null) {
        break missingId;
      }

      id = R.id.switchOnlyWithPhotoContainer;
      LinearLayout switchOnlyWithPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchOnlyWithPhotoContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvSort;
      AppCompatTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast only here, after all children have been found, so a root of another type
      // raises ClassCastException rather than the missing-view exception.
      return new FragmentReviews2Binding((ConstraintLayout) rootView, btnWriteReview,
          clAverageRatingBlock, binding_feedbackByColorTabs, progressReviews, progressUpdate,
          rvItems, rvPhotos, scrollView, srbScaleRatingBar, switchOnlyWithPhoto,
          switchOnlyWithPhotoContainer, toolbar, tvRating, tvSort, tvTitle, vDivider);
    }
    // This line is reached only through a break. getResourceName turns the integer ID into its
    // full name, for example a string of the form package:id/toolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
