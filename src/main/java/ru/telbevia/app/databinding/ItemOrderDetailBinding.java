/*
 * Binds an order detail row whose root is a LinearLayout. bind is the only way to create an
 * instance, so the caller inflates the layout and passes its root. bind looks up five child ids in
 * field order, throws at the first one missing, and otherwise fills the final fields that callers
 * read directly.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.extraValueInfoTextView; the field name drops the TextView suffix, so search
   * the layout for the longer id.
   */
  @NonNull
  public final AppCompatTextView extraValueInfo;

  @NonNull
  public final LinearLayout schedulePvzContainer;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields, so any TextView subclass in
   * the layout binds here.
   */
  @NonNull
  public final TextView scheduleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView valueTextView;

  private ItemOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView extraValueInfo, @NonNull LinearLayout schedulePvzContainer,
      @NonNull TextView scheduleTextView, @NonNull AppCompatTextView titleTextView,
      @NonNull AppCompatTextView valueTextView) {
    this.rootView = rootView;
    this.extraValueInfo = extraValueInfo;
    this.schedulePvzContainer = schedulePvzContainer;
    this.scheduleTextView = scheduleTextView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException if the root is not a LinearLayout, and only after all five lookups
   * have succeeded.
   */
  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      // If this first lookup fails, id still holds R.id.extraValueInfoTextView at the throw and no
      // other view is checked.
      id = R.id.extraValueInfoTextView;
      AppCompatTextView extraValueInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraValueInfo == null) {
        break missingId;
      }

      id = R.id.schedulePvzContainer;
      LinearLayout schedulePvzContainer = ViewBindings.findChildViewById(rootView, id);
      if (schedulePvzContainer == null) {
        break missingId;
      }

      id = R.id.scheduleTextView;
      TextView scheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTextView == null) {
        break missingId;
      }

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

      return new ItemOrderDetailBinding((LinearLayout) rootView, extraValueInfo,
          schedulePvzContainer, scheduleTextView, titleTextView, valueTextView);
    }
    // Resolves the failed id to its resource name for the message, such as one ending in
    // id/extraValueInfoTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
