/*
 * Holds a ConstraintLayout root and seventeen children, each typed as a specific widget class.
 * inflate creates the tree and sends its root to bind. bind resolves the children by id one after
 * another and builds the holder only if all seventeen exist. Callers then reach each child through
 * a public final field and the root through getRoot. The first absent id stops binding with a
 * NullPointerException that carries its resource name.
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
 * Holds the views of activity_my_conversation_iphone_message, the iPhone Messages-style chat screen.
 */
public final class ActivityMyConversationIphoneMessageBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, which fits the View return type that
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnSendIcon;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final CardView cvPicture;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView btnPickImage;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final CardView cvTypeSend;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btnReceive;

  /**
   * Only bind calls this, after every view has been found, so each field is set to a non-null
   * view.
   */
  private ActivityMyConversationIphoneMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RoundedImageView ivAvatar, @NonNull TextView tvName,
      @NonNull ImageView btnCall, @NonNull ImageView btnSendIcon, @NonNull TextView tvDateTime,
      @NonNull RecyclerView rvMessages, @NonNull RecyclerView rvSuggestions,
      @NonNull CardView cvPicture, @NonNull ImageView ivImage, @NonNull ImageView btnPickImage,
      @NonNull EditText edtMessage, @NonNull ImageView ivMic, @NonNull ImageView ivSend,
      @NonNull CardView cvTypeSend, @NonNull TextView btnSend, @NonNull TextView btnReceive) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.btnCall = btnCall;
    this.btnSendIcon = btnSendIcon;
    this.tvDateTime = tvDateTime;
    this.rvMessages = rvMessages;
    this.rvSuggestions = rvSuggestions;
    this.cvPicture = cvPicture;
    this.ivImage = ivImage;
    this.btnPickImage = btnPickImage;
    this.edtMessage = edtMessage;
    this.ivMic = ivMic;
    this.ivSend = ivSend;
    this.cvTypeSend = cvTypeSend;
    this.btnSend = btnSend;
    this.btnReceive = btnReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same root that was given to bind, ready to attach or set as content.
    return rootView;
  }

  @NonNull
  public static ActivityMyConversationIphoneMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no layout params until it is attached, for example by
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConversationIphoneMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout root for bind. A parent, when
    // given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_my_conversation_iphone_message, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call, so a parent is required in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyConversationIphoneMessageBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // Each id assignment happens before its lookup, so a break carries that id to the throw. On
    // success the method returns from inside the block.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic result of the lookup is cast on assignment, so a view of another class with
      // this id throws ClassCastException here.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnSendIcon;
      ImageView btnSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnSendIcon == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      // Only the id and class are checked; adapters for rvMessages and rvSuggestions are left to
      // the caller.
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.cvPicture;
      CardView cvPicture = ViewBindings.findChildViewById(rootView, id);
      if (cvPicture == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.btnPickImage;
      ImageView btnPickImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPickImage == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.cvTypeSend;
      CardView cvTypeSend = ViewBindings.findChildViewById(rootView, id);
      if (cvTypeSend == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnReceive;
      TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's top view is a ConstraintLayout.
      return new ActivityMyConversationIphoneMessageBinding((ConstraintLayout) rootView, btnBack,
          ivAvatar, tvName, btnCall, btnSendIcon, tvDateTime, rvMessages, rvSuggestions, cvPicture,
          ivImage, btnPickImage, edtMessage, ivMic, ivSend, cvTypeSend, btnSend, btnReceive);
    }
    // For example, if ivMic is missing, the twelve lookups before it succeed and id stays at
    // R.id.ivMic. Its package:type/entry name goes into the message, and ivSend, cvTypeSend,
    // btnSend and btnReceive are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception replaces any partial result, so inflate and bind never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
