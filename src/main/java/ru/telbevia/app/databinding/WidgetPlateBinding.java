/*
 * Wraps a layout whose root is a ConstraintLayout holding an image view and a LinearLayout. It
 * looks up both children once, so callers get typed fields instead of searching by id again.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class WidgetPlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearLayout llPayments;

  private WidgetPlateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgLogo,
      @NonNull LinearLayout llPayments) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.llPayments = llPayments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPlateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the view being searched for.
    // The code after the block can then report exactly that id.
    missingId: {
      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.llPayments;
      LinearLayout llPayments = ViewBindings.findChildViewById(rootView, id);
      if (llPayments == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a ConstraintLayout; any other view type
      // fails here with a ClassCastException.
      return new WidgetPlateBinding((ConstraintLayout) rootView, imgLogo, llPayments);
    }
    // Reached only through a break, so id names the first child that was not found (imgLogo is
    // checked before llPayments).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
