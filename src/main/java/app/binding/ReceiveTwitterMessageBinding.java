/*
 * Holds the nine child views of one received-message item layout. bind resolves each by id, and
 * the constructor runs only after all nine are found. The fields carry their own names rather than
 * the ids: recordLayout comes from ctlRecord and timeText from tvTime. Only the three-argument
 * inflate is offered.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ReceiveTwitterMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the layout ids. actionRecordButton is ivActionRecord,
   * profileReceivedImage is ivProfileReceived, reactIcon is ivReact, sentImage is ivSent,
   * chatLayout is loChat, durationText is tvDuration and messageText is tvMessage.
   */
  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final AppCompatImageView actionRecordButton;

  @NonNull
  public final RoundedImageView profileReceivedImage;

  @NonNull
  public final ImageView reactIcon;

  @NonNull
  public final RoundedImageView sentImage;

  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  private ReceiveTwitterMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recordLayout, @NonNull AppCompatImageView actionRecordButton,
      @NonNull RoundedImageView profileReceivedImage, @NonNull ImageView reactIcon,
      @NonNull RoundedImageView sentImage, @NonNull ConstraintLayout chatLayout,
      @NonNull TextView durationText, @NonNull TextView messageText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.recordLayout = recordLayout;
    this.actionRecordButton = actionRecordButton;
    this.profileReceivedImage = profileReceivedImage;
    this.reactIcon = reactIcon;
    this.sentImage = sentImage;
    this.chatLayout = chatLayout;
    this.durationText = durationText;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveTwitterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Passing a parent with false gives a
    // detached view sized for it, while true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_twitter_message_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveTwitterMessageBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the report: ctlRecord is tried first and tvTime last, and the first absent
    // one ends the block with its id kept in id.
    missingId: {
      id = R.id.ctlRecord;
      ConstraintLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.ivActionRecord;
      AppCompatImageView actionRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (actionRecordButton == null) {
        break missingId;
      }

      id = R.id.ivProfileReceived;
      RoundedImageView profileReceivedImage = ViewBindings.findChildViewById(rootView, id);
      if (profileReceivedImage == null) {
        break missingId;
      }

      id = R.id.ivReact;
      ImageView reactIcon = ViewBindings.findChildViewById(rootView, id);
      if (reactIcon == null) {
        break missingId;
      }

      id = R.id.ivSent;
      RoundedImageView sentImage = ViewBindings.findChildViewById(rootView, id);
      if (sentImage == null) {
        break missingId;
      }

      id = R.id.loChat;
      ConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the nine
      // lookups.
      return new ReceiveTwitterMessageBinding((ConstraintLayout) rootView, recordLayout,
          actionRecordButton, profileReceivedImage, reactIcon, sentImage, chatLayout, durationText,
          messageText, timeText);
    }
    // The message uses the layout id's name, not the field's, so a missing reactIcon is reported
    // by a name ending in id/ivReact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
