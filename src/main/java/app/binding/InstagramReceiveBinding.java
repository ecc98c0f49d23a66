/*
 * Wraps one inflated item_instagram_receive view tree and exposes its child views as final fields,
 * so callers reach them without repeated findViewById calls. inflate builds the tree and hands its
 * root to bind. bind resolves each child by id and either returns a fully populated binding or
 * throws when any child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class InstagramReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlRecord;

  @NonNull
  public final AppCompatImageView ivActionRecord;

  @NonNull
  public final RoundedImageView ivProfileReceived;

  @NonNull
  public final RoundedImageView ivSent;

  @NonNull
  public final ConstraintLayout loChat;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private InstagramReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRecord, @NonNull AppCompatImageView ivActionRecord,
      @NonNull RoundedImageView ivProfileReceived, @NonNull RoundedImageView ivSent,
      @NonNull ConstraintLayout loChat, @NonNull TextView tvDuration, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ctlRecord = ctlRecord;
    this.ivActionRecord = ivActionRecord;
    this.ivProfileReceived = ivProfileReceived;
    this.ivSent = ivSent;
    this.loChat = loChat;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstagramReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The parent still supplies the
    // root's layout params, but inflate then returns the inflated root rather than the parent,
    // which is the view bind must search.
    View root = inflater.inflate(R.layout.item_instagram_receive, parent, false);
    // parent is dereferenced only on this branch, so it may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstagramReceiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried,
    // which tells the code after the block which view was missing.
    missingId: {
      id = R.id.ctlRecord;
      ConstraintLayout ctlRecord = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctlRecord == null) {
        break missingId;
      }

      id = R.id.ivActionRecord;
      AppCompatImageView ivActionRecord = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActionRecord == null) {
        break missingId;
      }

      id = R.id.ivProfileReceived;
      RoundedImageView ivProfileReceived = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfileReceived == null) {
        break missingId;
      }

      id = R.id.ivSent;
      RoundedImageView ivSent = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSent == null) {
        break missingId;
      }

      id = R.id.loChat;
      ConstraintLayout loChat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loChat == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new InstagramReceiveBinding((ConstraintLayout) rootView, ctlRecord, ivActionRecord,
          ivProfileReceived, ivSent, loChat, tvDuration, tvMessage);
    }
    // Example: if ivSent is absent, id equals R.id.ivSent here, and the message ends with its
    // resource name in package:id/ivSent form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
