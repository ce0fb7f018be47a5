/*
 * Maps the views of the bottom_appeal_create layout to typed final fields, so callers reach each
 * widget without doing their own lookups. Either inflate overload inflates the layout and may add
 * it to a parent, then passes the root to bind. bind finds every required child by id in a fixed
 * order and hands all of them to the private constructor in one call. The first id with no
 * matching view stops the lookups, and bind throws a NullPointerException naming that id, so no
 * instance ever holds a null field. Apart from these references the class keeps no state.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.views.InterceptTouchConstraintLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every field is
 * final and is assigned once there, so the references never change for the life of a binding,
 * though the views they point to can still change. All fields are public except root, which is
 * read through getRoot.
 */
public final class BottomAppealCreateBinding implements ViewBinding {
  /**
   * Held as CoordinatorLayout because bind casts the root view to that type. A layout whose root
   * is another class fails at that cast, after every child lookup has already passed.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Looked up first in bind, so a root view with none of the expected children is reported as
   * missing R.id.anchor.
   */
  @NonNull
  public final AppCompatImageView anchor;

  /**
   * Every attachments field is found by searching under the root view, not under this layout, so
   * the binding records no parent-child link between them.
   */
  @NonNull
  public final ConstraintLayout attachments;

  @NonNull
  public final AppCompatImageView attachmentsAdd;

  /**
   * FlexboxLayout comes from the Google flexbox library. The layout must declare that class or a
   * subclass for this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout attachmentsContainer;

  @NonNull
  public final AppCompatTextView attachmentsCounter;

  @NonNull
  public final AppCompatTextView attachmentsDescription;

  /**
   * Found through R.id.attachments_disclamer, so the layout's id must keep that spelling. Renaming
   * either the field or the id needs the lookup in bind changed to match.
   */
  @NonNull
  public final AppCompatTextView attachmentsDisclaimer;

  @NonNull
  public final AppCompatTextView attachmentsError;

  @NonNull
  public final AppCompatTextView attachmentsTitle;

  /**
   * Claim, order, place, problem and products each bind the same five-part group: a
   * ConstraintLayout, a chevron image, a divider, a title text and a value text. Their ids are the
   * group name alone or the group name plus _chevron, _divider, _title and _value.
   */
  @NonNull
  public final ConstraintLayout claim;

  @NonNull
  public final AppCompatImageView claimChevron;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup. Callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View claimDivider;

  @NonNull
  public final AppCompatTextView claimTitle;

  @NonNull
  public final AppCompatTextView claimValue;

  /**
   * close and anchor are single image views that belong to no group; anchor is looked up first and
   * close right after the claim group.
   */
  @NonNull
  public final AppCompatImageView close;

  /**
   * comment and its counter, error and title are found through snake_case ids such as
   * R.id.comment_counter. Only commentValue is an editable text field.
   */
  @NonNull
  public final ConstraintLayout comment;

  @NonNull
  public final AppCompatTextView commentCounter;

  @NonNull
  public final AppCompatTextView commentError;

  @NonNull
  public final AppCompatTextView commentTitle;

  /**
   * The view under R.id.comment_value must be an AppCompatEditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText commentValue;

  /**
   * Typed as the app's own InterceptTouchConstraintLayout, so the view under R.id.container must
   * be that class or a subclass. Its touch behaviour lives in that class, not here.
   */
  @NonNull
  public final InterceptTouchConstraintLayout container;

  @NonNull
  public final NestedScrollView content;

  /**
   * duration is one of seven ten-slot series with digit suffixes 0 to 9, alongside fileImage,
   * fileContainer, fileRemove, statusIcon, statusOverlay and titleLabel. The binding keeps each
   * slot as its own field, so code that walks a series must name all ten fields itself.
   */
  @NonNull
  public final AppCompatTextView duration0;

  @NonNull
  public final AppCompatTextView duration1;

  @NonNull
  public final AppCompatTextView duration2;

  @NonNull
  public final AppCompatTextView duration3;

  @NonNull
  public final AppCompatTextView duration4;

  @NonNull
  public final AppCompatTextView duration5;

  @NonNull
  public final AppCompatTextView duration6;

  @NonNull
  public final AppCompatTextView duration7;

  @NonNull
  public final AppCompatTextView duration8;

  @NonNull
  public final AppCompatTextView duration9;

  /**
   * File field names differ from their ids: fileImageN reads R.id.fileN, fileContainerN reads
   * R.id.fileN_container and fileRemoveN reads R.id.fileN_remove. For slot 3 those ids are file3,
   * file3_container and file3_remove.
   */
  @NonNull
  public final AppCompatImageView fileImage0;

  /**
   * CardView comes from androidx.cardview. In each slot it is declared between the image and the
   * remove fields, the same order the constructor and bind use.
   */
  @NonNull
  public final CardView fileContainer0;

  @NonNull
  public final AppCompatImageView fileRemove0;

  @NonNull
  public final AppCompatImageView fileImage1;

  @NonNull
  public final CardView fileContainer1;

  @NonNull
  public final AppCompatImageView fileRemove1;

  @NonNull
  public final AppCompatImageView fileImage2;

  @NonNull
  public final CardView fileContainer2;

  @NonNull
  public final AppCompatImageView fileRemove2;

  @NonNull
  public final AppCompatImageView fileImage3;

  @NonNull
  public final CardView fileContainer3;

