/*
 * Binds the activity_my_conversation layout to a holder of its ConstraintLayout root and
 * twenty-six child views. Either inflate overload parses the layout and forwards the root to bind.
 * bind finds the children by id in the order the fields are declared and stops at the first one
 * that is absent. The private constructor runs only when every lookup succeeds, so the public
 * final fields a screen reads are never null. A missing child becomes a NullPointerException that
 * names the resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of activity_my_conversation, the Messenger-style chat screen.
 */
public final class ActivityMyConversationBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, which also satisfies the View-typed
   * getRoot of ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All child fields are public final and set once in the constructor, so a holder keeps the same
   * view objects for its whole life.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivAvatarSmall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnVideo;

  @NonNull
  public final RoundedImageView ivAvatarBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final RecyclerView rvFamousReplies;

  @NonNull
  public final CardView cvPicture;

  @NonNull
  public final ImageView ivPicturePreview;

  @NonNull
  public final ImageView ivDelPicPre;

  @NonNull
  public final ConstraintLayout ctlRight;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivPickImage;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageView ivSendIcon;

  @NonNull
  public final ImageView ivLikeOrSend;

  @NonNull
  public final TextView btnTypingSend;

  @NonNull
  public final TextView btnSendOverlay;

  /**
   * Declared as View rather than a widget class, so no type check beyond View applies to this id.
   */
  @NonNull
  public final View vTypeSend;

  @NonNull
  public final CardView cvTypeSend;

  @NonNull
  public final TextView btnSendOption;

  @NonNull
  public final TextView btnReceiveOption;

  /**
   * Reached only from bind, after all twenty-six views were found, so no argument is null.
   */
  private ActivityMyConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivAvatarSmall, @NonNull TextView tvName,
      @NonNull ImageView ivVerified, @NonNull ImageView btnCall, @NonNull ImageView btnVideo,
      @NonNull RoundedImageView ivAvatarBg, @NonNull TextView tvTitle, @NonNull TextView btnSend,
      @NonNull RecyclerView rvMessage, @NonNull RecyclerView rvFamousReplies,
      @NonNull CardView cvPicture, @NonNull ImageView ivPicturePreview,
      @NonNull ImageView ivDelPicPre, @NonNull ConstraintLayout ctlRight,
      @NonNull ImageView ivGallery, @NonNull ImageView ivPickImage, @NonNull EditText edtMessage,
      @NonNull ImageView ivSendIcon, @NonNull ImageView ivLikeOrSend,
      @NonNull TextView btnTypingSend, @NonNull TextView btnSendOverlay, @NonNull View vTypeSend,
      @NonNull CardView cvTypeSend, @NonNull TextView btnSendOption,
      @NonNull TextView btnReceiveOption) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivAvatarSmall = ivAvatarSmall;
    this.tvName = tvName;
    this.ivVerified = ivVerified;
    this.btnCall = btnCall;
    this.btnVideo = btnVideo;
    this.ivAvatarBg = ivAvatarBg;
    this.tvTitle = tvTitle;
    this.btnSend = btnSend;
    this.rvMessage = rvMessage;
    this.rvFamousReplies = rvFamousReplies;
    this.cvPicture = cvPicture;
    this.ivPicturePreview = ivPicturePreview;
    this.ivDelPicPre = ivDelPicPre;
    this.ctlRight = ctlRight;
    this.ivGallery = ivGallery;
    this.ivPickImage = ivPickImage;
    this.edtMessage = edtMessage;
    this.ivSendIcon = ivSendIcon;
    this.ivLikeOrSend = ivLikeOrSend;
    this.btnTypingSend = btnTypingSend;
    this.btnSendOverlay = btnSendOverlay;
    this.vTypeSend = vTypeSend;
    this.cvTypeSend = cvTypeSend;
    this.btnSendOption = btnSendOption;
    this.btnReceiveOption = btnReceiveOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that was passed to bind; attach it or pass it to setContentView to
    // show the screen.
    return rootView;
  }

  @NonNull
  public static ActivityMyConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params until it is attached. attachToParent
    // is false, so the null parent is never used for attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself, which bind needs. A
    // non-null parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_my_conversation, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation and requires parent to be non-null.
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the same checks cover both paths.
    return bind(root);
  }

  @NonNull
  public static ActivityMyConversationBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw, with id
    // already set to the view being sought.
    missingId: {
      id = R.id.ivBack;
      // ViewBindings.findChildViewById looks only among the descendants of rootView and returns
      // null when none has the id.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivAvatarSmall;
      // The generic result is cast on assignment, so a view under this id that is not a
      // RoundedImageView fails with ClassCastException instead of the missing-view error.
      RoundedImageView ivAvatarSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSmall == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ivVerified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      ImageView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.ivAvatarBg;
      RoundedImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      // RecyclerView lookups check only the id and class; adapters and layout managers are left
      // for the caller to set.
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.rvFamousReplies;
      RecyclerView rvFamousReplies = ViewBindings.findChildViewById(rootView, id);
      if (rvFamousReplies == null) {
        break missingId;
      }

      id = R.id.cvPicture;
      CardView cvPicture = ViewBindings.findChildViewById(rootView, id);
      if (cvPicture == null) {
        break missingId;
      }

      id = R.id.ivPicturePreview;
      ImageView ivPicturePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPicturePreview == null) {
        break missingId;
      }

      id = R.id.ivDelPicPre;
      ImageView ivDelPicPre = ViewBindings.findChildViewById(rootView, id);
      if (ivDelPicPre == null) {
        break missingId;
      }

      id = R.id.ctlRight;
      ConstraintLayout ctlRight = ViewBindings.findChildViewById(rootView, id);
      if (ctlRight == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivPickImage;
      ImageView ivPickImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPickImage == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      // Found as an EditText. bind reads no text or state from any view and only stores
      // references.
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.ivSendIcon;
      ImageView ivSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSendIcon == null) {
        break missingId;
      }

      id = R.id.ivLikeOrSend;
      ImageView ivLikeOrSend = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeOrSend == null) {
        break missingId;
      }

      id = R.id.btnTypingSend;
      TextView btnTypingSend = ViewBindings.findChildViewById(rootView, id);
      if (btnTypingSend == null) {
        break missingId;
      }

      id = R.id.btnSendOverlay;
      TextView btnSendOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOverlay == null) {
        break missingId;
      }

      id = R.id.vTypeSend;
      View vTypeSend = ViewBindings.findChildViewById(rootView, id);
      if (vTypeSend == null) {
        break missingId;
      }

      id = R.id.cvTypeSend;
      CardView cvTypeSend = ViewBindings.findChildViewById(rootView, id);
      if (cvTypeSend == null) {
        break missingId;
      }

      id = R.id.btnSendOption;
      TextView btnSendOption = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOption == null) {
        break missingId;
      }

      id = R.id.btnReceiveOption;
      TextView btnReceiveOption = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveOption == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityMyConversationBinding((ConstraintLayout) rootView, ivBack, ivAvatarSmall,
          tvName, ivVerified, btnCall, btnVideo, ivAvatarBg, tvTitle, btnSend, rvMessage,
          rvFamousReplies, cvPicture, ivPicturePreview, ivDelPicPre, ctlRight, ivGallery,
          ivPickImage, edtMessage, ivSendIcon, ivLikeOrSend, btnTypingSend, btnSendOverlay,
          vTypeSend, cvTypeSend, btnSendOption, btnReceiveOption);
    }
    // For example, with ivDelPicPre absent, the thirteen lookups before it succeed and id keeps
    // R.id.ivDelPicPre. getResourceName then gives its package:type/entry name for the message,
    // and the twelve ids after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than a partly filled holder, so neither inflate nor bind
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
