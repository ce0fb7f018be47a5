/*
 * Binds a block containing a header text, a TabLayout, an edoAgreementContainer LinearLayout and
 * an edoAgreementCheckBox under a ConstraintLayout root. inflate loads
 * R.layout.item_user_type_switch detached, optionally adds it to parent, and passes it to bind.
 * bind finds the four views by id and throws if any is absent. The class adds no listeners or
 * state of its own, so the selected tab and the check state live only in the views.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;

public final class ItemUserTypeSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox edoAgreementCheckBox;

  @NonNull
  public final LinearLayout edoAgreementContainer;

  @NonNull
  public final TextView header;

  @NonNull
  public final TabLayout userTypeSwitchTabLayout;

  private ItemUserTypeSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox edoAgreementCheckBox,
      @NonNull LinearLayout edoAgreementContainer, @NonNull TextView header,
      @NonNull TabLayout userTypeSwitchTabLayout) {
    this.rootView = rootView;
    this.edoAgreementCheckBox = edoAgreementCheckBox;
    this.edoAgreementContainer = edoAgreementContainer;
    this.header = header;
    this.userTypeSwitchTabLayout = userTypeSwitchTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTypeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than parent, so bind
    // searches the right view.
    View root = inflater.inflate(R.layout.item_user_type_switch, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTypeSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check box is looked up before its container. Each lookup searches all descendants of
      // rootView, so the order does not depend on how the two are nested.
      id = R.id.edoAgreementCheckBox;
      AppCompatCheckBox edoAgreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (edoAgreementCheckBox == null) {
        break missingId;
      }

      id = R.id.edoAgreementContainer;
      LinearLayout edoAgreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (edoAgreementContainer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.userTypeSwitchTabLayout;
      TabLayout userTypeSwitchTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (userTypeSwitchTabLayout == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another type throws
      // ClassCastException.
      return new ItemUserTypeSwitchBinding((ConstraintLayout) rootView, edoAgreementCheckBox,
          edoAgreementContainer, header, userTypeSwitchTabLayout);
    }
    // The id from the failed step becomes its full resource name, so the message says which of the
    // four views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
