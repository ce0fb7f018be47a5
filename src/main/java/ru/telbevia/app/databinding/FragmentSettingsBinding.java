/*
 * Binds the settings layout, a LinearLayout root with three buttons, a text view and a toolbar, to
 * final fields. inflate creates the tree and hands its root to bind. bind resolves each child by
 * ID in field order and either returns a full instance or throws for the first one missing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button choiceCity;

  @NonNull
  public final Button makeFeedback;

  @NonNull
  public final Button notifSettings;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button choiceCity,
      @NonNull Button makeFeedback, @NonNull Button notifSettings, @NonNull TextView text1,
      @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.choiceCity = choiceCity;
    this.makeFeedback = makeFeedback;
    this.notifSettings = notifSettings;
    this.text1 = text1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout parameters but attached only by the addView
    // below, and only when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the exception can name the missing one.
    int id;
    missingId: {
      // The IDs here use underscores, such as choice_city, while the fields use camel case. bind
      // maps each ID to its field by hand, so renaming an ID in the layout means renaming it here
      // as well.
      id = R.id.choice_city;
      Button choiceCity = ViewBindings.findChildViewById(rootView, id);
      if (choiceCity == null) {
        break missingId;
      }

      id = R.id.make_feedback;
      Button makeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (makeFeedback == null) {
        break missingId;
      }

      id = R.id.notif_settings;
      Button notifSettings = ViewBindings.findChildViewById(rootView, id);
      if (notifSettings == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five children exist at this point, so the root cast to LinearLayout is the last step
      // that can fail.
      return new FragmentSettingsBinding((LinearLayout) rootView, choiceCity, makeFeedback,
          notifSettings, text1, toolbar);
    }
    // A missing notif_settings button yields a message ending in package:id/notif_settings: the
    // name as written in the layout, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
