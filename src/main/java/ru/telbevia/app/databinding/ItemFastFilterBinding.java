/*
 * Binds the item_fast_filter layout, whose root is a MaterialCardView holding a close frame, a
 * start icon and a title. inflate creates the root unattached, adds it on request and passes it to
 * bind. bind resolves the three children before the constructor runs, so every field is non-null.
 * cardView is the root itself, so it and getRoot() refer to the same card.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

public final class ItemFastFilterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FrameLayout closeIconFrame;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order, and the parameter names differ from the
   * fields: closeIcon fills closeIconFrame, iconImage fills startIcon, filterNameText fills
   * titleText, and vCard fills cardView.
   */
  private ItemFastFilterBinding(@NonNull MaterialCardView rootView, @NonNull FrameLayout closeIcon,
      @NonNull ImageView iconImage, @NonNull TextView filterNameText,
      @NonNull MaterialCardView vCard) {
    this.rootView = rootView;
    this.closeIconFrame = closeIcon;
    this.startIcon = iconImage;
    this.titleText = filterNameText;
    this.cardView = vCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fast_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastFilterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    missingId: {
      // The lookups run in the order ivClose, ivStartIcon, tvTitle, and the first absent one is
      // named in the exception. Note that ivClose resolves to a FrameLayout, not an image view.
      id = R.id.ivClose;
      FrameLayout closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivStartIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView filterNameText = ViewBindings.findChildViewById(rootView, id);
      if (filterNameText == null) {
        break missingId;
      }

      // The root is cast here and again in the return below; both casts need a MaterialCardView
      // root and throw ClassCastException otherwise.
      MaterialCardView vCard = (MaterialCardView) rootView;

      return new ItemFastFilterBinding((MaterialCardView) rootView, closeIcon, iconImage,
          filterNameText, vCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
