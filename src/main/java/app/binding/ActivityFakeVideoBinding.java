/*
 * Wraps one inflated activity_fake_video layout and keeps a direct, typed reference to each of its
 * 36 required child views, so callers skip repeated findViewById calls. Inflation goes through
 * inflate, which never lets LayoutInflater attach the view itself, then adds it to the parent if
 * asked, and always finishes in bind. bind looks the children up in a fixed order, stops at the
 * first one that is absent and throws with that view's resource name. Only bind calls the private
 * constructor, so any instance that exists has every field filled and never changes them
 * afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and set once from bind's lookups, so it stays tied to the same view
 * object for the life of the binding.
 */
public final class ActivityFakeVideoBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after it has been cast to ConstraintLayout, and is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avtContact;

  @NonNull
  public final ConstraintLayout clNameContact;

  @NonNull
  public final ConstraintLayout clRingtone;

  @NonNull
  public final ConstraintLayout clSchedule;

  @NonNull
  public final ConstraintLayout clTheme;

  @NonNull
  public final ConstraintLayout ctlPic;

  @NonNull
  public final ConstraintLayout ctlVideo;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final FrameLayout frLoading;

  /**
   * Typed as plain View, so any view class carrying this id is accepted, and callers must cast it
   * to use more than View methods.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivHolderPic;

  @NonNull
  public final AppCompatImageView ivHolderVid;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final AppCompatImageView ivRingtone;

  @NonNull
  public final AppCompatImageView ivSchedule;

  @NonNull
  public final AppCompatImageView ivTheme;

  @NonNull
  public final ConstraintLayout loAfterUpload;

  @NonNull
  public final LinearLayout loBanner;

  @NonNull
  public final RelativeLayout rl_banner;

  @NonNull
  public final TextView tvCallMeAfter;

  @NonNull
  public final TextView tvCallNow;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHolderPic;

  @NonNull
  public final TextView tvHolderVid;

  @NonNull
  public final TextView tvNameRingtone;

  @NonNull
  public final TextView tvNameTheme;

  @NonNull
  public final TextView tvRingtone;

  @NonNull
  public final TextView tvSelectOption;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTimeSchedule;

  @NonNull
  public final TextView tvTitleVideo;

  @NonNull
  public final View view1;

  /**
   * Only stores views bind has already found and checked for null; it does no lookups or checks of
   * its own.
   */
  private ActivityFakeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avtContact, @NonNull ConstraintLayout clNameContact,
      @NonNull ConstraintLayout clRingtone, @NonNull ConstraintLayout clSchedule,
      @NonNull ConstraintLayout clTheme, @NonNull ConstraintLayout ctlPic,
      @NonNull ConstraintLayout ctlVideo, @NonNull CardView cvVideo, @NonNull View divider,
      @NonNull EditText edtName, @NonNull FrameLayout frLoading, @NonNull View include,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull RoundedImageView ivHolderPic, @NonNull AppCompatImageView ivHolderVid,
      @NonNull ImageView ivPic, @NonNull AppCompatImageView ivRingtone,
      @NonNull AppCompatImageView ivSchedule, @NonNull AppCompatImageView ivTheme,
      @NonNull ConstraintLayout loAfterUpload, @NonNull LinearLayout loBanner,
      @NonNull RelativeLayout rl_banner, @NonNull TextView tvCallMeAfter,
      @NonNull TextView tvCallNow, @NonNull TextView tvDuration, @NonNull TextView tvHolderPic,
      @NonNull TextView tvHolderVid, @NonNull TextView tvNameRingtone,
      @NonNull TextView tvNameTheme, @NonNull TextView tvRingtone,
      @NonNull TextView tvSelectOption, @NonNull TextView tvTheme,
      @NonNull TextView tvTimeSchedule, @NonNull TextView tvTitleVideo, @NonNull View view1) {
    this.rootView = rootView;
    this.avtContact = avtContact;
    this.clNameContact = clNameContact;
    this.clRingtone = clRingtone;
    this.clSchedule = clSchedule;
    this.clTheme = clTheme;
    this.ctlPic = ctlPic;
    this.ctlVideo = ctlVideo;
    this.cvVideo = cvVideo;
    this.divider = divider;
    this.edtName = edtName;
    this.frLoading = frLoading;
    this.include = include;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivHolderPic = ivHolderPic;
    this.ivHolderVid = ivHolderVid;
    this.ivPic = ivPic;
    this.ivRingtone = ivRingtone;
    this.ivSchedule = ivSchedule;
    this.ivTheme = ivTheme;
    this.loAfterUpload = loAfterUpload;
    this.loBanner = loBanner;
    this.rl_banner = rl_banner;
    this.tvCallMeAfter = tvCallMeAfter;
    this.tvCallNow = tvCallNow;
    this.tvDuration = tvDuration;
    this.tvHolderPic = tvHolderPic;
    this.tvHolderVid = tvHolderVid;
    this.tvNameRingtone = tvNameRingtone;
    this.tvNameTheme = tvNameTheme;
    this.tvRingtone = tvRingtone;
    this.tvSelectOption = tvSelectOption;
    this.tvTheme = tvTheme;
    this.tvTimeSchedule = tvTimeSchedule;
    this.tvTitleVideo = tvTitleVideo;
    this.view1 = view1;
  }

  /**
   * Returns the same object bind received, so adding it to a window or parent shows the whole
   * inflated layout with every field below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater cannot build LayoutParams from the root's layout_
    // attributes, so the root gets params only when something later adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here even when attachToParent is true: the parent still supplies
    // LayoutParams, and with attaching on, inflate would return the parent rather than the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.activity_fake_video, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown while
    // the root stays added to the parent.
    return bind(root);
  }

  /**
   * Finds every required child of rootView by id and builds the binding, or throws if any one of
   * them is absent.
   */
  @NonNull
  public static ActivityFakeVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its search, so after a break id names exactly the view that
    // failed; reaching the return means all 36 lookups found a view.
    missingId: {
      id = R.id.avtContact;
      // findChildViewById looks only among rootView's descendants; its generic result is cast to
      // the declared type on assignment, so a view with this id but an unrelated class throws
      // ClassCastException here instead of giving null.
      AppCompatImageView avtContact = ViewBindings.findChildViewById(rootView, id);
      if (avtContact == null) {
        break missingId;
      }

      id = R.id.clNameContact;
      ConstraintLayout clNameContact = ViewBindings.findChildViewById(rootView, id);
      if (clNameContact == null) {
        break missingId;
      }

      id = R.id.clRingtone;
      ConstraintLayout clRingtone = ViewBindings.findChildViewById(rootView, id);
      if (clRingtone == null) {
        break missingId;
      }

      id = R.id.clSchedule;
      ConstraintLayout clSchedule = ViewBindings.findChildViewById(rootView, id);
      if (clSchedule == null) {
        break missingId;
      }

      id = R.id.clTheme;
      ConstraintLayout clTheme = ViewBindings.findChildViewById(rootView, id);
      if (clTheme == null) {
        break missingId;
      }

      id = R.id.ctlPic;
      ConstraintLayout ctlPic = ViewBindings.findChildViewById(rootView, id);
      if (ctlPic == null) {
        break missingId;
      }

      // Example: if the layout lacks ctlVideo, the six lookups before it succeed, id becomes
      // R.id.ctlVideo, the null check breaks out, and no later view is searched.
      id = R.id.ctlVideo;
      ConstraintLayout ctlVideo = ViewBindings.findChildViewById(rootView, id);
      if (ctlVideo == null) {
        break missingId;
      }

      id = R.id.cvVideo;
      CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.frLoading;
      FrameLayout frLoading = ViewBindings.findChildViewById(rootView, id);
      if (frLoading == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivHolderPic;
      RoundedImageView ivHolderPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderPic == null) {
        break missingId;
      }

      id = R.id.ivHolderVid;
      AppCompatImageView ivHolderVid = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderVid == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivRingtone;
      AppCompatImageView ivRingtone = ViewBindings.findChildViewById(rootView, id);
      if (ivRingtone == null) {
        break missingId;
      }

      id = R.id.ivSchedule;
      AppCompatImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      AppCompatImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.loAfterUpload;
      ConstraintLayout loAfterUpload = ViewBindings.findChildViewById(rootView, id);
      if (loAfterUpload == null) {
        break missingId;
      }

      id = R.id.loBanner;
      LinearLayout loBanner = ViewBindings.findChildViewById(rootView, id);
      if (loBanner == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rl_banner = ViewBindings.findChildViewById(rootView, id);
      if (rl_banner == null) {
        break missingId;
      }

      id = R.id.tvCallMeAfter;
      TextView tvCallMeAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMeAfter == null) {
        break missingId;
      }

      id = R.id.tvCallNow;
      TextView tvCallNow = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNow == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvHolderPic;
      TextView tvHolderPic = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderPic == null) {
        break missingId;
      }

      id = R.id.tvHolderVid;
      TextView tvHolderVid = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderVid == null) {
        break missingId;
      }

      id = R.id.tvNameRingtone;
      TextView tvNameRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRingtone == null) {
        break missingId;
      }

      id = R.id.tvNameTheme;
      TextView tvNameTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTheme == null) {
        break missingId;
      }

      id = R.id.tvRingtone;
      TextView tvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvRingtone == null) {
        break missingId;
      }

      id = R.id.tvSelectOption;
      TextView tvSelectOption = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOption == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tvTimeSchedule;
      TextView tvTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSchedule == null) {
        break missingId;
      }

      id = R.id.tvTitleVideo;
      TextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityFakeVideoBinding((ConstraintLayout) rootView, avtContact, clNameContact,
          clRingtone, clSchedule, clTheme, ctlPic, ctlVideo, cvVideo, divider, edtName, frLoading,
          include, ivBack, ivDelete, ivHolderPic, ivHolderVid, ivPic, ivRingtone, ivSchedule,
          ivTheme, loAfterUpload, loBanner, rl_banner, tvCallMeAfter, tvCallNow, tvDuration,
          tvHolderPic, tvHolderVid, tvNameRingtone, tvNameTheme, tvRingtone, tvSelectOption,
          tvTheme, tvTimeSchedule, tvTitleVideo, view1);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // throws Resources.NotFoundException instead if the id is not among the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need not declare it; it signals a
    // layout whose views do not match this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
