/*
 * Turns its layout into a holder of the ConstraintLayout root and twenty-one named children.
 * inflate builds the view tree and gives its root to bind. bind checks each child id in field
 * order and calls the private constructor only when none is absent. Screens then read the children
 * from public final fields and the root from getRoot. A missing child ends binding with a
 * NullPointerException that names its resource, so no holder is ever partly filled.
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
 * Holds the views of activity_my_conversation_skype, the Skype-style chat screen.
 */
public final class ActivityMyConversationSkypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the narrower ConstraintLayout type still meets the View return type that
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
  public final TextView btnIllustrative;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final CardView cvPicture;

  @NonNull
  public final ImageView ivPicturePre;

  @NonNull
  public final ImageView ivDelPicPre;

  @NonNull
  public final ConstraintLayout loCamera;

  @NonNull
  public final ImageView btnAddPhoto;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView btnSendText;

  @NonNull
  public final ImageView ivLike;

  /**
   * Typed only as View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View vTypeSend;

  @NonNull
  public final CardView cvTypeSend;

  @NonNull
  public final TextView btnSendPanel;

  @NonNull
  public final TextView btnReceivePanel;

  @NonNull
  public final TextView btnSendCall;

  @NonNull
  public final TextView btnReceiveCall;

  /**
   * Private; bind calls it only once all twenty-one views are found, so no field is null.
   */
  private ActivityMyConversationSkypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RoundedImageView ivAvatar, @NonNull TextView tvName,
      @NonNull ImageView btnCall, @NonNull TextView btnIllustrative,
      @NonNull RecyclerView rvMessages, @NonNull RecyclerView rvSuggestions,
      @NonNull CardView cvPicture, @NonNull ImageView ivPicturePre, @NonNull ImageView ivDelPicPre,
      @NonNull ConstraintLayout loCamera, @NonNull ImageView btnAddPhoto,
      @NonNull EditText etMessage, @NonNull ImageView btnSendText, @NonNull ImageView ivLike,
      @NonNull View vTypeSend, @NonNull CardView cvTypeSend, @NonNull TextView btnSendPanel,
      @NonNull TextView btnReceivePanel, @NonNull TextView btnSendCall,
      @NonNull TextView btnReceiveCall) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.btnCall = btnCall;
    this.btnIllustrative = btnIllustrative;
    this.rvMessages = rvMessages;
    this.rvSuggestions = rvSuggestions;
    this.cvPicture = cvPicture;
    this.ivPicturePre = ivPicturePre;
    this.ivDelPicPre = ivDelPicPre;
    this.loCamera = loCamera;
    this.btnAddPhoto = btnAddPhoto;
    this.etMessage = etMessage;
    this.btnSendText = btnSendText;
    this.ivLike = ivLike;
    this.vTypeSend = vTypeSend;
    this.cvTypeSend = cvTypeSend;
    this.btnSendPanel = btnSendPanel;
    this.btnReceivePanel = btnReceivePanel;
    this.btnSendCall = btnSendCall;
    this.btnReceiveCall = btnReceiveCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the root that was passed to bind, to be attached or set as content.
    return rootView;
  }

  @NonNull
  public static ActivityMyConversationSkypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays without layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConversationSkypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on every path, so the call returns the layout root for bind. A given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_conversation_skype, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and in that case parent must be non-null.
      parent.addView(root);
    }
    // bind runs on the root whether it was attached or not, so both paths get the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityMyConversationSkypeBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // Each step stores the id before looking it up, so a break delivers the failing id to the
    // throw, while the inner return bypasses it.
    missingId: {
      id = R.id.btnBack;
      // Searches the descendants of rootView, not rootView itself, and returns null when no view
      // has the id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic result is cast on assignment, so another class under this id throws
      // ClassCastException here instead of being reported as a missing view.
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

      id = R.id.btnIllustrative;
      TextView btnIllustrative = ViewBindings.findChildViewById(rootView, id);
      if (btnIllustrative == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      // Only the presence and class of the RecyclerView are checked; adapters and layout managers
      // are left to the caller.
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

      id = R.id.ivPicturePre;
      ImageView ivPicturePre = ViewBindings.findChildViewById(rootView, id);
      if (ivPicturePre == null) {
        break missingId;
      }

      id = R.id.ivDelPicPre;
      ImageView ivDelPicPre = ViewBindings.findChildViewById(rootView, id);
      if (ivDelPicPre == null) {
        break missingId;
      }

      id = R.id.loCamera;
      // A ConstraintLayout found below the root. Only its presence and class are checked, not its
      // children.
      ConstraintLayout loCamera = ViewBindings.findChildViewById(rootView, id);
      if (loCamera == null) {
        break missingId;
      }

      id = R.id.btnAddPhoto;
      ImageView btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.btnSendText;
      ImageView btnSendText = ViewBindings.findChildViewById(rootView, id);
      if (btnSendText == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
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

      id = R.id.btnSendPanel;
      TextView btnSendPanel = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPanel == null) {
        break missingId;
      }

      id = R.id.btnReceivePanel;
      TextView btnReceivePanel = ViewBindings.findChildViewById(rootView, id);
      if (btnReceivePanel == null) {
        break missingId;
      }

      id = R.id.btnSendCall;
      TextView btnSendCall = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCall == null) {
        break missingId;
      }

      id = R.id.btnReceiveCall;
      TextView btnReceiveCall = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveCall == null) {
        break missingId;
      }

      // Needs the layout's top view to be a ConstraintLayout; other root types make this cast
      // throw.
      return new ActivityMyConversationSkypeBinding((ConstraintLayout) rootView, btnBack, ivAvatar,
          tvName, btnCall, btnIllustrative, rvMessages, rvSuggestions, cvPicture, ivPicturePre,
          ivDelPicPre, loCamera, btnAddPhoto, etMessage, btnSendText, ivLike, vTypeSend, cvTypeSend,
          btnSendPanel, btnReceivePanel, btnSendCall, btnReceiveCall);
    }
    // For example, if loCamera is absent, the ten lookups before it succeed and id keeps
    // R.id.loCamera. Its package:type/entry name goes into the message, and the ten later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly means neither inflate nor bind ever returns null or a half-built holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
