/*
 * Binds a LinearLayout root to its single TextView child, tvTimesPurchased, found under the
 * resource ID tv_times_purchased.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class LayoutPurchasedTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTimesPurchased;

  /**
   * Private, so bind is the only way to create one.
   */
  private LayoutPurchasedTimesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTimesPurchased) {
    this.rootView = rootView;
    this.tvTimesPurchased = tvTimesPurchased;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchasedTimesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, bind either returns a binding holding this view or throws a
      // NullPointerException naming tv_times_purchased; a root that is not a LinearLayout instead
      // fails at the cast.
      id = R.id.tv_times_purchased;
      TextView tvTimesPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesPurchased == null) {
        break missingId;
      }

      return new LayoutPurchasedTimesBinding((LinearLayout) rootView, tvTimesPurchased);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
