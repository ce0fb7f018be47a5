/*
 * Binds the profile menu layout to typed view references. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind finds fourteen required descendants under that
 * root and, only when all of them exist, hands them with the root to the private constructor.
 * Since bind is the only way to build an instance, every public field refers to a view that was
 * present at bind time. The binding only holds references and does not change the views.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentProfileMenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout in bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button callUs;

  @NonNull
  public final View dividerTokenCopy;

  @NonNull
  public final Button favorites;

  @NonNull
  public final Button lastViewed;

  @NonNull
  public final Button services;

  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final Button toHelp;

  @NonNull
  public final Button toSettings;

  @NonNull
  public final Button tokenCopy;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final Button urlChain;

  @NonNull
  public final AppCompatImageView warningImage;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling; that is what makes the field annotations hold.
   */
  private FragmentProfileMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignIn,
      @NonNull Button callUs, @NonNull View dividerTokenCopy, @NonNull Button favorites,
      @NonNull Button lastViewed, @NonNull Button services, @NonNull MaterialTextView text1,
      @NonNull MaterialTextView text2, @NonNull Button toHelp, @NonNull Button toSettings,
      @NonNull Button tokenCopy, @NonNull ToolbarViewBase toolbar, @NonNull Button urlChain,
      @NonNull AppCompatImageView warningImage) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.callUs = callUs;
    this.dividerTokenCopy = dividerTokenCopy;
    this.favorites = favorites;
    this.lastViewed = lastViewed;
    this.services = services;
    this.text1 = text1;
    this.text2 = text2;
    this.toHelp = toHelp;
    this.toSettings = toSettings;
    this.tokenCopy = tokenCopy;
    this.toolbar = toolbar;
    this.urlChain = urlChain;
    this.warningImage = warningImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so a non-null parent only supplies layout parameters and
    // attaching is left to the addView below. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same views that are now
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path, with id still
    // holding the id that was just tried, so the exception can name it.
    missingId: {
      id = R.id.btn_sign_in;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      // For example, if the layout lacked callUs, this check passes, id becomes R.id.callUs, the
      // next lookup returns null, and the message names callUs. The order of these lookups decides
      // which id is reported when several are missing.
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.callUs;
      Button callUs = ViewBindings.findChildViewById(rootView, id);
      if (callUs == null) {
        break missingId;
      }

      id = R.id.dividerTokenCopy;
      // Kept as a plain View, so any view class under this id is accepted.
      View dividerTokenCopy = ViewBindings.findChildViewById(rootView, id);
      if (dividerTokenCopy == null) {
        break missingId;
      }

      id = R.id.favorites;
      Button favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.lastViewed;
      Button lastViewed = ViewBindings.findChildViewById(rootView, id);
      if (lastViewed == null) {
        break missingId;
      }

      id = R.id.services;
      Button services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.text1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.to_help;
      Button toHelp = ViewBindings.findChildViewById(rootView, id);
      if (toHelp == null) {
        break missingId;
      }

      id = R.id.to_settings;
      Button toSettings = ViewBindings.findChildViewById(rootView, id);
      if (toSettings == null) {
        break missingId;
      }

      id = R.id.tokenCopy;
      Button tokenCopy = ViewBindings.findChildViewById(rootView, id);
      if (tokenCopy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup result is cast to the declared local type on assignment, so a view of
      // another class under this id throws ClassCastException here instead of reaching the
      // missing-view path.
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.urlChain;
      Button urlChain = ViewBindings.findChildViewById(rootView, id);
      if (urlChain == null) {
        break missingId;
      }

      id = R.id.warning_image;
      AppCompatImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than with the missing-view message.
      return new FragmentProfileMenuBinding((LinearLayout) rootView, btnSignIn, callUs,
          dividerTokenCopy, favorites, lastViewed, services, text1, text2, toHelp, toSettings,
          tokenCopy, toolbar, urlChain, warningImage);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
