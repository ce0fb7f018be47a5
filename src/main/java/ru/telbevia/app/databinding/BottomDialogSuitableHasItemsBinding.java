/*
 * Binds the bottom_dialog_suitable_has_items layout, whose LinearLayout root holds a buy button, a
 * RecyclerView and title and subtitle text views. inflate creates the tree and delegates to bind,
 * which resolves the children by id and throws on the first one that is absent. The container
 * field is not looked up at all; it is the root itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomDialogSuitableHasItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btBuyBase;

  /**
   * Same object as rootView. bind fills it from a cast of the root, so it needs no id and can
   * never be the reported missing view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rvBedBases;

  @NonNull
  public final AppCompatTextView tvBedBaseSubtitle;

  @NonNull
  public final AppCompatTextView tvBedBaseTitle;

  private BottomDialogSuitableHasItemsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btBuyBase, @NonNull LinearLayout container,
      @NonNull RecyclerView rvBedBases, @NonNull AppCompatTextView tvBedBaseSubtitle,
      @NonNull AppCompatTextView tvBedBaseTitle) {
    this.rootView = rootView;
    this.btBuyBase = btBuyBase;
    this.container = container;
    this.rvBedBases = rvBedBases;
    this.tvBedBaseSubtitle = tvBedBaseSubtitle;
    this.tvBedBaseTitle = tvBedBaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToRoot false lets it supply LayoutParams without attaching. The view
   * is added only when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static BottomDialogSuitableHasItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_suitable_has_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogSuitableHasItemsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported in the exception.
    int id;
    // Each lookup assigns id before searching, so after a break the exception names the view that
    // came back null.
    missingId: {
      id = R.id.bt_buy_base;
      AppCompatButton btBuyBase = ViewBindings.findChildViewById(rootView, id);
      if (btBuyBase == null) {
        break missingId;
      }

      // This unchecked cast throws ClassCastException for a root that is not a LinearLayout,
      // before the remaining three lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_bed_bases;
      RecyclerView rvBedBases = ViewBindings.findChildViewById(rootView, id);
      if (rvBedBases == null) {
        break missingId;
      }

      id = R.id.tv_bed_base_subtitle;
      AppCompatTextView tvBedBaseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBedBaseSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_bed_base_title;
      AppCompatTextView tvBedBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBedBaseTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as container, so both fields
      // refer to the same view.
      return new BottomDialogSuitableHasItemsBinding((LinearLayout) rootView, btBuyBase, container,
          rvBedBases, tvBedBaseSubtitle, tvBedBaseTitle);
    }
    // Lookups run in the order bt_buy_base, rv_bed_bases, tv_bed_base_subtitle, tv_bed_base_title.
    // If both text views are absent, the message names tv_bed_base_subtitle, because that lookup
    // comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
