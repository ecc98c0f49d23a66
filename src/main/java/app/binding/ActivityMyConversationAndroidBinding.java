/*
 * Wraps the activity_my_conversation_android layout so screens reach its views through typed
 * fields instead of repeated lookups. Callers go through one of the two inflate overloads or
 * straight to bind. bind walks the ids in a fixed order, stops at the first one it cannot find and
 * throws with that id's resource name; otherwise it passes every view to the private constructor.
 * The constructor stores each view under its layout name and then copies eleven of them into
 * second fields with other names, so, for example, etMessage and edtMessage are one EditText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed references to the 34 child views of R.layout.activity_my_conversation_android plus its
 * root. No field is nullable, so a layout variant lacking any of these ids fails in bind().
 */
public final class ActivityMyConversationAndroidBinding implements ViewBinding {

  /**
   * Root of the layout; bind casts the passed view to RelativeLayout, and getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  // Names the screens read for the same views.
  @NonNull
  public final EditText etMessage;

  /**
   * Alias of rcvMessage, so an adapter set through either field drives the same RecyclerView.
   */
  @NonNull
  public final RecyclerView rvMessages;

  /**
   * Alias of ivProfile, the RoundedImageView found at R.id.ivProfile.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * Alias of ivPicPre.
   */
  @NonNull
  public final AppCompatImageView ivPhotoPreview;

  /**
   * Alias of ivCamera, not of ivAlbum; ivGallery below takes ivAlbum.
   */
  @NonNull
  public final AppCompatImageView ivPickImage;

  @NonNull
  public final AppCompatImageView ivGallery;

  /**
   * Alias of loSend, which is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout btnSendTypeYes;

  /**
   * Alias of loReceive, also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout btnReceiveTypeYes;

  /**
   * Alias of ivTopCall.
   */
  @NonNull
  public final AppCompatImageView ivCall;

  /**
   * Alias of tvPhoneNumber, so text set through this field replaces what tvPhoneNumber shows.
   */
  @NonNull
  public final TextView tvStatus;

  /**
   * Alias of tvSend, a TextView, and not of the ImageView ivSend.
   */
  @NonNull
  public final TextView btnSend;


  @NonNull
  public final ConstraintLayout clEdtext;

  @NonNull
  public final LinearLayout clIcon;

  /**
   * Unlike the same-named field in ActivityMain2Binding, this one is a child found at
   * R.id.constraint, not the root.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout ctlBot;

  @NonNull
  public final CardView cvPicture;

  @NonNull
  public final CardView cvTop;

  @NonNull
  public final CardView cvTypeSend;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final AppCompatImageView ivAlbum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivDelPicPre;

  @NonNull
  public final AppCompatImageView ivMicAndroid;

  @NonNull
  public final AppCompatImageView ivPicPre;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSent;

  @NonNull
  public final AppCompatImageView ivSticker;

  @NonNull
  public final AppCompatImageView ivTopCall;

  @NonNull
  public final AppCompatImageView ivTopMenu;

  @NonNull
  public final AppCompatImageView ivTopSearch;

  @NonNull
  public final ConstraintLayout loEnter;

  @NonNull
  public final ConstraintLayout loReceive;

  @NonNull
  public final ConstraintLayout loSend;

  /**
   * The RecyclerView behind rvMessages; rvFamous is a separate list found at its own id.
   */
  @NonNull
  public final RecyclerView rcvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSend;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View vTypeSend;

  @NonNull
  public final ImageView ivIllustrative;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RecyclerView rvFamous;