  @NonNull
  public final AppCompatImageView fileRemove3;

  @NonNull
  public final AppCompatImageView fileImage4;

  @NonNull
  public final CardView fileContainer4;

  @NonNull
  public final AppCompatImageView fileRemove4;

  @NonNull
  public final AppCompatImageView fileImage5;

  @NonNull
  public final CardView fileContainer5;

  @NonNull
  public final AppCompatImageView fileRemove5;

  @NonNull
  public final AppCompatImageView fileImage6;

  @NonNull
  public final CardView fileContainer6;

  @NonNull
  public final AppCompatImageView fileRemove6;

  @NonNull
  public final AppCompatImageView fileImage7;

  @NonNull
  public final CardView fileContainer7;

  @NonNull
  public final AppCompatImageView fileRemove7;

  @NonNull
  public final AppCompatImageView fileImage8;

  @NonNull
  public final CardView fileContainer8;

  @NonNull
  public final AppCompatImageView fileRemove8;

  @NonNull
  public final AppCompatImageView fileImage9;

  @NonNull
  public final CardView fileContainer9;

  @NonNull
  public final AppCompatImageView fileRemove9;

  @NonNull
  public final ConstraintLayout order;

  @NonNull
  public final AppCompatImageView orderChevron;

  @NonNull
  public final View orderDivider;

  @NonNull
  public final AppCompatTextView orderTitle;

  @NonNull
  public final AppCompatTextView orderValue;

  @NonNull
  public final ConstraintLayout place;

  @NonNull
  public final AppCompatImageView placeChevron;

  @NonNull
  public final View placeDivider;

  @NonNull
  public final AppCompatTextView placeTitle;

  @NonNull
  public final AppCompatTextView placeValue;

  @NonNull
  public final ConstraintLayout problem;

  @NonNull
  public final AppCompatImageView problemChevron;

  @NonNull
  public final View problemDivider;

  @NonNull
  public final AppCompatTextView problemTitle;

  @NonNull
  public final AppCompatTextView problemValue;

  @NonNull
  public final ConstraintLayout products;

  @NonNull
  public final AppCompatImageView productsChevron;

  @NonNull
  public final View productsDivider;

  @NonNull
  public final AppCompatTextView productsTitle;

  @NonNull
  public final AppCompatTextView productsValue;

  /**
   * progress is a FrameLayout and save is a Button. Both are looked up and required like every
   * other field.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final Button save;

  /**
   * statusIconN reads R.id.statusN; for example, statusIcon7 comes from R.id.status7.
   */
  @NonNull
  public final AppCompatImageView statusIcon0;

  @NonNull
  public final AppCompatImageView statusIcon1;

  @NonNull
  public final AppCompatImageView statusIcon2;

  @NonNull
  public final AppCompatImageView statusIcon3;

  @NonNull
  public final AppCompatImageView statusIcon4;

  @NonNull
  public final AppCompatImageView statusIcon5;

  @NonNull
  public final AppCompatImageView statusIcon6;

  @NonNull
  public final AppCompatImageView statusIcon7;

  @NonNull
  public final AppCompatImageView statusIcon8;

  @NonNull
  public final AppCompatImageView statusIcon9;

  /**
   * statusOverlayN reads a camelCase id, R.id.statusOverlayN, unlike the snake_case ids of most
   * other fields.
   */
  @NonNull
  public final AppCompatImageView statusOverlay0;

  @NonNull
  public final AppCompatImageView statusOverlay1;

  @NonNull
  public final AppCompatImageView statusOverlay2;

  @NonNull
  public final AppCompatImageView statusOverlay3;

  @NonNull
  public final AppCompatImageView statusOverlay4;

  @NonNull
  public final AppCompatImageView statusOverlay5;

  @NonNull
  public final AppCompatImageView statusOverlay6;

  @NonNull
  public final AppCompatImageView statusOverlay7;

  @NonNull
  public final AppCompatImageView statusOverlay8;

  @NonNull
  public final AppCompatImageView statusOverlay9;

  /**
   * subTitle reads R.id.sub_title and is looked up just before title.
   */
  @NonNull
  public final AppCompatTextView subTitle;

  /**
   * title reads R.id.title, which is a separate view from the numbered titleLabel series.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * titleLabelN reads R.id.titleN, so titleLabel0 comes from R.id.title0, not from R.id.title.
   */
  @NonNull
  public final AppCompatTextView titleLabel0;

  @NonNull
  public final AppCompatTextView titleLabel1;

  @NonNull
  public final AppCompatTextView titleLabel2;

  @NonNull
  public final AppCompatTextView titleLabel3;

  @NonNull
  public final AppCompatTextView titleLabel4;

  @NonNull
  public final AppCompatTextView titleLabel5;

  @NonNull
  public final AppCompatTextView titleLabel6;

  @NonNull
  public final AppCompatTextView titleLabel7;

  @NonNull
  public final AppCompatTextView titleLabel8;

  @NonNull
  public final AppCompatTextView titleLabel9;

