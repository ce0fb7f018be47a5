/*
 * Gives typed access to the item_kt_credit_info_block_condition layout, a LinearLayout row with an
 * icon and two text views held as info and number. inflate creates the views and then calls bind.
 * bind finds the three children under the root in the order icon, info, number, and stops at the
 * first absent one, throwing with its resource name.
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
 * A view binding class for the layout file item_kt_credit_info_block_condition.xml.
 */
public final class ItemKtCreditInfoBlockConditionBinding implements ViewBinding {
  /**
   * The view of this binding.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView info;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView number;

  private ItemKtCreditInfoBlockConditionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView info,
      @NonNull AppCompatTextView number) {
    this.root = rootView;
    this.icon = icon;
    this.info = info;
    this.number = number;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemKtCreditInfoBlockConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kt_credit_info_block_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKtCreditInfoBlockConditionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches below rootView, and the generic result is cast to the type of the
    // variable it is assigned to. A view of the wrong class under an id therefore raises
    // ClassCastException at the assignment instead of the missing-id exception.
    missingId: {
      id = R.id.imgIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      return new ItemKtCreditInfoBlockConditionBinding((LinearLayout) rootView, icon, info, number);
    }
    // getResourceName turns the failed numeric id into its full name (package, type and entry).
    // The message then points at the layout id, for example tvNumber when only that child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
