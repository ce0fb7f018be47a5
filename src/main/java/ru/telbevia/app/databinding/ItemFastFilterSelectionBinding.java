/*
 * Binds the item_fast_filter_selection layout, a ConstraintLayout holding a checkbox, a start
 * guideline, an image and two text views. inflate creates the root unattached, attaches it on
 * request and passes it to bind. bind resolves each required child in turn and builds the object
 * only when all are found. container is the root itself, so it and getRoot() share one
 * ConstraintLayout.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemFastFilterSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  /**
   * The arguments arrive in a different order from the field declarations, and checkbox and
   * guidelineStart fill checkBox and startGuideline, so callers must keep this order.
   */
  private ItemFastFilterSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parent, @NonNull CheckBox checkbox,
      @NonNull Guideline guidelineStart, @NonNull ImageView startImage,
      @NonNull TextView countText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkbox;
    this.container = parent;
    this.startGuideline = guidelineStart;
    this.startImage = startImage;
    this.countText = countText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and attaching happens only through addView;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_fast_filter_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastFilterSelectionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The Guideline is required like the other children, so a layout without guidelineStart
      // fails binding even though it draws nothing.
      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The root is cast partway through the lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before ivStartImage, tvCount and tvTitle are checked, and not
      // the missing-view error.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.ivStartImage;
      ImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The tvTitle id is looked up only below this root, so the same id in other layouts does not
      // interfere. If it is missing, id holds R.id.tvTitle at the break, and the message names it.
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemFastFilterSelectionBinding((ConstraintLayout) rootView, parent, checkbox,
          guidelineStart, startImage, countText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
