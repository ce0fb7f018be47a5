/*
 * Holds direct references to three views inside an already inflated layout whose root is a
 * ConstraintLayout, so callers can use them without searching by id again. The static bind method
 * is the only way to get an instance. It looks up each view by id and either returns a binding
 * with every field non-null or throws, naming the first id it could not find.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class HalvaDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutPaymentsButton;

  @NonNull
  public final RecyclerView halvaRecycler;

  @NonNull
  public final TextView totalPriceText;

  /**
   * Private, so every instance comes from bind, which has already rejected any null view before
   * calling this.
   */
  private HalvaDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutPaymentsButton, @NonNull RecyclerView halvaRecycler,
      @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.aboutPaymentsButton = aboutPaymentsButton;
    this.halvaRecycler = halvaRecycler;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HalvaDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // The views are looked up in field order. If several are absent, the exception names only the
    // earliest one: aboutPaymentsButton before halvaRecycler before totalPriceText.
    missingId: {
      id = R.id.aboutPaymentsButton;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. Its
      // result type is inferred from this local, so a view of another class under this id fails
      // with ClassCastException here rather than with the missing-view exception.
      TextView aboutPaymentsButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutPaymentsButton == null) {
        break missingId;
      }

      id = R.id.halvaRecycler;
      RecyclerView halvaRecycler = ViewBindings.findChildViewById(rootView, id);
      if (halvaRecycler == null) {
        break missingId;
      }

      id = R.id.totalPriceText;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when all three views were found.
      return new HalvaDetailsLayoutBinding((ConstraintLayout) rootView, aboutPaymentsButton,
          halvaRecycler, totalPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
