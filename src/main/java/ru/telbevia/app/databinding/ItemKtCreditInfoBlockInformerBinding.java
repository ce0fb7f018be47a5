/*
 * Gives typed access to the item_kt_credit_info_block_informer layout: a LinearLayout holding a
 * text view and two image views, held as iconLeft and iconRight. inflate creates the views, and
 * bind resolves the three children by id in a fixed order: left icon, then right icon, then text.
 * bind returns a binding only when all three are present.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * A view binding class for the layout file item_kt_credit_info_block_informer.xml.
 */
public final class ItemKtCreditInfoBlockInformerBinding implements ViewBinding {
  /**
   * The view of this binding.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatImageView iconLeft;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatImageView iconRight;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView info;

  private ItemKtCreditInfoBlockInformerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight,
      @NonNull AppCompatTextView info) {
    this.root = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.info = info;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemKtCreditInfoBlockInformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kt_credit_info_block_informer, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it without a
      // check. With false the parent may be null and the caller attaches the root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKtCreditInfoBlockInformerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgIconLeft;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.imgIconRight;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // R.id.tvInfo is one app-wide id constant; the search only considers views inside the
      // hierarchy under rootView.
      id = R.id.tvInfo;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Both image views share one type, so this argument order must match the constructor's
      // parameter order, or the left and right icons would be swapped without any error.
      return new ItemKtCreditInfoBlockInformerBinding((LinearLayout) rootView, iconLeft, iconRight,
          info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
