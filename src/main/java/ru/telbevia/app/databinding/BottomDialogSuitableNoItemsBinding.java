/*
 * Binds the bottom_dialog_suitable_no_items layout: a LinearLayout root holding a buy button and a
 * title text view, with the root also exposed as container. For the members the two share, it uses
 * the same field names and ids as BottomDialogSuitableHasItemsBinding, but it has no list and no
 * subtitle.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomDialogSuitableNoItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btBuyBase;

  /**
   * Alias of the root view, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView tvBedBaseTitle;

  private BottomDialogSuitableNoItemsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btBuyBase, @NonNull LinearLayout container,
      @NonNull AppCompatTextView tvBedBaseTitle) {
    this.rootView = rootView;
    this.btBuyBase = btBuyBase;
    this.container = container;
    this.tvBedBaseTitle = tvBedBaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogSuitableNoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only provides LayoutParams here; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_dialog_suitable_no_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogSuitableNoItemsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.bt_buy_base;
      AppCompatButton btBuyBase = ViewBindings.findChildViewById(rootView, id);
      if (btBuyBase == null) {
        break missingId;
      }

      // The root doubles as container. The cast throws ClassCastException for a root of any other
      // type, after bt_buy_base has already been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_bed_base_title;
      AppCompatTextView tvBedBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBedBaseTitle == null) {
        break missingId;
      }

      // rootView and container are the same object, stored in two fields.
      return new BottomDialogSuitableNoItemsBinding((LinearLayout) rootView, btBuyBase, container,
          tvBedBaseTitle);
    }
    // Only two ids can end up here: bt_buy_base if the button is absent, otherwise
    // tv_bed_base_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
