/*
 * Binds the item_goods_param layout, a LinearLayout root with one required text view. inflate
 * creates the root with parent's layout parameters and delegates to bind. bind looks up the text
 * view and throws NullPointerException naming the missing id when it is absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemGoodsParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView hintParamItemText;

  private ItemGoodsParamBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView hintParamItemText) {
    this.rootView = rootView;
    this.hintParamItemText = hintParamItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsParamBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the flag separately decides
    // whether addView runs.
    View root = inflater.inflate(R.layout.item_goods_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsParamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hintParamItemText;
      AppCompatTextView hintParamItemText = ViewBindings.findChildViewById(rootView, id);
      if (hintParamItemText == null) {
        break missingId;
      }

      return new ItemGoodsParamBinding((LinearLayout) rootView, hintParamItemText);
    }
    // Reached only by the break, so id still holds R.id.hintParamItemText and the message ends
    // with that id's full resource name in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
