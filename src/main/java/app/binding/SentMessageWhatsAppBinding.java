/*
 * Binds the item_message_sent_whats_app layout. It holds a chat layout with message, time and
 * duration texts, a record layout with its action image, and a received-profile image. Only the
 * three-argument inflate exists, so callers always give a parent and an attach flag. bind finds
 * all seven children by ID and hands them to the constructor, throwing NullPointerException naming
 * the first missing one.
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

public final class SentMessageWhatsAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivActionRecord;

  @NonNull
  public final ImageView ivProfileReceived;

  @NonNull
  public final ConstraintLayout loChat;

  /**
   * Bound from the view with ID ctlRecord. This is the only field here whose name differs from its
   * ID.
   */
  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private SentMessageWhatsAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivActionRecord, @NonNull ImageView ivProfileReceived,
      @NonNull ConstraintLayout loChat, @NonNull ConstraintLayout recordLayout,
      @NonNull TextView tvDuration, @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivActionRecord = ivActionRecord;
    this.ivProfileReceived = ivProfileReceived;
    this.loChat = loChat;
    this.recordLayout = recordLayout;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentMessageWhatsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_message_sent_whats_app, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentMessageWhatsAppBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // ctlRecord is checked first because the lookups go in alphabetical order of ID name, yet it
      // is the fourth constructor argument.
      id = R.id.ctlRecord;
      ConstraintLayout ctlRecord = ViewBindings.findChildViewById(rootView, id);
      if (ctlRecord == null) {
        break missingId;
      }

      id = R.id.ivActionRecord;
      AppCompatImageView ivActionRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivActionRecord == null) {
        break missingId;
      }

      id = R.id.ivProfileReceived;
      ImageView ivProfileReceived = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileReceived == null) {
        break missingId;
      }

      id = R.id.loChat;
      ConstraintLayout loChat = ViewBindings.findChildViewById(rootView, id);
      if (loChat == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookups, which is why ctlRecord appears
      // between loChat and tvDuration.
      return new SentMessageWhatsAppBinding((ConstraintLayout) rootView, ivActionRecord,
          ivProfileReceived, loChat, ctlRecord, tvDuration, tvMessage, tvTime);
    }
    // Reached only through a break. It converts the last ID tried into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
