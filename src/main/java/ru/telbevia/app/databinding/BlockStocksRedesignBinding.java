/*
 * Binds a layout whose root view is itself a RecyclerView. stocksList and the root are therefore
 * the same instance, and bind needs only a null check and a cast. Only bind is offered, so the
 * view must be inflated elsewhere.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BlockStocksRedesignBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView stocksList;

  private BlockStocksRedesignBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView stocksList) {
    this.rootView = rootView;
    this.stocksList = stocksList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockStocksRedesignBinding bind(@NonNull View rootView) {
    // This is the only failure path besides the cast, because there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RecyclerView.
    RecyclerView stocksList = (RecyclerView) rootView;

    return new BlockStocksRedesignBinding((RecyclerView) rootView, stocksList);
  }
}
