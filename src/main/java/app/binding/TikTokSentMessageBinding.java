/*
 * Binds one sent-message item layout with a message text, a time label, a duration label, a sent
 * image, record-related images and a plain view named viewMessage, all exposed as non-null public
 * fields. It has the same shape as the other sent-message binding plus tvTime and viewMessage. The
 * three-argument inflate creates the tree, optionally attaches it and then calls bind. bind
 * resolves nine children in order and stops at the first missing one.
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

public final class TikTokSentMessageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlRecord;

  @NonNull
  public final AppCompatImageView ivActionRecord;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final RoundedImageView ivSent;

  @NonNull
  public final ConstraintLayout loChat;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * Stored as a plain View with no cast, so any view type with this id is accepted.
   */
  @NonNull
  public final View viewMessage;

  private TikTokSentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRecord, @NonNull AppCompatImageView ivActionRecord,
      @NonNull AppCompatImageView ivRecord, @NonNull RoundedImageView ivSent,
      @NonNull ConstraintLayout loChat, @NonNull TextView tvDuration, @NonNull TextView tvMessage,
      @NonNull TextView tvTime, @NonNull View viewMessage) {
    this.rootView = rootView;
    this.ctlRecord = ctlRecord;
    this.ivActionRecord = ivActionRecord;
    this.ivRecord = ivRecord;
    this.ivSent = ivSent;
    this.loChat = loChat;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikTokSentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag never reaches the inflater, so root is always the item's own top view, with
    // layout params taken from parent when one is given.
    View root = inflater.inflate(R.layout.item_message_sent_tiktok, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikTokSentMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There are nine lookups, one per field, in declaration order. id is overwritten before each
    // lookup, so after a break it names the first absent view. For example, a layout without
    // tvTime passes the first seven checks and reports tvTime.
    missingId: {
      id = R.id.ctlRecord;
      ConstraintLayout ctlRecord = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ctlRecord == null) {
        break missingId;
      }

      id = R.id.ivActionRecord;
      AppCompatImageView ivActionRecord = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivActionRecord == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      AppCompatImageView ivRecord = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivSent;
      // ClassCastException, not the missing-view exception, results if this id belongs to a view
      // that is not a RoundedImageView.
      RoundedImageView ivSent = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSent == null) {
        break missingId;
      }

      id = R.id.loChat;
      ConstraintLayout loChat = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loChat == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewMessage;
      // viewMessage is checked only for presence; its type is never constrained.
      View viewMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, since findChildViewById never examined
      // rootView itself.
      return new TikTokSentMessageBinding((ConstraintLayout) rootView, ctlRecord, ivActionRecord,
          ivRecord, ivSent, loChat, tvDuration, tvMessage, tvTime, viewMessage);
    }
    // Only a break reaches here; the exception text uses the full resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
