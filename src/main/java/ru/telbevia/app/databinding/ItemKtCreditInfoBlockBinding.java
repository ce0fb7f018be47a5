/*
 * Gives typed access to the item_kt_credit_info_block layout: a ConstraintLayout root holding a
 * title text view, two RecyclerViews and a spacing view. inflate builds the view tree and passes
 * its root to bind. bind looks up each required child by id. It either returns a binding holding
 * all of them or throws, naming the first id it could not find. The fields are final, so a binding
 * always refers to the views found at bind time.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * A view binding class for the layout file item_kt_credit_info_block.xml.
 */
public final class ItemKtCreditInfoBlockBinding implements ViewBinding {
  /**
   * The view of this binding.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final RecyclerView infoTextList;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final RecyclerView itemsBlockList;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * The id view within the layout file.
   */
  @NonNull
  public final View spaceAfterInfoText;

  private ItemKtCreditInfoBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView infoTextList, @NonNull RecyclerView itemsBlockList,
      @NonNull AppCompatTextView title, @NonNull View spaceAfterInfoText) {
    this.root = rootView;
    this.infoTextList = infoTextList;
    this.itemsBlockList = itemsBlockList;
    this.title = title;
    this.spaceAfterInfoText = spaceAfterInfoText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemKtCreditInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params suited to parent without
    // attaching it. The addView below then attaches only when asked, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.item_kt_credit_info_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKtCreditInfoBlockBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break out of the labeled block it still holds the
    // id that failed. For example, if rvInfoText is found but rvItemsBlock is not, the thrown
    // message names rvItemsBlock and tvTitle is never searched.
    int id;
    missingId: {
      id = R.id.rvInfoText;
      RecyclerView infoTextList = ViewBindings.findChildViewById(rootView, id);
      if (infoTextList == null) {
        break missingId;
      }

      id = R.id.rvItemsBlock;
      RecyclerView itemsBlockList = ViewBindings.findChildViewById(rootView, id);
      if (itemsBlockList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vSpaceAfterInfoText;
      View spaceAfterInfoText = ViewBindings.findChildViewById(rootView, id);
      if (spaceAfterInfoText == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-id
      // message.
      return new ItemKtCreditInfoBlockBinding((ConstraintLayout) rootView, infoTextList,
          itemsBlockList, title, spaceAfterInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
