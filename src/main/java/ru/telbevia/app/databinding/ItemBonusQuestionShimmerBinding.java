/*
 * Wraps the item_bonus_question_shimmer layout, whose root is a ShimmerFrameLayout and from which
 * no child views are looked up. inflate creates it, and bind only checks and casts the root.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.telbevia.app.R;

public final class ItemBonusQuestionShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemBonusQuestionShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusQuestionShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bonus_question_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusQuestionShimmerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation of the input; it
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a ShimmerFrameLayout.
    return new ItemBonusQuestionShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
