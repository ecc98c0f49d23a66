/*
 * Holds typed references to the nine required child views of the item_message_received_tiktok
 * layout. inflate parses the layout and passes its root to bind, which looks each child up by id,
 * casts it, and constructs the holder. Field names differ from the ids they come from: for
 * example, recordControl is read from ctlRecord and chatLayout from loChat. tvTime is a second
 * field pointing at the same TextView as timeText. Only the three-argument inflate is offered, so
 * every caller states the parent and whether to attach.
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

public final class ItemMessageReceivedTiktokBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  // Names the screens read for the same views.
  @NonNull
  public final TextView tvTime;


  /**
   * Filled from R.id.ctlRecord. The fields below likewise come from ids that differ from their
   * names, in this order: ivActionRecord, ivProfileReceived, ivRecord, ivSent, loChat, tvDuration,
   * tvMessage, tvTime.
   */
  @NonNull
  public final ConstraintLayout recordControl;

  @NonNull
  public final AppCompatImageView actionRecordImage;

  @NonNull
  public final RoundedImageView profileReceivedImage;

  @NonNull
  public final AppCompatImageView recordImage;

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
   * Has no parameter for tvTime; that field is derived from timeText.
   */
  private ItemMessageReceivedTiktokBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout recordControl, @NonNull AppCompatImageView actionRecordImage,
      @NonNull RoundedImageView profileReceivedImage, @NonNull AppCompatImageView recordImage,
      @NonNull RoundedImageView sentImage, @NonNull ConstraintLayout chatLayout,
      @NonNull TextView durationText, @NonNull TextView messageText, @NonNull TextView timeText) {
    this.root = root;
    this.recordControl = recordControl;
    this.actionRecordImage = actionRecordImage;
    this.profileReceivedImage = profileReceivedImage;
    this.recordImage = recordImage;
    this.sentImage = sentImage;
    this.chatLayout = chatLayout;
    this.durationText = durationText;
    this.messageText = messageText;
    this.timeText = timeText;
    // Copies the reference just stored, so tvTime and timeText are one object, and text set
    // through either name shows in both. This line has to stay after timeText is assigned.
    this.tvTime = this.timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The inflater never attaches, so the returned view is the layout root; attaching is done by
   * hand. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemMessageReceivedTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_received_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view that is found but is not the cast type throws ClassCastException rather than the
   * missing-id exception.
   */
  @NonNull
  public static ItemMessageReceivedTiktokBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends in an exception naming its id.
    int id;
    // Any failed step breaks out with id still set to the view it was looking for.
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

      id = R.id.ivProfileReceived;
      RoundedImageView profileReceivedImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileReceivedImage == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      AppCompatImageView recordImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordImage == null) {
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

      // This single lookup feeds both timeText and, through the constructor, tvTime.
      id = R.id.tvTime;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemMessageReceivedTiktokBinding((ConstraintLayout) rootView, recordControl,
          actionRecordImage, profileReceivedImage, recordImage, sentImage, chatLayout, durationText,
          messageText, timeText);
    }
    // Example: if ctlRecord and ivActionRecord are found but ivProfileReceived is not, id holds
    // R.id.ivProfileReceived, and the message ends with :id/ivProfileReceived. Later views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