  /**
   * Parameters follow bind's lookup order, so a new view must be added at the same position in
   * both this signature and the call at the end of bind.
   */
  private ActivityMyConversationAndroidBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clEdtext, @NonNull LinearLayout clIcon,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout ctlBot,
      @NonNull CardView cvPicture, @NonNull CardView cvTop, @NonNull CardView cvTypeSend,
      @NonNull EditText edtMessage, @NonNull AppCompatImageView ivAlbum, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivDelPicPre,
      @NonNull AppCompatImageView ivMicAndroid, @NonNull AppCompatImageView ivPicPre,
      @NonNull AppCompatImageView ivPlus, @NonNull RoundedImageView ivProfile,
      @NonNull ImageView ivReceive, @NonNull ImageView ivSend, @NonNull ImageView ivSent,
      @NonNull AppCompatImageView ivSticker, @NonNull AppCompatImageView ivTopCall,
      @NonNull AppCompatImageView ivTopMenu, @NonNull AppCompatImageView ivTopSearch,
      @NonNull ConstraintLayout loEnter, @NonNull ConstraintLayout loReceive,
      @NonNull ConstraintLayout loSend, @NonNull RecyclerView rcvMessage, @NonNull TextView tvName,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvSend, @NonNull View vTypeSend,
      @NonNull ImageView ivIllustrative,
      @NonNull ImageView ivVideo,
      @NonNull RecyclerView rvFamous) {
    // Base fields are assigned first because the alias assignments at the end read them through
    // this, and Java only allows that once a blank final field is definitely assigned.
    this.rootView = rootView;
    this.clEdtext = clEdtext;
    this.clIcon = clIcon;
    this.constraint = constraint;
    this.ctlBot = ctlBot;
    this.cvPicture = cvPicture;
    this.cvTop = cvTop;
    this.cvTypeSend = cvTypeSend;
    this.edtMessage = edtMessage;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivDelPicPre = ivDelPicPre;
    this.ivMicAndroid = ivMicAndroid;
    this.ivPicPre = ivPicPre;
    this.ivPlus = ivPlus;
    this.ivProfile = ivProfile;
    this.ivReceive = ivReceive;
    this.ivSend = ivSend;
    this.ivSent = ivSent;
    this.ivSticker = ivSticker;
    this.ivTopCall = ivTopCall;
    this.ivTopMenu = ivTopMenu;
    this.ivTopSearch = ivTopSearch;
    this.loEnter = loEnter;
    this.loReceive = loReceive;
    this.loSend = loSend;
    this.rcvMessage = rcvMessage;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSend = tvSend;
    this.vTypeSend = vTypeSend;
    this.ivIllustrative = ivIllustrative;
    this.ivVideo = ivVideo;
    this.rvFamous = rvFamous;
    // Each alias takes the field already stored, so alias and source are the same view object for
    // the binding's whole life.
    this.etMessage = this.edtMessage;
    this.rvMessages = this.rcvMessage;
    this.ivAvatar = this.ivProfile;
    this.ivPhotoPreview = this.ivPicPre;
    this.ivPickImage = this.ivCamera;
    this.ivGallery = this.ivAlbum;
    this.btnSendTypeYes = this.loSend;
    this.btnReceiveTypeYes = this.loReceive;
    this.ivCall = this.ivTopCall;
    this.tvStatus = this.tvPhoneNumber;
    this.btnSend = this.tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyConversationAndroidBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach builds the root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConversationAndroidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make layout params for that parent type, while
    // the add is left to the check below.
    View root = inflater.inflate(R.layout.activity_my_conversation_android, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    // bind runs even after the view was attached, so a missing id throws while the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. It searches only descendants of rootView, so the ids
   * must lie below the root, not on the root itself.
   */
  @NonNull
  public static ActivityMyConversationAndroidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves it on the first id not found. When
    // all 34 views are present, the block returns and the code after it never runs.
    missingId: {
      // Lookups run in this order, which decides which id a failure reports when several are
      // absent; for example, clEdtext is named before rvFamous.
      id = R.id.clEdtext;
      ConstraintLayout clEdtext = ViewBindings.findChildViewById(rootView, id);
      if (clEdtext == null) {
        break missingId;
      }

      id = R.id.clIcon;
      LinearLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.ctlBot;
      ConstraintLayout ctlBot = ViewBindings.findChildViewById(rootView, id);
      if (ctlBot == null) {
        break missingId;
      }

      id = R.id.cvPicture;
      CardView cvPicture = ViewBindings.findChildViewById(rootView, id);
      if (cvPicture == null) {
        break missingId;
      }

      id = R.id.cvTop;
      CardView cvTop = ViewBindings.findChildViewById(rootView, id);
      if (cvTop == null) {
        break missingId;
      }

      id = R.id.cvTypeSend;
      CardView cvTypeSend = ViewBindings.findChildViewById(rootView, id);
      if (cvTypeSend == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      AppCompatImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivDelPicPre;
      AppCompatImageView ivDelPicPre = ViewBindings.findChildViewById(rootView, id);
      if (ivDelPicPre == null) {
        break missingId;
      }

      id = R.id.ivMicAndroid;
      AppCompatImageView ivMicAndroid = ViewBindings.findChildViewById(rootView, id);
      if (ivMicAndroid == null) {
        break missingId;
      }

      id = R.id.ivPicPre;
      AppCompatImageView ivPicPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPicPre == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      // The generic findChildViewById returns the view without an explicit cast, so a view of
      // another class at this id fails with ClassCastException on this assignment.
      RoundedImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivReceive;
      ImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivSent;
      ImageView ivSent = ViewBindings.findChildViewById(rootView, id);
      if (ivSent == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      AppCompatImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.ivTopCall;
      AppCompatImageView ivTopCall = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCall == null) {
        break missingId;
      }

      id = R.id.ivTopMenu;
      AppCompatImageView ivTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMenu == null) {
        break missingId;
      }

      id = R.id.ivTopSearch;
      AppCompatImageView ivTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSearch == null) {
        break missingId;
      }

      id = R.id.loEnter;
      ConstraintLayout loEnter = ViewBindings.findChildViewById(rootView, id);
      if (loEnter == null) {
        break missingId;
      }

      id = R.id.loReceive;
      ConstraintLayout loReceive = ViewBindings.findChildViewById(rootView, id);
      if (loReceive == null) {
        break missingId;
      }

      id = R.id.loSend;
      ConstraintLayout loSend = ViewBindings.findChildViewById(rootView, id);
      if (loSend == null) {
        break missingId;
      }

      id = R.id.rcvMessage;
      RecyclerView rcvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.vTypeSend;
      // Declared as plain View, so any view class at R.id.vTypeSend is accepted.
      View vTypeSend = ViewBindings.findChildViewById(rootView, id);
      if (vTypeSend == null) {
        break missingId;
      }

      // The last three ids are checked after vTypeSend, matching their place at the end of the
      // constructor's parameter list.
      id = R.id.ivIllustrative;
      ImageView ivIllustrative = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustrative == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rvFamous;
      RecyclerView rvFamous = ViewBindings.findChildViewById(rootView, id);
      if (rvFamous == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a non-RelativeLayout root
      // surfaces as ClassCastException here rather than as a missing-id error.
      return new ActivityMyConversationAndroidBinding((RelativeLayout) rootView, clEdtext, clIcon,
          constraint, ctlBot, cvPicture, cvTop, cvTypeSend, edtMessage, ivAlbum, ivBack, ivCamera,
          ivDelPicPre, ivMicAndroid, ivPicPre, ivPlus, ivProfile, ivReceive, ivSend, ivSent,
          ivSticker, ivTopCall, ivTopMenu, ivTopSearch, loEnter, loReceive, loSend, rcvMessage,
          tvName, tvPhoneNumber, tvSend, vTypeSend, ivIllustrative, ivVideo, rvFamous);
    }
    // Converts the stored int id into its package:type/entry name for the message, e.g. ending in
    // id/ivBack when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
