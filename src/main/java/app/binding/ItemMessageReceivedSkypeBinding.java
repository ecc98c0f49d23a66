/*
 * Binds the item_message_received_skype layout: inflate builds the view tree, and bind finds nine
 * child views by ID and passes them with the root to the private constructor. Lookups run in a
 * fixed order, and the first one that comes back null ends the search with a NullPointerException
 * naming that ID, so an instance never holds a null field. Unlike the two activity bindings, this
 * class offers only the three-argument inflate.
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

public final class ItemMessageReceivedSkypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound to R.id.ctlRecord; it is a separate view from chatLayout, which is bound to R.id.loChat.
   */
  @NonNull
  public final ConstraintLayout recordContainer;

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
  public final TextView nameTimeText;

  /**
   * Private; bind is the only caller, and the argument order must match its call, since several
   * parameters share a type and a swap would compile silently.
   */
  private ItemMessageReceivedSkypeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout recordContainer, @NonNull AppCompatImageView actionRecordImage,
      @NonNull RoundedImageView profileReceivedImage, @NonNull AppCompatImageView recordImage,
      @NonNull RoundedImageView sentImage, @NonNull ConstraintLayout chatLayout,
      @NonNull TextView durationText, @NonNull TextView messageText, @NonNull TextView nameTimeText) {
    this.rootLayout = rootLayout;
    this.recordContainer = recordContainer;
    this.actionRecordImage = actionRecordImage;
    this.profileReceivedImage = profileReceivedImage;
    this.recordImage = recordImage;
    this.sentImage = sentImage;
    this.chatLayout = chatLayout;
    this.durationText = durationText;
    this.messageText = messageText;
    this.nameTimeText = nameTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Callers must pass parent explicitly, or null; parent must be non-null whenever attachToParent
   * is true, because addView is called on it.
   */
  @NonNull
  public static ItemMessageReceivedSkypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params for the row root, and inflate
    // returns that root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.item_message_received_skype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's descendants; a view with a matching ID but another class fails
   * with ClassCastException at the typed assignment instead of breaking out.
   */
  @NonNull
  public static ItemMessageReceivedSkypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ctlRecord;
      ConstraintLayout recordContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordContainer == null) {
        break missingId;
      }

      id = R.id.ivActionRecord;
      AppCompatImageView actionRecordImage = ViewBindings.findChildViewById(rootView, id);
      if (actionRecordImage == null) {
        break missingId;
      }

      id = R.id.ivProfileReceived;
      RoundedImageView profileReceivedImage = ViewBindings.findChildViewById(rootView, id);
      if (profileReceivedImage == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      AppCompatImageView recordImage = ViewBindings.findChildViewById(rootView, id);
      if (recordImage == null) {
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

      id = R.id.tvNameTime;
      TextView nameTimeText = ViewBindings.findChildViewById(rootView, id);
      if (nameTimeText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed; getRoot later returns that
      // same object.
      return new ItemMessageReceivedSkypeBinding((ConstraintLayout) rootView, recordContainer,
          actionRecordImage, profileReceivedImage, recordImage, sentImage, chatLayout, durationText,
          messageText, nameTimeText);
    }
    // id still holds the ID of the failed lookup: if ivRecord and tvMessage were both missing, the
    // message names ivRecord, the earlier one in the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
