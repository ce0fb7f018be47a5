/*
 * Holds typed references to the bonuses claim bottom sheet, which has one required child, an OK
 * button, plus its CoordinatorLayout root. inflate creates the layout and calls bind. bind finds
 * the button, casts the root and builds the holder. If the button is absent, bind throws
 * NullPointerException naming its ID.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomSoonAvailableBonusesClaimBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton okButton;

  /**
   * Same object as rootView and getRoot, filled by casting the root in bind rather than by looking
   * up a child.
   */
  @NonNull
  public final CoordinatorLayout root;

  private BottomSoonAvailableBonusesClaimBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton okButton, @NonNull CoordinatorLayout root) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSoonAvailableBonusesClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true the root is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_soon_available_bonuses_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSoonAvailableBonusesClaimBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // With only one lookup, a break can only mean the OK button was not found, and id then holds
    // its ID.
    missingId: {
      id = R.id.okButton;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call; both casts produce the same
      // object, which ends up in both rootView and root.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      return new BottomSoonAvailableBonusesClaimBinding((CoordinatorLayout) rootView, okButton,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
