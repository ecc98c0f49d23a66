/*
 * Wraps the inflated activity_my_conversation_auto tree in a holder of twenty-one child views plus
 * its ConstraintLayout root. inflate parses the layout and passes the root to bind, which looks up
 * each child by id in declaration order. The private constructor runs only after all twenty-one
 * are found. Callers then use the public final fields directly and getRoot for the top view. Any
 * absent child ends binding with a NullPointerException that names that id, so no holder ever has
 * a null field.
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
 * Holds the views of activity_my_conversation_auto, the chat opened from the message overlay.
 */
public final class ActivityMyConversationAutoBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, whose ConstraintLayout return type
   * narrows the View type that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final ImageView btnFakeCall;

  @NonNull
  public final ImageView btnUnavailable;

  @NonNull
  public final RoundedImageView imgAvatarSecond;

  @NonNull
  public final TextView tvNameSecond;

  @NonNull
  public final TextView btnDemo;

  @NonNull
  public final TextView btnDemoSecond;

  @NonNull
  public final TextView btnDemoThird;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final RecyclerView rvSuggestion;

  @NonNull
  public final ConstraintLayout ctlRight;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageView imgLike;

  /**
   * Typed as plain View, so the lookup for vTypeSend accepts any view class that carries that id.
   */
  @NonNull
  public final View vTypeSend;

  @NonNull
  public final CardView cvTypeSend;

  @NonNull
  public final TextView btnTypeSend;

  @NonNull
  public final TextView btnTypeReceive;

  /**
   * Private, so bind is the only way to build a holder, and each argument has already been checked
   * as non-null.
   */
  private ActivityMyConversationAutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RoundedImageView imgAvatar, @NonNull TextView tvName,
      @NonNull ImageView imgVerified, @NonNull ImageView btnFakeCall,
      @NonNull ImageView btnUnavailable, @NonNull RoundedImageView imgAvatarSecond,
      @NonNull TextView tvNameSecond, @NonNull TextView btnDemo, @NonNull TextView btnDemoSecond,
      @NonNull TextView btnDemoThird, @NonNull RecyclerView rvConversation,
      @NonNull RecyclerView rvSuggestion, @NonNull ConstraintLayout ctlRight,
      @NonNull ImageView imgMic, @NonNull EditText edtMessage, @NonNull ImageView imgLike,
      @NonNull View vTypeSend, @NonNull CardView cvTypeSend, @NonNull TextView btnTypeSend,
      @NonNull TextView btnTypeReceive) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgAvatar = imgAvatar;
    this.tvName = tvName;
    this.imgVerified = imgVerified;
    this.btnFakeCall = btnFakeCall;
    this.btnUnavailable = btnUnavailable;
    this.imgAvatarSecond = imgAvatarSecond;
    this.tvNameSecond = tvNameSecond;
    this.btnDemo = btnDemo;
    this.btnDemoSecond = btnDemoSecond;
    this.btnDemoThird = btnDemoThird;
    this.rvConversation = rvConversation;
    this.rvSuggestion = rvSuggestion;
    this.ctlRight = ctlRight;
    this.imgMic = imgMic;
    this.edtMessage = edtMessage;
    this.imgLike = imgLike;
    this.vTypeSend = vTypeSend;
    this.cvTypeSend = cvTypeSend;
    this.btnTypeSend = btnTypeSend;
    this.btnTypeReceive = btnTypeReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, ready to attach or to pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityMyConversationAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConversationAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, so the returned view is the
    // layout root that bind expects and not the parent.
    View root = inflater.inflate(R.layout.activity_my_conversation_auto, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyConversationAutoBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // id is set before each lookup, so leaving the block by break carries the failing id to the
    // throw below. The return inside the block skips the throw.
    missingId: {
      id = R.id.btnBack;
      // Searches only the views beneath rootView, not rootView itself, and yields null when none
      // has the id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      // The result is cast to the declared type on assignment. A view of another class under this
      // id therefore throws ClassCastException here rather than being treated as missing.
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.imgVerified;
      ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.btnFakeCall;
      ImageView btnFakeCall = ViewBindings.findChildViewById(rootView, id);
      if (btnFakeCall == null) {
        break missingId;
      }

      id = R.id.btnUnavailable;
      ImageView btnUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (btnUnavailable == null) {
        break missingId;
      }

      id = R.id.imgAvatarSecond;
      RoundedImageView imgAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarSecond == null) {
        break missingId;
      }

      id = R.id.tvNameSecond;
      TextView tvNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSecond == null) {
        break missingId;
      }

      id = R.id.btnDemo;
      TextView btnDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnDemo == null) {
        break missingId;
      }

      id = R.id.btnDemoSecond;
      TextView btnDemoSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnDemoSecond == null) {
        break missingId;
      }

      id = R.id.btnDemoThird;
      TextView btnDemoThird = ViewBindings.findChildViewById(rootView, id);
      if (btnDemoThird == null) {
        break missingId;
      }

      id = R.id.rvConversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      id = R.id.rvSuggestion;
      RecyclerView rvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestion == null) {
        break missingId;
      }

      id = R.id.ctlRight;
      // ctlRight is a ConstraintLayout below the root. Only its presence and class are checked,
      // not its children.
      ConstraintLayout ctlRight = ViewBindings.findChildViewById(rootView, id);
      if (ctlRight == null) {
        break missingId;
      }

      id = R.id.imgMic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.imgLike;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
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

      id = R.id.btnTypeSend;
      TextView btnTypeSend = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeSend == null) {
        break missingId;
      }

      id = R.id.btnTypeReceive;
      TextView btnTypeReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeReceive == null) {
        // btnTypeReceive is the last check, and passing it means all twenty-one children were
        // found.
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityMyConversationAutoBinding((ConstraintLayout) rootView, btnBack, imgAvatar,
          tvName, imgVerified, btnFakeCall, btnUnavailable, imgAvatarSecond, tvNameSecond, btnDemo,
          btnDemoSecond, btnDemoThird, rvConversation, rvSuggestion, ctlRight, imgMic, edtMessage,
          imgLike, vTypeSend, cvTypeSend, btnTypeSend, btnTypeReceive);
    }
    // For example, if imgVerified is absent, the lookups for btnBack, imgAvatar and tvName succeed
    // and id still holds R.id.imgVerified. The message then ends with that resource's name in
    // package:type/entry form, and the seventeen later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
