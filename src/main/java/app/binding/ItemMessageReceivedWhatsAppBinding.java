/*
 * Binds the item_message_received_whats_app layout to seven typed fields. inflate parses the
 * layout without attaching and hands its root to bind. bind finds each child by id, casts it, and
 * builds the holder through the private constructor. Unlike the TikTok item holder, it has no
 * received-profile or record image fields and no tvTime alias.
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

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMessageReceivedWhatsAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Read from R.id.ctlRecord. The other fields also use ids that differ from their names:
   * ivActionRecord, ivSent, loChat, tvDuration, tvMessage, tvTime.
   */
  @NonNull
  public final ConstraintLayout recordControl;

  @NonNull
  public final AppCompatImageView actionRecordImage;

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

  /**
   * Private, so only bind builds instances, once every child has been found.
   */
  private ItemMessageReceivedWhatsAppBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout recordControl, @NonNull AppCompatImageView actionRecordImage,
      @NonNull RoundedImageView sentImage, @NonNull ConstraintLayout chatLayout,
      @NonNull TextView durationText, @NonNull TextView messageText, @NonNull TextView timeText) {
    this.root = root;
    this.recordControl = recordControl;
    this.actionRecordImage = actionRecordImage;
    this.sentImage = sentImage;
    this.chatLayout = chatLayout;
    this.durationText = durationText;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The only inflate overload. The inflater never attaches, so the returned view is the layout
   * root itself. parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ItemMessageReceivedWhatsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_received_whats_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. A child of the wrong widget type throws
   * ClassCastException at its cast.
   */
  @NonNull
  public static ItemMessageReceivedWhatsAppBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends in an exception naming its id.
    int id;
    // A failed lookup breaks out past the return, keeping the id that was being searched for.
    missingId: {
      id = R.id.ctlRecord;
      ConstraintLayout recordControl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordControl == null) {
        break missingId;
      }

      id = R.id.ivActionRecord;
      AppCompatImageView actionRecordImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionRecordImage == null) {
        break missingId;
      }

      id = R.id.ivSent;
      RoundedImageView sentImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (sentImage == null) {
        break missingId;
      }

      id = R.id.loChat;
      ConstraintLayout chatLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemMessageReceivedWhatsAppBinding((ConstraintLayout) rootView, recordControl,
          actionRecordImage, sentImage, chatLayout, durationText, messageText, timeText);
    }
    // Example: if the first three views are found but loChat is missing, id holds R.id.loChat, and
    // the message names loChat. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
