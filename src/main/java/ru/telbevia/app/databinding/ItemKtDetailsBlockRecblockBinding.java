/*
 * Gives typed access to the item_kt_details_block_recblock layout, whose root is a RecBlock view.
 * bind wraps that root with no child lookups and exposes it both through getRoot and as the public
 * block field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.designcomponents.recblock.RecBlock;

/**
 * A view binding class for the layout file item_kt_details_block_recblock.xml.
 */
public final class ItemKtDetailsBlockRecblockBinding implements ViewBinding {
  /**
   * The view of this binding.
   */
  @NonNull
  private final RecBlock root;

  /**
   * The root view of the layout file.
   */
  @NonNull
  public final RecBlock block;

  private ItemKtDetailsBlockRecblockBinding(@NonNull RecBlock rootView, @NonNull RecBlock block) {
    this.root = rootView;
    this.block = block;
  }

  @NonNull
  @Override
  public RecBlock getRoot() {
    return root;
  }

  @NonNull
  public static ItemKtDetailsBlockRecblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kt_details_block_recblock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKtDetailsBlockRecblockBinding bind(@NonNull View rootView) {
    // A null argument is rejected with a NullPointerException carrying the text rootView; no other
    // check comes before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a RecBlock or a subclass, this cast throws ClassCastException.
    // After it, block and root refer to the same object.
    RecBlock block = (RecBlock) rootView;

    return new ItemKtDetailsBlockRecblockBinding((RecBlock) rootView, block);
  }
}
