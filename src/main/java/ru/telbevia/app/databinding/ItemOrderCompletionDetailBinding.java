/*
 * Wraps a LinearLayout row that is already present and holds a title text and a value text; bind
 * checks both children by id and returns a binding, or throws with the missing id's resource name.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemOrderCompletionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView valueTextView;

  private ItemOrderCompletionDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView valueTextView) {
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Takes an existing view rather than inflating one, so the caller creates the row and attaches
   * it. titleTextView is checked before valueTextView, so if both are absent the message names
   * titleTextView.
   */
  @NonNull
  public static ItemOrderCompletionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      AppCompatTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ItemOrderCompletionDetailBinding((LinearLayout) rootView, titleTextView,
          valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
