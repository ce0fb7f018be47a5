/*
 * Binds the item_kt3_review layout: inflate creates the tree and passes its root to bind. bind
 * requires an included content view and a show-more text view, and wraps the included view in its
 * own ViewReviewContentBinding. The root must be a ConstraintLayout, and a missing child ends in a
 * NullPointerException naming the missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * Разметка блока отзыва с кнопкой «показать больше».
 */
public final class ItemKt3ReviewBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  /** Основной блок содержимого отзыва. */
  public final ViewReviewContentBinding contentBinding;

  /** Текст «показать больше». */
  public final AppCompatTextView showMoreText;

  private ItemKt3ReviewBinding(ConstraintLayout rootLayout,
      ViewReviewContentBinding contentBinding, AppCompatTextView showMoreText) {
    this.rootLayout = rootLayout;
    this.contentBinding = contentBinding;
    this.showMoreText = showMoreText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ItemKt3ReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned; when attachToParent is true
    // the caller must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_kt3_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  public static ItemKt3ReviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.incContent;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The nested binding is built from the included view before tvShowMore is checked, so its
      // own lookups run even when tvShowMore turns out to be missing.
      ViewReviewContentBinding contentBinding = ViewReviewContentBinding.bind(contentView);

      id = R.id.tvShowMore;
      AppCompatTextView showMoreText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout throws ClassCastException
      // here, after both children were found.
      return new ItemKt3ReviewBinding((ConstraintLayout) rootView, contentBinding, showMoreText);
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
