/*
 * Binds the dialog_voice_mess layout: bind finds nine views by id, and the constructor stores
 * them. It then points sixteen more fields at those same objects, so one dialog can be driven
 * through several sets of names. Every alias is an extra reference, not an extra view, so changes
 * made through any name of a view reach all its names. The instance holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;
import com.calmezo.fake.call.prank.fakechat.viewcustom.NTDOtherCustomSeekbar;

public final class VoiceMessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Names the delay-dialog callers read for the same views (chat2, for chat1's screens too).
  @NonNull
  public final NTDOtherCustomSeekbar seekbar;

  @NonNull
  public final NTDOtherCustomSeekbar seekbarDelay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDelayTime;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ConstraintLayout btnSend;

  @NonNull
  public final ConstraintLayout sendButton;

  @NonNull
  public final ConstraintLayout btnSendDelay;

  @NonNull
  public final ConstraintLayout btnReceive;

  @NonNull
  public final ConstraintLayout receiveButton;

  @NonNull
  public final ConstraintLayout btnReceiveDelay;

  /**
   * Typed as a ConstraintLayout despite its name, because the constructor sets it to loReceive.
   */
  @NonNull
  public final ConstraintLayout tvReceive;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView btnCancelDelay;


  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ConstraintLayout loReceive;

  @NonNull
  public final ConstraintLayout loSend;

  /**
   * The one NTDOtherCustomSeekbar in the dialog; seekbar and seekbarDelay are this same object.
   */
  @NonNull
  public final NTDOtherCustomSeekbar sbDuration;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private VoiceMessDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivReceive, @NonNull ImageView ivSend, @NonNull ConstraintLayout loReceive,
      @NonNull ConstraintLayout loSend, @NonNull NTDOtherCustomSeekbar sbDuration,
      @NonNull TextView tvDuration, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivReceive = ivReceive;
    this.ivSend = ivSend;
    this.loReceive = loReceive;
    this.loSend = loSend;
    this.sbDuration = sbDuration;
    this.tvDuration = tvDuration;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    // The aliases read fields assigned just above, so they must stay after them. Four names reach
    // tvDuration, four reach loReceive, three reach loSend, three reach ivClose and two reach
    // sbDuration.
    this.seekbar = this.sbDuration;
    this.seekbarDelay = this.sbDuration;
    this.tvTime = this.tvDuration;
    this.tvDelay = this.tvDuration;
    this.tvDelayTime = this.tvDuration;
    this.durationText = this.tvDuration;
    // A View keeps one OnClickListener. If a caller sets a listener on btnSend and then on
    // btnSendDelay, only the second runs when loSend is tapped, so different names never give
    // separate handlers.
    this.btnSend = this.loSend;
    this.sendButton = this.loSend;
    this.btnSendDelay = this.loSend;
    this.btnReceive = this.loReceive;
    this.receiveButton = this.loReceive;
    this.btnReceiveDelay = this.loReceive;
    this.tvReceive = this.loReceive;
    this.btnCancel = this.ivClose;
    this.cancelButton = this.ivClose;
    this.btnCancelDelay = this.ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceMessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this overload exists. The parent gives the root its layout params, and attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_voice_mess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceMessDialogBinding bind(@NonNull View rootView) {
    int id;
    // ivClose is looked up first and tvTitle last; the first one absent ends the block with its id
    // left in id.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.sbDuration;
      NTDOtherCustomSeekbar sbDuration = ViewBindings.findChildViewById(rootView, id);
      if (sbDuration == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all nine were found, and only if the root is a ConstraintLayout, else
      // this cast throws.
      return new VoiceMessDialogBinding((ConstraintLayout) rootView, ivClose, ivReceive, ivSend,
          loReceive, loSend, sbDuration, tvDuration, tvSend, tvTitle);
    }
    // A missing sbDuration, say, yields a message with a name ending in id/sbDuration rather than
    // any alias name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
