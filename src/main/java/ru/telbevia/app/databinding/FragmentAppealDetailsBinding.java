/*
 * Gives callers typed, direct references to every view in the appeal details layout, so they never
 * have to search the view tree themselves. inflate turns the layout resource into a view tree,
 * optionally attaches it to a parent, and hands it to bind. bind looks up each required child by
 * ID in a fixed order. It then either builds one instance holding all of them or throws an
 * exception naming the first ID it could not find. The private constructor only stores what bind
 * has already checked, so every public field is assigned once and is non-null for the life of the
 * object. The warning section is kept as its own nested binding rather than as a raw view.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

/**
 * Final class with only final fields, so one instance stays tied to one view tree. To bind a new
 * or re-created tree, call bind or inflate again and drop the old instance rather than trying to
 * update this one. Because it implements ViewBinding, code that knows only that interface can
 * still reach the root through getRoot().
 */
public final class FragmentAppealDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addFilesBtn;

  @NonNull
  public final ConstraintLayout appealMainLayout;

  @NonNull
  public final AppCompatTextView causeTitle;

  @NonNull
  public final AppCompatImageView chainImageView;

  @NonNull
  public final AppCompatTextView controlDate;

  @NonNull
  public final AppCompatTextView deliveryDate;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerSwipeExchange;

  @NonNull
  public final View dividerSwipeParts;

  @NonNull
  public final AppCompatImageButton emailContact;

  @NonNull
  public final ConstraintLayout exchangeContainer;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to the views the layout lists as its members, so toggling this one field shows or hides all of
   * them together.
   */
  @NonNull
  public final Group exchangeGroup;

  @NonNull
  public final AppCompatImageView exchangeImagePoint;

  @NonNull
  public final AppCompatImageView exchangeImageView;

  @NonNull
  public final TextView exchangeInnerArticul;

  @NonNull
  public final ShapeableImageView exchangeInnerImageView;

  @NonNull
  public final AppCompatTextView exchangeInnerName;

  @NonNull
  public final AppCompatTextView exchangeTitle;

  @NonNull
  public final AppCompatImageView headphonesImageView;

  @NonNull
  public final MaterialCardView managerCard;

  @NonNull
  public final ConstraintLayout managerContainer;

  @NonNull
  public final AppCompatTextView managerHeader;

  /**
   * Same Group behaviour as exchangeGroup, for whichever views the layout lists under this ID; the
   * same holds for orderGroup, partsGroup and showPartsGroup below.
   */
  @NonNull
  public final Group managerInfoGroup;

  @NonNull
  public final AppCompatTextView managerName;

  @NonNull
  public final AppCompatTextView managerStatus;

  @NonNull
  public final Button openMessagesBtn;

  @NonNull
  public final Group orderGroup;

  @NonNull
  public final AppCompatTextView orderNumber;

  @NonNull
  public final AppCompatTextView orderStatus;

  @NonNull
  public final ConstraintLayout partsContainer;

  @NonNull
  public final AppCompatTextView partsDate;

  @NonNull
  public final Group partsGroup;

  @NonNull
  public final AppCompatImageView partsImagePoint;

  @NonNull
  public final AppCompatImageView partsImageView;

  @NonNull
  public final TextView partsInnerArticul;

  @NonNull
  public final TextView partsInnerCount;

  @NonNull
  public final TextView partsInnerDim;

  @NonNull
  public final AppCompatTextView partsInnerName;

  @NonNull
  public final AppCompatTextView partsStatus;

  @NonNull
  public final AppCompatTextView partsTitle;

  @NonNull
  public final AppCompatImageButton phoneContact;

  @NonNull
  public final FrameLayout progress;

  /**
   * None of the four RecyclerViews receives an adapter or a layout manager from this class; the
   * owner must attach both before any of them can show items.
   */
  @NonNull
  public final RecyclerView recyclerExchange;

  @NonNull
  public final RecyclerView recyclerInnerExchange;

  @NonNull
  public final RecyclerView recyclerInnerParts;

  @NonNull
  public final RecyclerView recyclerOrderImages;

  @NonNull
  public final AppCompatImageView rotatingChevronExchange;

  @NonNull
  public final AppCompatImageView rotatingChevronParts;

  @NonNull
  public final ConstraintLayout showExchange;

  @NonNull
  public final ConstraintLayout showParts;

  @NonNull
  public final Group showPartsGroup;

  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final AppCompatTextView swipeShowExchangeTitle;

  @NonNull
  public final AppCompatTextView swipeShowPartsTitle;

  /**
   * Typed to the app's own ToolbarViewBase, so the layout must declare this ID on that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * A nested binding for the warning section, not a View: bind finds the section's root and wraps
   * it with WarningLayoutBinding.bind, so the section's child views are reached through that
   * object's fields.
   */
  @NonNull
  public final WarningLayoutBinding warningLayout;

  /**
   * Private, so instances come only from bind, directly or through inflate, and only after every
   * argument has been found. Many parameters share a type, so swapping two of them in the call
   * from bind would still compile and silently point fields at the wrong views; keep this
   * parameter order and the argument list in bind in step.
   */
  private FragmentAppealDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addFilesBtn, @NonNull ConstraintLayout appealMainLayout,
      @NonNull AppCompatTextView causeTitle, @NonNull AppCompatImageView chainImageView,
      @NonNull AppCompatTextView controlDate, @NonNull AppCompatTextView deliveryDate,
      @NonNull View dividerHorizontal, @NonNull View dividerSwipeExchange,
      @NonNull View dividerSwipeParts, @NonNull AppCompatImageButton emailContact,
      @NonNull ConstraintLayout exchangeContainer, @NonNull Group exchangeGroup,
      @NonNull AppCompatImageView exchangeImagePoint, @NonNull AppCompatImageView exchangeImageView,
      @NonNull TextView exchangeInnerArticul, @NonNull ShapeableImageView exchangeInnerImageView,
      @NonNull AppCompatTextView exchangeInnerName, @NonNull AppCompatTextView exchangeTitle,
      @NonNull AppCompatImageView headphonesImageView, @NonNull MaterialCardView managerCard,
      @NonNull ConstraintLayout managerContainer, @NonNull AppCompatTextView managerHeader,
      @NonNull Group managerInfoGroup, @NonNull AppCompatTextView managerName,
      @NonNull AppCompatTextView managerStatus, @NonNull Button openMessagesBtn,
      @NonNull Group orderGroup, @NonNull AppCompatTextView orderNumber,
      @NonNull AppCompatTextView orderStatus, @NonNull ConstraintLayout partsContainer,
      @NonNull AppCompatTextView partsDate, @NonNull Group partsGroup,
      @NonNull AppCompatImageView partsImagePoint, @NonNull AppCompatImageView partsImageView,
      @NonNull TextView partsInnerArticul, @NonNull TextView partsInnerCount,
      @NonNull TextView partsInnerDim, @NonNull AppCompatTextView partsInnerName,
      @NonNull AppCompatTextView partsStatus, @NonNull AppCompatTextView partsTitle,
      @NonNull AppCompatImageButton phoneContact, @NonNull FrameLayout progress,
      @NonNull RecyclerView recyclerExchange, @NonNull RecyclerView recyclerInnerExchange,
      @NonNull RecyclerView recyclerInnerParts, @NonNull RecyclerView recyclerOrderImages,
      @NonNull AppCompatImageView rotatingChevronExchange,
      @NonNull AppCompatImageView rotatingChevronParts, @NonNull ConstraintLayout showExchange,
      @NonNull ConstraintLayout showParts, @NonNull Group showPartsGroup,
      @NonNull MaterialCardView statusCard, @NonNull AppCompatTextView statusTitle,
      @NonNull AppCompatTextView swipeShowExchangeTitle,
      @NonNull AppCompatTextView swipeShowPartsTitle, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warningLayout) {
    this.rootView = rootView;
    this.addFilesBtn = addFilesBtn;
    this.appealMainLayout = appealMainLayout;
    this.causeTitle = causeTitle;
    this.chainImageView = chainImageView;
    this.controlDate = controlDate;
    this.deliveryDate = deliveryDate;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerSwipeExchange = dividerSwipeExchange;
    this.dividerSwipeParts = dividerSwipeParts;
    this.emailContact = emailContact;
    this.exchangeContainer = exchangeContainer;
    this.exchangeGroup = exchangeGroup;
    this.exchangeImagePoint = exchangeImagePoint;
    this.exchangeImageView = exchangeImageView;
    this.exchangeInnerArticul = exchangeInnerArticul;
    this.exchangeInnerImageView = exchangeInnerImageView;
    this.exchangeInnerName = exchangeInnerName;
    this.exchangeTitle = exchangeTitle;
    this.headphonesImageView = headphonesImageView;
    this.managerCard = managerCard;
    this.managerContainer = managerContainer;
    this.managerHeader = managerHeader;
    this.managerInfoGroup = managerInfoGroup;
    this.managerName = managerName;
    this.managerStatus = managerStatus;
    this.openMessagesBtn = openMessagesBtn;
    this.orderGroup = orderGroup;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
    this.partsContainer = partsContainer;
    this.partsDate = partsDate;
    this.partsGroup = partsGroup;
    this.partsImagePoint = partsImagePoint;
    this.partsImageView = partsImageView;
    this.partsInnerArticul = partsInnerArticul;
    this.partsInnerCount = partsInnerCount;
    this.partsInnerDim = partsInnerDim;
    this.partsInnerName = partsInnerName;
    this.partsStatus = partsStatus;
    this.partsTitle = partsTitle;
    this.phoneContact = phoneContact;
    this.progress = progress;
    this.recyclerExchange = recyclerExchange;
    this.recyclerInnerExchange = recyclerInnerExchange;
    this.recyclerInnerParts = recyclerInnerParts;
    this.recyclerOrderImages = recyclerOrderImages;
    this.rotatingChevronExchange = rotatingChevronExchange;
    this.rotatingChevronParts = rotatingChevronParts;
    this.showExchange = showExchange;
    this.showParts = showParts;
    this.showPartsGroup = showPartsGroup;
    this.statusCard = statusCard;
    this.statusTitle = statusTitle;
    this.swipeShowExchangeTitle = swipeShowExchangeTitle;
    this.swipeShowPartsTitle = swipeShowPartsTitle;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call: the view created by inflate or the one handed to bind.
    return rootView;
  }

  /**
   * With attachToParent false, parent may be null and the caller is responsible for adding the
   * returned root somewhere; with true, parent must be non-null.
   */
  @NonNull
  public static FragmentAppealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent, not the new view, when
    // it attaches. This way root is always the inflated layout root that bind expects, while a
    // non-null parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(ru.telbevia.app.R.layout.fragment_appeal_details, parent, false);
    // Attachment happens by hand and only on request; addView is called on parent directly, so a
    // null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the exception is
    // thrown while the root already sits in parent's hierarchy, and it stays there unless the
    // caller removes it.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one from inflate, for example a tree
   * the framework inflated already. rootView must be a ConstraintLayout: the cast that fills
   * appealMainLayout runs right after the first lookup and throws ClassCastException otherwise.
   * Each call creates a new binding object, even for the same root.
   */
  @NonNull
  public static FragmentAppealDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every failed lookup breaks out with id still holding the ID that failed, and
    // only then does the code after the block run and report it. A full success returns from
    // inside the block and never reaches the throw. When several views are missing, only the first
    // in this lookup order is reported; for example, a layout lacking both causeTitle and toolbar
    // yields the causeTitle error.
    missingId: {
      id = R.id.addFilesBtn;
      // findChildViewById searches the children of rootView and their subtrees and returns null
      // when none of them has the ID. Its generic result is cast to the variable's declared type
      // at this assignment, so a view of an unrelated class under this ID throws
      // ClassCastException here rather than taking the missing-view path.
      Button addFilesBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFilesBtn == null) {
        break missingId;
      }

      // The root fills this field directly; findChildViewById matches only views below rootView,
      // never rootView itself, so a lookup could not supply it.
      ConstraintLayout appealMainLayout = (ConstraintLayout) rootView;

      id = R.id.causeTitle;
      AppCompatTextView causeTitle = ViewBindings.findChildViewById(rootView, id);
      if (causeTitle == null) {
        break missingId;
      }

      id = R.id.chainImageView;
      AppCompatImageView chainImageView = ViewBindings.findChildViewById(rootView, id);
      if (chainImageView == null) {
        break missingId;
      }

      id = R.id.controlDate;
      AppCompatTextView controlDate = ViewBindings.findChildViewById(rootView, id);
      if (controlDate == null) {
        break missingId;
      }

      id = R.id.deliveryDate;
      AppCompatTextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.dividerHorizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.dividerSwipeExchange;
      View dividerSwipeExchange = ViewBindings.findChildViewById(rootView, id);
      if (dividerSwipeExchange == null) {
        break missingId;
      }

      id = R.id.dividerSwipeParts;
      View dividerSwipeParts = ViewBindings.findChildViewById(rootView, id);
      if (dividerSwipeParts == null) {
        break missingId;
      }

      id = R.id.emailContact;
      AppCompatImageButton emailContact = ViewBindings.findChildViewById(rootView, id);
      if (emailContact == null) {
        break missingId;
      }

      id = R.id.exchangeContainer;
      ConstraintLayout exchangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeContainer == null) {
        break missingId;
      }

      // A Group carries an ID like any widget, so it is required in the same way; a layout variant
      // without it makes bind fail even though the group draws nothing.
      id = R.id.exchangeGroup;
      Group exchangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (exchangeGroup == null) {
        break missingId;
      }

      id = R.id.exchangeImagePoint;
      AppCompatImageView exchangeImagePoint = ViewBindings.findChildViewById(rootView, id);
      if (exchangeImagePoint == null) {
        break missingId;
      }

      id = R.id.exchangeImageView;
      AppCompatImageView exchangeImageView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeImageView == null) {
        break missingId;
      }

      id = R.id.exchangeInnerArticul;
      TextView exchangeInnerArticul = ViewBindings.findChildViewById(rootView, id);
      if (exchangeInnerArticul == null) {
        break missingId;
      }

      id = R.id.exchangeInnerImageView;
      ShapeableImageView exchangeInnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeInnerImageView == null) {
        break missingId;
      }

      id = R.id.exchangeInnerName;
      AppCompatTextView exchangeInnerName = ViewBindings.findChildViewById(rootView, id);
      if (exchangeInnerName == null) {
        break missingId;
      }

      id = R.id.exchangeTitle;
      AppCompatTextView exchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTitle == null) {
        break missingId;
      }

      id = R.id.headphonesImageView;
      AppCompatImageView headphonesImageView = ViewBindings.findChildViewById(rootView, id);
      if (headphonesImageView == null) {
        break missingId;
      }

      id = R.id.managerCard;
      MaterialCardView managerCard = ViewBindings.findChildViewById(rootView, id);
      if (managerCard == null) {
        break missingId;
      }

      id = R.id.managerContainer;
      ConstraintLayout managerContainer = ViewBindings.findChildViewById(rootView, id);
      if (managerContainer == null) {
        break missingId;
      }

      id = R.id.managerHeader;
      AppCompatTextView managerHeader = ViewBindings.findChildViewById(rootView, id);
      if (managerHeader == null) {
        break missingId;
      }

      id = R.id.managerInfoGroup;
      Group managerInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (managerInfoGroup == null) {
        break missingId;
      }

      id = R.id.managerName;
      AppCompatTextView managerName = ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.managerStatus;
      AppCompatTextView managerStatus = ViewBindings.findChildViewById(rootView, id);
      if (managerStatus == null) {
        break missingId;
      }

      id = R.id.openMessagesBtn;
      Button openMessagesBtn = ViewBindings.findChildViewById(rootView, id);
      if (openMessagesBtn == null) {
        break missingId;
      }

      id = R.id.orderGroup;
      Group orderGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderGroup == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      AppCompatTextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.partsContainer;
      ConstraintLayout partsContainer = ViewBindings.findChildViewById(rootView, id);
      if (partsContainer == null) {
        break missingId;
      }

      id = R.id.partsDate;
      AppCompatTextView partsDate = ViewBindings.findChildViewById(rootView, id);
      if (partsDate == null) {
        break missingId;
      }

      id = R.id.partsGroup;
      Group partsGroup = ViewBindings.findChildViewById(rootView, id);
      if (partsGroup == null) {
        break missingId;
      }

      id = R.id.partsImagePoint;
      AppCompatImageView partsImagePoint = ViewBindings.findChildViewById(rootView, id);
      if (partsImagePoint == null) {
        break missingId;
      }

      id = R.id.partsImageView;
      AppCompatImageView partsImageView = ViewBindings.findChildViewById(rootView, id);
      if (partsImageView == null) {
        break missingId;
      }

      id = R.id.partsInnerArticul;
      TextView partsInnerArticul = ViewBindings.findChildViewById(rootView, id);
      if (partsInnerArticul == null) {
        break missingId;
      }

      id = R.id.partsInnerCount;
      TextView partsInnerCount = ViewBindings.findChildViewById(rootView, id);
      if (partsInnerCount == null) {
        break missingId;
      }

      id = R.id.partsInnerDim;
      TextView partsInnerDim = ViewBindings.findChildViewById(rootView, id);
      if (partsInnerDim == null) {
        break missingId;
      }

      id = R.id.partsInnerName;
      AppCompatTextView partsInnerName = ViewBindings.findChildViewById(rootView, id);
      if (partsInnerName == null) {
        break missingId;
      }

      id = R.id.partsStatus;
      AppCompatTextView partsStatus = ViewBindings.findChildViewById(rootView, id);
      if (partsStatus == null) {
        break missingId;
      }

      id = R.id.partsTitle;
      AppCompatTextView partsTitle = ViewBindings.findChildViewById(rootView, id);
      if (partsTitle == null) {
        break missingId;
      }

      id = R.id.phoneContact;
      AppCompatImageButton phoneContact = ViewBindings.findChildViewById(rootView, id);
      if (phoneContact == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerExchange;
      RecyclerView recyclerExchange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExchange == null) {
        break missingId;
      }

      id = R.id.recyclerInnerExchange;
      RecyclerView recyclerInnerExchange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInnerExchange == null) {
        break missingId;
      }

      id = R.id.recyclerInnerParts;
      RecyclerView recyclerInnerParts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInnerParts == null) {
        break missingId;
      }

      id = R.id.recyclerOrderImages;
      RecyclerView recyclerOrderImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrderImages == null) {
        break missingId;
      }

      id = R.id.rotatingChevronExchange;
      AppCompatImageView rotatingChevronExchange = ViewBindings.findChildViewById(rootView, id);
      if (rotatingChevronExchange == null) {
        break missingId;
      }

      id = R.id.rotatingChevronParts;
      AppCompatImageView rotatingChevronParts = ViewBindings.findChildViewById(rootView, id);
      if (rotatingChevronParts == null) {
        break missingId;
      }

      id = R.id.showExchange;
      ConstraintLayout showExchange = ViewBindings.findChildViewById(rootView, id);
      if (showExchange == null) {
        break missingId;
      }

      id = R.id.showParts;
      ConstraintLayout showParts = ViewBindings.findChildViewById(rootView, id);
      if (showParts == null) {
        break missingId;
      }

      id = R.id.showPartsGroup;
      Group showPartsGroup = ViewBindings.findChildViewById(rootView, id);
      if (showPartsGroup == null) {
        break missingId;
      }

      id = R.id.statusCard;
      MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.swipeShowExchangeTitle;
      AppCompatTextView swipeShowExchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (swipeShowExchangeTitle == null) {
        break missingId;
      }

      id = R.id.swipeShowPartsTitle;
      AppCompatTextView swipeShowPartsTitle = ViewBindings.findChildViewById(rootView, id);
      if (swipeShowPartsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Looked up as a plain View because only the section's root is needed at this point; the
      // typed child views come from the nested bind in the next step.
      id = R.id.warningLayout;
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      // Runs only after the section root was found; an exception thrown inside this call
      // propagates straight out of bind and skips the message built after the block.
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      // Argument order must mirror the constructor's parameter list. appealMainLayout here is the
      // same cast rootView passed first, so that field and getRoot() share one object.
      return new FragmentAppealDetailsBinding((ConstraintLayout) rootView, addFilesBtn,
          appealMainLayout, causeTitle, chainImageView, controlDate, deliveryDate, dividerHorizontal,
          dividerSwipeExchange, dividerSwipeParts, emailContact, exchangeContainer, exchangeGroup,
          exchangeImagePoint, exchangeImageView, exchangeInnerArticul, exchangeInnerImageView,
          exchangeInnerName, exchangeTitle, headphonesImageView, managerCard, managerContainer,
          managerHeader, managerInfoGroup, managerName, managerStatus, openMessagesBtn, orderGroup,
          orderNumber, orderStatus, partsContainer, partsDate, partsGroup, partsImagePoint,
          partsImageView, partsInnerArticul, partsInnerCount, partsInnerDim, partsInnerName,
          partsStatus, partsTitle, phoneContact, progress, recyclerExchange, recyclerInnerExchange,
          recyclerInnerParts, recyclerOrderImages, rotatingChevronExchange, rotatingChevronParts,
          showExchange, showParts, showPartsGroup, statusCard, statusTitle, swipeShowExchangeTitle,
          swipeShowPartsTitle, toolbar, binding_warningLayout);
    }
    // id here always comes from R.id, so the name lookup resolves. The resulting text has the form
    // "ru.telbevia.app:id/causeTitle", which names the exact view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers get either a binding in which every field is
    // set or an exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