  /**
   * Parameters come in the same order as the fields, and bind passes its arguments in that order
   * too. Most neighbours share a type, such as the ten AppCompatTextView durations, so swapping
   * two arguments still compiles but wires each field to the other's view. Any edit must keep the
   * field list, the parameter list and the call in bind in step.
   */
  private BottomAppealCreateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView anchor, @NonNull ConstraintLayout attachments,
      @NonNull AppCompatImageView attachmentsAdd, @NonNull FlexboxLayout attachmentsContainer,
      @NonNull AppCompatTextView attachmentsCounter,
      @NonNull AppCompatTextView attachmentsDescription,
      @NonNull AppCompatTextView attachmentsDisclaimer,
      @NonNull AppCompatTextView attachmentsError, @NonNull AppCompatTextView attachmentsTitle,
      @NonNull ConstraintLayout claim, @NonNull AppCompatImageView claimChevron,
      @NonNull View claimDivider, @NonNull AppCompatTextView claimTitle,
      @NonNull AppCompatTextView claimValue, @NonNull AppCompatImageView close,
      @NonNull ConstraintLayout comment, @NonNull AppCompatTextView commentCounter,
      @NonNull AppCompatTextView commentError, @NonNull AppCompatTextView commentTitle,
      @NonNull AppCompatEditText commentValue,
      @NonNull InterceptTouchConstraintLayout container, @NonNull NestedScrollView content,
      @NonNull AppCompatTextView duration0, @NonNull AppCompatTextView duration1,
      @NonNull AppCompatTextView duration2, @NonNull AppCompatTextView duration3,
      @NonNull AppCompatTextView duration4, @NonNull AppCompatTextView duration5,
      @NonNull AppCompatTextView duration6, @NonNull AppCompatTextView duration7,
      @NonNull AppCompatTextView duration8, @NonNull AppCompatTextView duration9,
      @NonNull AppCompatImageView fileImage0, @NonNull CardView fileContainer0,
      @NonNull AppCompatImageView fileRemove0, @NonNull AppCompatImageView fileImage1,
      @NonNull CardView fileContainer1, @NonNull AppCompatImageView fileRemove1,
      @NonNull AppCompatImageView fileImage2, @NonNull CardView fileContainer2,
      @NonNull AppCompatImageView fileRemove2, @NonNull AppCompatImageView fileImage3,
      @NonNull CardView fileContainer3, @NonNull AppCompatImageView fileRemove3,
      @NonNull AppCompatImageView fileImage4, @NonNull CardView fileContainer4,
      @NonNull AppCompatImageView fileRemove4, @NonNull AppCompatImageView fileImage5,
      @NonNull CardView fileContainer5, @NonNull AppCompatImageView fileRemove5,
      @NonNull AppCompatImageView fileImage6, @NonNull CardView fileContainer6,
      @NonNull AppCompatImageView fileRemove6, @NonNull AppCompatImageView fileImage7,
      @NonNull CardView fileContainer7, @NonNull AppCompatImageView fileRemove7,
      @NonNull AppCompatImageView fileImage8, @NonNull CardView fileContainer8,
      @NonNull AppCompatImageView fileRemove8, @NonNull AppCompatImageView fileImage9,
      @NonNull CardView fileContainer9, @NonNull AppCompatImageView fileRemove9,
      @NonNull ConstraintLayout order, @NonNull AppCompatImageView orderChevron,
      @NonNull View orderDivider, @NonNull AppCompatTextView orderTitle,
      @NonNull AppCompatTextView orderValue, @NonNull ConstraintLayout place,
      @NonNull AppCompatImageView placeChevron, @NonNull View placeDivider,
      @NonNull AppCompatTextView placeTitle, @NonNull AppCompatTextView placeValue,
      @NonNull ConstraintLayout problem, @NonNull AppCompatImageView problemChevron,
      @NonNull View problemDivider, @NonNull AppCompatTextView problemTitle,
      @NonNull AppCompatTextView problemValue, @NonNull ConstraintLayout products,
      @NonNull AppCompatImageView productsChevron, @NonNull View productsDivider,
      @NonNull AppCompatTextView productsTitle, @NonNull AppCompatTextView productsValue,
      @NonNull FrameLayout progress, @NonNull Button save,
      @NonNull AppCompatImageView statusIcon0, @NonNull AppCompatImageView statusIcon1,
      @NonNull AppCompatImageView statusIcon2, @NonNull AppCompatImageView statusIcon3,
      @NonNull AppCompatImageView statusIcon4, @NonNull AppCompatImageView statusIcon5,
      @NonNull AppCompatImageView statusIcon6, @NonNull AppCompatImageView statusIcon7,
      @NonNull AppCompatImageView statusIcon8, @NonNull AppCompatImageView statusIcon9,
      @NonNull AppCompatImageView statusOverlay0, @NonNull AppCompatImageView statusOverlay1,
      @NonNull AppCompatImageView statusOverlay2, @NonNull AppCompatImageView statusOverlay3,
      @NonNull AppCompatImageView statusOverlay4, @NonNull AppCompatImageView statusOverlay5,
      @NonNull AppCompatImageView statusOverlay6, @NonNull AppCompatImageView statusOverlay7,
      @NonNull AppCompatImageView statusOverlay8, @NonNull AppCompatImageView statusOverlay9,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleLabel0, @NonNull AppCompatTextView titleLabel1,
      @NonNull AppCompatTextView titleLabel2, @NonNull AppCompatTextView titleLabel3,
      @NonNull AppCompatTextView titleLabel4, @NonNull AppCompatTextView titleLabel5,
      @NonNull AppCompatTextView titleLabel6, @NonNull AppCompatTextView titleLabel7,
      @NonNull AppCompatTextView titleLabel8, @NonNull AppCompatTextView titleLabel9) {
    // rootView is stored as root. The cast to CoordinatorLayout already happened in bind, so no
    // check is done here.
    this.root = rootView;
    this.anchor = anchor;
    this.attachments = attachments;
    this.attachmentsAdd = attachmentsAdd;
    this.attachmentsContainer = attachmentsContainer;
    this.attachmentsCounter = attachmentsCounter;
    this.attachmentsDescription = attachmentsDescription;
    this.attachmentsDisclaimer = attachmentsDisclaimer;
    this.attachmentsError = attachmentsError;
    this.attachmentsTitle = attachmentsTitle;
    this.claim = claim;
    this.claimChevron = claimChevron;
    this.claimDivider = claimDivider;
    this.claimTitle = claimTitle;
    this.claimValue = claimValue;
    this.close = close;
    this.comment = comment;
    this.commentCounter = commentCounter;
    this.commentError = commentError;
    this.commentTitle = commentTitle;
    this.commentValue = commentValue;
    this.container = container;
    this.content = content;
    // The duration, status icon, status overlay and titleLabel series are assigned slot by slot
    // from 0 to 9, matching the parameter order.
    this.duration0 = duration0;
    this.duration1 = duration1;
    this.duration2 = duration2;
    this.duration3 = duration3;
    this.duration4 = duration4;
    this.duration5 = duration5;
    this.duration6 = duration6;
    this.duration7 = duration7;
    this.duration8 = duration8;
    this.duration9 = duration9;
    // Each file slot assigns its image, container and remove fields in that order, three per slot
    // for slots 0 to 9, thirty in all.
    this.fileImage0 = fileImage0;
    this.fileContainer0 = fileContainer0;
    this.fileRemove0 = fileRemove0;
    this.fileImage1 = fileImage1;
    this.fileContainer1 = fileContainer1;
    this.fileRemove1 = fileRemove1;
    this.fileImage2 = fileImage2;
    this.fileContainer2 = fileContainer2;
    this.fileRemove2 = fileRemove2;
    this.fileImage3 = fileImage3;
    this.fileContainer3 = fileContainer3;
    this.fileRemove3 = fileRemove3;
    this.fileImage4 = fileImage4;
    this.fileContainer4 = fileContainer4;
    this.fileRemove4 = fileRemove4;
    this.fileImage5 = fileImage5;
    this.fileContainer5 = fileContainer5;
    this.fileRemove5 = fileRemove5;
    this.fileImage6 = fileImage6;
    this.fileContainer6 = fileContainer6;
    this.fileRemove6 = fileRemove6;
    this.fileImage7 = fileImage7;
    this.fileContainer7 = fileContainer7;
    this.fileRemove7 = fileRemove7;
    this.fileImage8 = fileImage8;
    this.fileContainer8 = fileContainer8;
    this.fileRemove8 = fileRemove8;
    this.fileImage9 = fileImage9;
    this.fileContainer9 = fileContainer9;
    this.fileRemove9 = fileRemove9;
    // order, place, problem and products each assign their five group fields together: layout,
    // chevron, divider, title, then value.
    this.order = order;
    this.orderChevron = orderChevron;
    this.orderDivider = orderDivider;
    this.orderTitle = orderTitle;
    this.orderValue = orderValue;
    this.place = place;
    this.placeChevron = placeChevron;
    this.placeDivider = placeDivider;
    this.placeTitle = placeTitle;
    this.placeValue = placeValue;
    this.problem = problem;
    this.problemChevron = problemChevron;
    this.problemDivider = problemDivider;
    this.problemTitle = problemTitle;
    this.problemValue = problemValue;
    this.products = products;
    this.productsChevron = productsChevron;
    this.productsDivider = productsDivider;
    this.productsTitle = productsTitle;
    this.productsValue = productsValue;
    this.progress = progress;
    this.save = save;
    this.statusIcon0 = statusIcon0;
    this.statusIcon1 = statusIcon1;
    this.statusIcon2 = statusIcon2;
    this.statusIcon3 = statusIcon3;
    this.statusIcon4 = statusIcon4;
    this.statusIcon5 = statusIcon5;
    this.statusIcon6 = statusIcon6;
    this.statusIcon7 = statusIcon7;
    this.statusIcon8 = statusIcon8;
    this.statusIcon9 = statusIcon9;
    this.statusOverlay0 = statusOverlay0;
    this.statusOverlay1 = statusOverlay1;
    this.statusOverlay2 = statusOverlay2;
    this.statusOverlay3 = statusOverlay3;
    this.statusOverlay4 = statusOverlay4;
    this.statusOverlay5 = statusOverlay5;
    this.statusOverlay6 = statusOverlay6;
    this.statusOverlay7 = statusOverlay7;
    this.statusOverlay8 = statusOverlay8;
    this.statusOverlay9 = statusOverlay9;
    this.subTitle = subTitle;
    this.title = title;
    this.titleLabel0 = titleLabel0;
    this.titleLabel1 = titleLabel1;
    this.titleLabel2 = titleLabel2;
    this.titleLabel3 = titleLabel3;
    this.titleLabel4 = titleLabel4;
    this.titleLabel5 = titleLabel5;
    this.titleLabel6 = titleLabel6;
    this.titleLabel7 = titleLabel7;
    this.titleLabel8 = titleLabel8;
    this.titleLabel9 = titleLabel9;
  }

  /**
   * Returns CoordinatorLayout, which is narrower than the View that ViewBinding declares; Java
   * allows this as a covariant override. The result is the same object that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached. With no parent to build
   * LayoutParams from, the root's own layout_ attributes are not applied as LayoutParams.
   */
  @NonNull
  public static BottomAppealCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Callers of this form must add getRoot() to a view tree themselves.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null: the inflate call accepts null, but
   * parent.addView then throws NullPointerException.
   */
  @NonNull
  public static BottomAppealCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the step below, so here parent only supplies LayoutParams for
    // the root. If LayoutInflater attached the view itself, it would return the parent, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.bottom_appeal_create, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind throws, the inflated root is already a
      // child of parent.
      parent.addView(root);
    }
    // bind never inflates anything, so a view tree built some other way can also be passed to bind
    // directly.
    return bind(root);
  }

  /**
   * Returns a binding only when every required child of rootView exists, found by id in the fixed
   * order of the steps below. rootView must be the layout root: ViewBindings.findChildViewById
   * searches the views beneath it, and the final cast needs a CoordinatorLayout. Found views stay
   * in local variables until the constructor call, so a failure leaves nothing half bound.
   */
  @NonNull
  public static BottomAppealCreateBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is then reported.
    int id;
    // Java keeps labels and variables in separate namespaces, so this block label and the String
    // declared after the block can share the name missingId. A break skips the return and lands
    // after the block, code that runs only on failure.
    missingId: {
      // id is set before each lookup so that at any break it holds the id that just failed. For
      // example, if the layout lacks attachments_add, the anchor and attachments lookups pass, id
      // is R.id.attachments_add at the break, and the message ends with
      // package:id/attachments_add, the app's package first.
      id = R.id.anchor;
      // The lookup is generic, so the cast to AppCompatImageView happens at this assignment. A
      // view of another class under this id throws ClassCastException here instead of being
      // reported as missing.
      AppCompatImageView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order, so when several views are missing only
      // the first in this order is reported. Fixing it may expose the next one on the following
      // run.
      id = R.id.attachments;
      ConstraintLayout attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.attachments_add;
      AppCompatImageView attachmentsAdd = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsAdd == null) {
        break missingId;
      }

      id = R.id.attachments_container;
      FlexboxLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.attachments_counter;
      AppCompatTextView attachmentsCounter = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsCounter == null) {
        break missingId;
      }

      id = R.id.attachments_description;
      AppCompatTextView attachmentsDescription = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsDescription == null) {
        break missingId;
      }

      // The id spelled attachments_disclamer fills attachmentsDisclaimer. A layout id spelled like
      // the field would not be found, and binding would stop here.
      id = R.id.attachments_disclamer;
      AppCompatTextView attachmentsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsDisclaimer == null) {
        break missingId;
      }

      id = R.id.attachments_error;
      AppCompatTextView attachmentsError = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsError == null) {
        break missingId;
      }

      id = R.id.attachments_title;
      AppCompatTextView attachmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsTitle == null) {
        break missingId;
      }

      id = R.id.claim;
      ConstraintLayout claim = ViewBindings.findChildViewById(rootView, id);
      if (claim == null) {
        break missingId;
      }

      id = R.id.claim_chevron;
      AppCompatImageView claimChevron = ViewBindings.findChildViewById(rootView, id);
      if (claimChevron == null) {
        break missingId;
      }

      // Each divider is requested as plain View, so this step fails only when the id is absent,
      // never because of the view's class.
      id = R.id.claim_divider;
      View claimDivider = ViewBindings.findChildViewById(rootView, id);
      if (claimDivider == null) {
        break missingId;
      }

      id = R.id.claim_title;
      AppCompatTextView claimTitle = ViewBindings.findChildViewById(rootView, id);
      if (claimTitle == null) {
        break missingId;
      }

      id = R.id.claim_value;
      AppCompatTextView claimValue = ViewBindings.findChildViewById(rootView, id);
      if (claimValue == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comment;
      ConstraintLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_counter;
      AppCompatTextView commentCounter = ViewBindings.findChildViewById(rootView, id);
      if (commentCounter == null) {
        break missingId;
      }

      id = R.id.comment_error;
      AppCompatTextView commentError = ViewBindings.findChildViewById(rootView, id);
      if (commentError == null) {
        break missingId;
      }

      id = R.id.comment_title;
      AppCompatTextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      // The view must be an AppCompatEditText or a subclass, or the assignment throws
      // ClassCastException before the remaining lookups run.
      id = R.id.comment_value;
      AppCompatEditText commentValue = ViewBindings.findChildViewById(rootView, id);
      if (commentValue == null) {
        break missingId;
      }

      // The view must be an InterceptTouchConstraintLayout; a plain ConstraintLayout under
      // R.id.container fails the cast at this assignment.
      id = R.id.container;
      InterceptTouchConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The ten duration lookups run from 0 to 9, each digit id being its own resource. A layout
      // that drops duration9 passes the first nine lookups and fails at the tenth.
      id = R.id.duration0;
      AppCompatTextView duration0 = ViewBindings.findChildViewById(rootView, id);
      if (duration0 == null) {
        break missingId;
      }

      id = R.id.duration1;
      AppCompatTextView duration1 = ViewBindings.findChildViewById(rootView, id);
      if (duration1 == null) {
        break missingId;
      }

      id = R.id.duration2;
      AppCompatTextView duration2 = ViewBindings.findChildViewById(rootView, id);
      if (duration2 == null) {
        break missingId;
      }

      id = R.id.duration3;
      AppCompatTextView duration3 = ViewBindings.findChildViewById(rootView, id);
      if (duration3 == null) {
        break missingId;
      }

      id = R.id.duration4;
      AppCompatTextView duration4 = ViewBindings.findChildViewById(rootView, id);
      if (duration4 == null) {
        break missingId;
      }

      id = R.id.duration5;
      AppCompatTextView duration5 = ViewBindings.findChildViewById(rootView, id);
      if (duration5 == null) {
        break missingId;
      }

      id = R.id.duration6;
      AppCompatTextView duration6 = ViewBindings.findChildViewById(rootView, id);
      if (duration6 == null) {
        break missingId;
      }

      id = R.id.duration7;
      AppCompatTextView duration7 = ViewBindings.findChildViewById(rootView, id);
      if (duration7 == null) {
        break missingId;
      }

      id = R.id.duration8;
      AppCompatTextView duration8 = ViewBindings.findChildViewById(rootView, id);
      if (duration8 == null) {
        break missingId;
      }

      id = R.id.duration9;
      AppCompatTextView duration9 = ViewBindings.findChildViewById(rootView, id);
      if (duration9 == null) {
        break missingId;
      }

      // File slots are checked image, container, remove, one slot at a time. A missing
      // file4_container is therefore reported only after slots 0 to 3 and file4 have all been
      // found.
      id = R.id.file0;
      AppCompatImageView fileImage0 = ViewBindings.findChildViewById(rootView, id);
      if (fileImage0 == null) {
        break missingId;
      }

      id = R.id.file0_container;
      CardView fileContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer0 == null) {
        break missingId;
      }

      id = R.id.file0_remove;
      AppCompatImageView fileRemove0 = ViewBindings.findChildViewById(rootView, id);
      if (fileRemove0 == null) {
        break missingId;
      }

      id = R.id.file1;
      AppCompatImageView fileImage1 = ViewBindings.findChildViewById(rootView, id);
      if (fileImage1 == null) {
        break missingId;
      }

      id = R.id.file1_container;
      CardView fileContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer1 == null) {
        break missingId;
      }

      id = R.id.file1_remove;
      AppCompatImageView fileRemove1 = ViewBindings.findChildViewById(rootView, id);
      if (fileRemove1 == null) {
        break missingId;
      }

      id = R.id.file2;
      AppCompatImageView fileImage2 = ViewBindings.findChildViewById(rootView, id);
      if (fileImage2 == null) {
        break missingId;
      }

      id = R.id.file2_container;
      CardView fileContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer2 == null) {
        break missingId;
      }

      id = R.id.file2_remove;
      AppCompatImageView fileRemove2 = ViewBindings.findChildViewById(rootView, id);
      if (fileRemove2 == null) {
        break missingId;
      }

      id = R.id.file3;
      AppCompatImageView fileImage3 = ViewBindings.findChildViewById(rootView, id);
      if (fileImage3 == null) {
        break missingId;
      }

      id = R.id.file3_container;
      CardView fileContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer3 == null) {
        break missingId;
      }

      id = R.id.file3_remove;
      AppCompatImageView fileRemove3 = ViewBindings.findChildViewById(rootView, id);
      if (fileRemove3 == null) {
        break missingId;
      }

      id = R.id.file4;
      AppCompatImageView fileImage4 = ViewBindings.findChildViewById(rootView, id);
      if (fileImage4 == null) {
        break missingId;
      }

      id = R.id.file4_container;
      CardView fileContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer4 == null) {
        break missingId;
      }

      id = R.id.file4_remove;
      AppCompatImageView fileRemove4 = ViewBindings.findChildViewById(rootView, id);
      if (fileRemove4 == null) {
        break missingId;
      }

      id = R.id.file5;
      AppCompatImageView fileImage5 = ViewBindings.findChildViewById(rootView, id);
      if (fileImage5 == null) {
        break missingId;
      }

      id = R.id.file5_container;
      CardView fileContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer5 == null) {
        break missingId;
      }

      id = R.id.file5_remove;
      AppCompatImageView fileRemove5 = ViewBindings.findChildViewById(rootView, id);
      if (fileRemove5 == null) {
        break missingId;
      }

      id = R.id.file6;
      AppCompatImageView fileImage6 = ViewBindings.findChildViewById(rootView, id);
      if (fileImage6 == null) {
        break missingId;
      }

      id = R.id.file6_container;
      CardView fileContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer6 == null) {
        break missingId;
      }

      id = R.id.file6_remove;
      AppCompatImageView fileRemove6 = ViewBindings.findChildViewById(rootView, id);
      if (fileRemove6 == null) {
        break missingId;
      }

      id = R.id.file7;
      AppCompatImageView fileImage7 = ViewBindings.findChildViewById(rootView, id);
      if (fileImage7 == null) {
        break missingId;
      }

      id = R.id.file7_container;
      CardView fileContainer7 = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer7 == null) {
        break missingId;
      }

      id = R.id.file7_remove;
      AppCompatImageView fileRemove7 = ViewBindings.findChildViewById(rootView, id);
      if (fileRemove7 == null) {
        break missingId;
      }

      id = R.id.file8;
      AppCompatImageView fileImage8 = ViewBindings.findChildViewById(rootView, id);
      if (fileImage8 == null) {
        break missingId;
      }

      id = R.id.file8_container;
      CardView fileContainer8 = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer8 == null) {
        break missingId;
      }

      id = R.id.file8_remove;
      AppCompatImageView fileRemove8 = ViewBindings.findChildViewById(rootView, id);
      if (fileRemove8 == null) {
        break missingId;
      }

      id = R.id.file9;
      AppCompatImageView fileImage9 = ViewBindings.findChildViewById(rootView, id);
      if (fileImage9 == null) {
        break missingId;
      }

      id = R.id.file9_container;
      CardView fileContainer9 = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer9 == null) {
        break missingId;
      }

      id = R.id.file9_remove;
      AppCompatImageView fileRemove9 = ViewBindings.findChildViewById(rootView, id);
      if (fileRemove9 == null) {
        break missingId;
      }

      // order is the first of four five-view groups that follow; each is checked in the order
      // layout, chevron, divider, title, value.
      id = R.id.order;
      ConstraintLayout order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.order_chevron;
      AppCompatImageView orderChevron = ViewBindings.findChildViewById(rootView, id);
      if (orderChevron == null) {
        break missingId;
      }

      id = R.id.order_divider;
      View orderDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDivider == null) {
        break missingId;
      }

      id = R.id.order_title;
      AppCompatTextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.order_value;
      AppCompatTextView orderValue = ViewBindings.findChildViewById(rootView, id);
      if (orderValue == null) {
        break missingId;
      }

      id = R.id.place;
      ConstraintLayout place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.place_chevron;
      AppCompatImageView placeChevron = ViewBindings.findChildViewById(rootView, id);
      if (placeChevron == null) {
        break missingId;
      }

      id = R.id.place_divider;
      View placeDivider = ViewBindings.findChildViewById(rootView, id);
      if (placeDivider == null) {
        break missingId;
      }

      id = R.id.place_title;
      AppCompatTextView placeTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeTitle == null) {
        break missingId;
      }

      id = R.id.place_value;
      AppCompatTextView placeValue = ViewBindings.findChildViewById(rootView, id);
      if (placeValue == null) {
        break missingId;
      }

      id = R.id.problem;
      ConstraintLayout problem = ViewBindings.findChildViewById(rootView, id);
      if (problem == null) {
        break missingId;
      }

      id = R.id.problem_chevron;
      AppCompatImageView problemChevron = ViewBindings.findChildViewById(rootView, id);
      if (problemChevron == null) {
        break missingId;
      }

      id = R.id.problem_divider;
      View problemDivider = ViewBindings.findChildViewById(rootView, id);
      if (problemDivider == null) {
        break missingId;
      }

      id = R.id.problem_title;
      AppCompatTextView problemTitle = ViewBindings.findChildViewById(rootView, id);
      if (problemTitle == null) {
        break missingId;
      }

      id = R.id.problem_value;
      AppCompatTextView problemValue = ViewBindings.findChildViewById(rootView, id);
      if (problemValue == null) {
        break missingId;
      }

      id = R.id.products;
      ConstraintLayout products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.products_chevron;
      AppCompatImageView productsChevron = ViewBindings.findChildViewById(rootView, id);
      if (productsChevron == null) {
        break missingId;
      }

      id = R.id.products_divider;
      View productsDivider = ViewBindings.findChildViewById(rootView, id);
      if (productsDivider == null) {
        break missingId;
      }

      id = R.id.products_title;
      AppCompatTextView productsTitle = ViewBindings.findChildViewById(rootView, id);
      if (productsTitle == null) {
        break missingId;
      }

      id = R.id.products_value;
      AppCompatTextView productsValue = ViewBindings.findChildViewById(rootView, id);
      if (productsValue == null) {
        break missingId;
      }

      // progress and save are single views outside any series. A missing save stops binding here,
      // after every group before it has passed.
      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // statusN ids fill the statusIcon fields, and all ten are checked before any overlay. A
      // missing status5 is therefore reported even if overlays are also missing.
      id = R.id.status0;
      AppCompatImageView statusIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon0 == null) {
        break missingId;
      }

      id = R.id.status1;
      AppCompatImageView statusIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon1 == null) {
        break missingId;
      }

      id = R.id.status2;
      AppCompatImageView statusIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon2 == null) {
        break missingId;
      }

      id = R.id.status3;
      AppCompatImageView statusIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon3 == null) {
        break missingId;
      }

      id = R.id.status4;
      AppCompatImageView statusIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon4 == null) {
        break missingId;
      }

      id = R.id.status5;
      AppCompatImageView statusIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon5 == null) {
        break missingId;
      }

      id = R.id.status6;
      AppCompatImageView statusIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon6 == null) {
        break missingId;
      }

      id = R.id.status7;
      AppCompatImageView statusIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon7 == null) {
        break missingId;
      }

      id = R.id.status8;
      AppCompatImageView statusIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon8 == null) {
        break missingId;
      }

      id = R.id.status9;
      AppCompatImageView statusIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon9 == null) {
        break missingId;
      }

      // Overlay ids are camelCase, R.id.statusOverlay0 through R.id.statusOverlay9, so a layout
      // that uses status_overlay0 fails at this step.
      id = R.id.statusOverlay0;
      AppCompatImageView statusOverlay0 = ViewBindings.findChildViewById(rootView, id);
      if (statusOverlay0 == null) {
        break missingId;
      }

      id = R.id.statusOverlay1;
      AppCompatImageView statusOverlay1 = ViewBindings.findChildViewById(rootView, id);
      if (statusOverlay1 == null) {
        break missingId;
      }

      id = R.id.statusOverlay2;
      AppCompatImageView statusOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (statusOverlay2 == null) {
        break missingId;
      }

      id = R.id.statusOverlay3;
      AppCompatImageView statusOverlay3 = ViewBindings.findChildViewById(rootView, id);
      if (statusOverlay3 == null) {
        break missingId;
      }

      id = R.id.statusOverlay4;
      AppCompatImageView statusOverlay4 = ViewBindings.findChildViewById(rootView, id);
      if (statusOverlay4 == null) {
        break missingId;
      }

      id = R.id.statusOverlay5;
      AppCompatImageView statusOverlay5 = ViewBindings.findChildViewById(rootView, id);
      if (statusOverlay5 == null) {
        break missingId;
      }

      id = R.id.statusOverlay6;
      AppCompatImageView statusOverlay6 = ViewBindings.findChildViewById(rootView, id);
      if (statusOverlay6 == null) {
        break missingId;
      }

      id = R.id.statusOverlay7;
      AppCompatImageView statusOverlay7 = ViewBindings.findChildViewById(rootView, id);
      if (statusOverlay7 == null) {
        break missingId;
      }

      id = R.id.statusOverlay8;
      AppCompatImageView statusOverlay8 = ViewBindings.findChildViewById(rootView, id);
      if (statusOverlay8 == null) {
        break missingId;
      }

      id = R.id.statusOverlay9;
      AppCompatImageView statusOverlay9 = ViewBindings.findChildViewById(rootView, id);
      if (statusOverlay9 == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // R.id.title and R.id.title0 are different resources. The layout needs both a title and ten
      // numbered titles for bind to succeed.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title0;
      AppCompatTextView titleLabel0 = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel0 == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView titleLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView titleLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel2 == null) {
        break missingId;
      }

      id = R.id.title3;
      AppCompatTextView titleLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel3 == null) {
        break missingId;
      }

      id = R.id.title4;
      AppCompatTextView titleLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel4 == null) {
        break missingId;
      }

      id = R.id.title5;
      AppCompatTextView titleLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel5 == null) {
        break missingId;
      }

      id = R.id.title6;
      AppCompatTextView titleLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel6 == null) {
        break missingId;
      }

      id = R.id.title7;
      AppCompatTextView titleLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel7 == null) {
        break missingId;
      }

      id = R.id.title8;
      AppCompatTextView titleLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel8 == null) {
        break missingId;
      }

      // titleLabel9 is the last lookup; once it passes, only the root cast remains before a
      // binding is returned.
      id = R.id.title9;
      AppCompatTextView titleLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel9 == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast after its children, so a
      // root that is not a CoordinatorLayout throws ClassCastException only once every id has been
      // found. Arguments must follow the constructor's parameter order exactly.
      return new BottomAppealCreateBinding((CoordinatorLayout) rootView, anchor, attachments,
          attachmentsAdd, attachmentsContainer, attachmentsCounter, attachmentsDescription,
          attachmentsDisclaimer, attachmentsError, attachmentsTitle, claim, claimChevron,
          claimDivider, claimTitle, claimValue, close, comment, commentCounter, commentError,
          commentTitle, commentValue, container, content, duration0, duration1, duration2,
          duration3, duration4, duration5, duration6, duration7, duration8, duration9, fileImage0,
          fileContainer0, fileRemove0, fileImage1, fileContainer1, fileRemove1, fileImage2,
          fileContainer2, fileRemove2, fileImage3, fileContainer3, fileRemove3, fileImage4,
          fileContainer4, fileRemove4, fileImage5, fileContainer5, fileRemove5, fileImage6,
          fileContainer6, fileRemove6, fileImage7, fileContainer7, fileRemove7, fileImage8,
          fileContainer8, fileRemove8, fileImage9, fileContainer9, fileRemove9, order, orderChevron,
          orderDivider, orderTitle, orderValue, place, placeChevron, placeDivider, placeTitle,
          placeValue, problem, problemChevron, problemDivider, problemTitle, problemValue, products,
          productsChevron, productsDivider, productsTitle, productsValue, progress, save,
          statusIcon0, statusIcon1, statusIcon2, statusIcon3, statusIcon4, statusIcon5, statusIcon6,
          statusIcon7, statusIcon8, statusIcon9, statusOverlay0, statusOverlay1, statusOverlay2,
          statusOverlay3, statusOverlay4, statusOverlay5, statusOverlay6, statusOverlay7,
          statusOverlay8, statusOverlay9, subTitle, title, titleLabel0, titleLabel1, titleLabel2,
          titleLabel3, titleLabel4, titleLabel5, titleLabel6, titleLabel7, titleLabel8,
          titleLabel9);
    }
    // Runs only after a break. getResourceName turns the failing integer id into its full name, of
    // the form package:id/entry, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException means the layout lacks a required view, not that an argument was
    // null; no caller can get a binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
