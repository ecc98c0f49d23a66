/*
 * Wraps the inflated activity_fake_call layout and holds a direct reference to 37 of its child
 * views, so callers read fields instead of searching by ID. Either inflate method builds the view
 * tree and hands its root to bind, which looks every child up in a fixed order and passes them all
 * to the private constructor. bind throws an exception naming the first absent ID rather than
 * returning a partly filled object. The constructor also copies 21 of those references into second
 * fields under other names, so two names can lead to one view. All fields are final and set once
 * at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityFakeCallBinding implements ViewBinding {
  /**
   * Not an alias: it is the very view passed to bind, cast to ConstraintLayout, and only getRoot
   * exposes it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Holds R.id.avtContact and is a different view from holderPicImage, which is the
   * RoundedImageView bound to R.id.ivHolderPic and also exposed as imgAvatar.
   */
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final ConstraintLayout ringtoneContainer;

  @NonNull
  public final ConstraintLayout scheduleContainer;

  @NonNull
  public final ConstraintLayout themeContainer;

  @NonNull
  public final ConstraintLayout picContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText nameInput;

  /**
   * Bound to R.id.include and kept as a plain View, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View includedView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RoundedImageView holderPicImage;

  @NonNull
  public final AppCompatImageView ringtoneImage;

  @NonNull
  public final AppCompatImageView scheduleImage;

  @NonNull
  public final AppCompatImageView themeImage;

  @NonNull
  public final LinearLayout pageLayout;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final RelativeLayout callingLayout;

  @NonNull
  public final RelativeLayout incomingLayout;

  @NonNull
  public final TextView callMeAfterText;

  @NonNull
  public final TextView callNowText;

  @NonNull
  public final TextView callingText;

  @NonNull
  public final TextView holderPicText;

  @NonNull
  public final TextView incomingText;

  @NonNull
  public final TextView ringtoneNameText;

  @NonNull
  public final TextView themeNameText;

  @NonNull
  public final TextView ringtoneText;

  @NonNull
  public final TextView selectOptionText;

  @NonNull
  public final TextView themeText;

  @NonNull
  public final TextView scheduleTimeText;

  @NonNull
  public final View callingView;

  @NonNull
  public final View callingDisabledView;

  @NonNull
  public final View incomingView;

  @NonNull
  public final View incomingDisabledView;

  @NonNull
  public final View scheduleView;

  /**
   * Bound to R.id.view1; no other field refers to this view.
   */
  @NonNull
  public final View extraView;

  /**
   * The last view bind looks up; unlike the views listed below it, it has no second name.
   */
  @NonNull
  public final ImageView btnHide;

  /** The names the voice setup screen reads; each is the same view as the field named beside it. */
  @NonNull
  public final ImageView btnBack; // = backImage

  @NonNull
  public final ConstraintLayout btnCallTime; // = scheduleContainer

  @NonNull
  public final ConstraintLayout clTheme; // = themeContainer

  @NonNull
  public final ConstraintLayout clRingTone; // = ringtoneContainer

  @NonNull
  public final RelativeLayout btnIncoming; // = incomingLayout

  @NonNull
  public final RelativeLayout btnCalling; // = callingLayout

  @NonNull
  public final ConstraintLayout btnAvatar; // = picContainer

  @NonNull
  public final TextView btnCallNow; // = callNowText

  @NonNull
  public final RoundedImageView imgAvatar; // = holderPicImage

  @NonNull
  public final EditText edtName; // = nameInput

  @NonNull
  public final TextView tvEditAvatar; // = holderPicText

  @NonNull
  public final TextView tvIncoming; // = incomingText

  @NonNull
  public final TextView tvCalling; // = callingText

  @NonNull
  public final View vInComing; // = incomingView

  @NonNull
  public final View vInComingDis; // = incomingDisabledView

  @NonNull
  public final View vCalling; // = callingView

  @NonNull
  public final View vCallingDis; // = callingDisabledView

  @NonNull
  public final LinearLayout loBanner; // = bannerLayout

  @NonNull
  public final TextView tvCallTime; // = scheduleTimeText

  @NonNull
  public final TextView tvRingtone; // = ringtoneText

  @NonNull
  public final TextView tvTheme; // = themeText

  /**
   * Private, so bind is the only way to get an instance. The argument order here must match bind's
   * call one for one, because many parameters share a type and a swap would still compile but wire
   * the wrong view.
   */
  private ActivityFakeCallBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView avatarImage, @NonNull ConstraintLayout nameContainer,
      @NonNull ConstraintLayout ringtoneContainer, @NonNull ConstraintLayout scheduleContainer,
      @NonNull ConstraintLayout themeContainer, @NonNull ConstraintLayout picContainer,
      @NonNull View divider, @NonNull EditText nameInput, @NonNull View includedView,
      @NonNull ImageView backImage, @NonNull RoundedImageView holderPicImage,
      @NonNull AppCompatImageView ringtoneImage, @NonNull AppCompatImageView scheduleImage,
      @NonNull AppCompatImageView themeImage, @NonNull LinearLayout pageLayout,
      @NonNull LinearLayout bannerLayout, @NonNull FrameLayout bannerFrame,
      @NonNull RelativeLayout callingLayout, @NonNull RelativeLayout incomingLayout,
      @NonNull TextView callMeAfterText, @NonNull TextView callNowText,
      @NonNull TextView callingText, @NonNull TextView holderPicText,
      @NonNull TextView incomingText, @NonNull TextView ringtoneNameText,
      @NonNull TextView themeNameText, @NonNull TextView ringtoneText,
      @NonNull TextView selectOptionText, @NonNull TextView themeText,
      @NonNull TextView scheduleTimeText, @NonNull View callingView,
      @NonNull View callingDisabledView, @NonNull View incomingView,
      @NonNull View incomingDisabledView, @NonNull View scheduleView, @NonNull View extraView,
      @NonNull ImageView btnHide) {
    // Each primary field takes its own parameter; nothing is checked for null again here, since
    // bind has already rejected every null lookup.
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameContainer = nameContainer;
    this.ringtoneContainer = ringtoneContainer;
    this.scheduleContainer = scheduleContainer;
    this.themeContainer = themeContainer;
    this.picContainer = picContainer;
    this.divider = divider;
    this.nameInput = nameInput;
    this.includedView = includedView;
    this.backImage = backImage;
    this.holderPicImage = holderPicImage;
    this.ringtoneImage = ringtoneImage;
    this.scheduleImage = scheduleImage;
    this.themeImage = themeImage;
    this.pageLayout = pageLayout;
    this.bannerLayout = bannerLayout;
    this.bannerFrame = bannerFrame;
    this.callingLayout = callingLayout;
    this.incomingLayout = incomingLayout;
    this.callMeAfterText = callMeAfterText;
    this.callNowText = callNowText;
    this.callingText = callingText;
    this.holderPicText = holderPicText;
    this.incomingText = incomingText;
    this.ringtoneNameText = ringtoneNameText;
    this.themeNameText = themeNameText;
    this.ringtoneText = ringtoneText;
    this.selectOptionText = selectOptionText;
    this.themeText = themeText;
    this.scheduleTimeText = scheduleTimeText;
    this.callingView = callingView;
    this.callingDisabledView = callingDisabledView;
    this.incomingView = incomingView;
    this.incomingDisabledView = incomingDisabledView;
    this.scheduleView = scheduleView;
    this.extraView = extraView;
    this.btnHide = btnHide;
    // The alias fields take the same parameter objects as their partners above, so btnBack ==
    // backImage always holds, and a listener or visibility change made through either name affects
    // one view. To add an alias, declare a field and assign it here from an existing parameter;
    // bind needs no new lookup.
    this.btnBack = backImage;
    this.btnCallTime = scheduleContainer;
    this.clTheme = themeContainer;
    this.clRingTone = ringtoneContainer;
    this.btnIncoming = incomingLayout;
    this.btnCalling = callingLayout;
    this.btnAvatar = picContainer;
    this.btnCallNow = callNowText;
    this.imgAvatar = holderPicImage;
    this.edtName = nameInput;
    this.tvEditAvatar = holderPicText;
    this.tvIncoming = incomingText;
    this.tvCalling = callingText;
    this.vInComing = incomingView;
    this.vInComingDis = incomingDisabledView;
    this.vCalling = callingView;
    this.vCallingDis = callingDisabledView;
    this.loBanner = bannerLayout;
    this.tvCallTime = scheduleTimeText;
    this.tvRingtone = ringtoneText;
    this.tvTheme = themeText;
  }

  /**
   * Returns the same object bind received as rootView, which is the top of the inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent, so the layout root is inflated without parent-based layout params and is not
   * attached anywhere; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityFakeCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityFakeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params, and inflate returns
    // the layout's own root instead of parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_fake_call, parent, false);
    // Attaching is done by hand after inflation so that root stays the layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call searches rootView's descendants for one ID and yields
   * null when none matches; the 37 results are then handed to the constructor in the same order.
   */
  @NonNull
  public static ActivityFakeCallBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Leaving this block with break skips the return and falls through to the throw; the block
    // cannot end normally, since its last statement is a return.
    missingId: {
      // Lookups run in this fixed order and the first null wins: if both divider and btnHide were
      // absent, id would be R.id.divider when the break runs, and btnHide would never be searched.
      id = R.id.avtContact;
      // findChildViewById is generic, so the view's class is checked only when the result lands in
      // this typed local: a view with this ID that is not an AppCompatImageView throws
      // ClassCastException here rather than breaking out.
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.clNameContact;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.clRingTone;
      ConstraintLayout ringtoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneContainer == null) {
        break missingId;
      }

      id = R.id.clSchedule;
      ConstraintLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContainer == null) {
        break missingId;
      }

      id = R.id.clTheme;
      ConstraintLayout themeContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeContainer == null) {
        break missingId;
      }

      id = R.id.ctlPic;
      ConstraintLayout picContainer = ViewBindings.findChildViewById(rootView, id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.include;
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivHolderPic;
      RoundedImageView holderPicImage = ViewBindings.findChildViewById(rootView, id);
      if (holderPicImage == null) {
        break missingId;
      }

      id = R.id.ivRingtone;
      AppCompatImageView ringtoneImage = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneImage == null) {
        break missingId;
      }

      id = R.id.ivSchedule;
      AppCompatImageView scheduleImage = ViewBindings.findChildViewById(rootView, id);
      if (scheduleImage == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      AppCompatImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      id = R.id.llPage;
      LinearLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.loBanner;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.rlCalling;
      RelativeLayout callingLayout = ViewBindings.findChildViewById(rootView, id);
      if (callingLayout == null) {
        break missingId;
      }

      id = R.id.rlInComing;
      RelativeLayout incomingLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomingLayout == null) {
        break missingId;
      }

      id = R.id.tvCallMeAfter;
      TextView callMeAfterText = ViewBindings.findChildViewById(rootView, id);
      if (callMeAfterText == null) {
        break missingId;
      }

      id = R.id.tvCallNow;
      TextView callNowText = ViewBindings.findChildViewById(rootView, id);
      if (callNowText == null) {
        break missingId;
      }

      id = R.id.tvCalling;
      TextView callingText = ViewBindings.findChildViewById(rootView, id);
      if (callingText == null) {
        break missingId;
      }

      id = R.id.tvHolderPic;
      TextView holderPicText = ViewBindings.findChildViewById(rootView, id);
      if (holderPicText == null) {
        break missingId;
      }

      id = R.id.tvInComing;
      TextView incomingText = ViewBindings.findChildViewById(rootView, id);
      if (incomingText == null) {
        break missingId;
      }

      id = R.id.tvNameRingtone;
      TextView ringtoneNameText = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneNameText == null) {
        break missingId;
      }

      id = R.id.tvNameTheme;
      TextView themeNameText = ViewBindings.findChildViewById(rootView, id);
      if (themeNameText == null) {
        break missingId;
      }

      id = R.id.tvRingtone;
      TextView ringtoneText = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneText == null) {
        break missingId;
      }

      id = R.id.tvSelectOption;
      TextView selectOptionText = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionText == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView themeText = ViewBindings.findChildViewById(rootView, id);
      if (themeText == null) {
        break missingId;
      }

      id = R.id.tvTimeSchedule;
      TextView scheduleTimeText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimeText == null) {
        break missingId;
      }

      id = R.id.vCalling;
      View callingView = ViewBindings.findChildViewById(rootView, id);
      if (callingView == null) {
        break missingId;
      }

      id = R.id.vCallingDis;
      View callingDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (callingDisabledView == null) {
        break missingId;
      }

      id = R.id.vInComing;
      View incomingView = ViewBindings.findChildViewById(rootView, id);
      if (incomingView == null) {
        break missingId;
      }

      id = R.id.vInComingDis;
      View incomingDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (incomingDisabledView == null) {
        break missingId;
      }

      id = R.id.vSchedule;
      View scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      id = R.id.view1;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.btnHide;
      ImageView btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded. rootView must be a ConstraintLayout, otherwise
      // this cast throws ClassCastException.
      return new ActivityFakeCallBinding((ConstraintLayout) rootView, avatarImage, nameContainer,
          ringtoneContainer, scheduleContainer, themeContainer, picContainer, divider, nameInput,
          includedView, backImage, holderPicImage, ringtoneImage, scheduleImage, themeImage,
          pageLayout, bannerLayout, bannerFrame, callingLayout, incomingLayout, callMeAfterText,
          callNowText, callingText, holderPicText, incomingText, ringtoneNameText, themeNameText,
          ringtoneText, selectOptionText, themeText, scheduleTimeText, callingView,
          callingDisabledView, incomingView, incomingDisabledView, scheduleView, extraView, btnHide);
    }
    // getResourceName returns the full package:type/entry form, so a missing divider yields a
    // message ending in ":id/divider". This String shares the label's name, but labels and
    // variables live in separate namespaces, so there is no clash.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it; it
    // surfaces at their call site when the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
