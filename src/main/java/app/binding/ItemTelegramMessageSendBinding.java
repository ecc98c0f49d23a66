/*
 * Binds one item_telegram_message_send layout to eleven typed child-view fields plus its
 * ConstraintLayout root. Compared with the receive binding it also requires ivSeen, ivSeenRecord
 * and tvTimeRecord and has no ivSound, so the two layouts cannot share one binding class. inflate
 * builds the row against an optional parent, attaches it only on request, and passes the root to
 * bind. bind checks each child in field order and either returns a complete binding through the
 * private constructor or throws naming the first view it could not find.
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

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set only by bind through the private constructor, so a binding never
 * holds a null view and never switches to other views.
 */
public final class ItemTelegramMessageSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlMessage;

  @NonNull
  public final ConstraintLayout ctlRecord;

  @NonNull
  public final AppCompatImageView ivActionRecord;

  @NonNull
  public final ImageView ivSeen;

  @NonNull
  public final ImageView ivSeenRecord;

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

  @NonNull
  public final TextView tvTimeRecord;

  /**
   * Stores the views in the same order bind found them; it does no checking of its own.
   */
  private ItemTelegramMessageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlMessage, @NonNull ConstraintLayout ctlRecord,
      @NonNull AppCompatImageView ivActionRecord, @NonNull ImageView ivSeen,
      @NonNull ImageView ivSeenRecord, @NonNull RoundedImageView ivSent,
      @NonNull ConstraintLayout loChat, @NonNull TextView tvDuration, @NonNull TextView tvMessage,
      @NonNull TextView tvTime, @NonNull TextView tvTimeRecord) {
    this.rootView = rootView;
    this.ctlMessage = ctlMessage;
    this.ctlRecord = ctlRecord;
    this.ivActionRecord = ivActionRecord;
    this.ivSeen = ivSeen;
    this.ivSeenRecord = ivSeenRecord;
    this.ivSent = ivSent;
    this.loChat = loChat;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTimeRecord = tvTimeRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, cast to ConstraintLayout, so it serves as the row's
    // top view when added to a parent.
    return rootView;
  }

  @NonNull
  public static ItemTelegramMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off here so inflate returns the row root; the parent still provides
    // LayoutParams, and the addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_telegram_message_send, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the row is already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ItemTelegramMessageSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes id first, so on a break id holds the failing view; for example, if only
    // ivSeenRecord is missing, four lookups succeed, id becomes R.id.ivSeenRecord, and the six
    // later views are never searched.
    missingId: {
      id = R.id.ctlMessage;
      // The generic result is cast to ConstraintLayout on assignment, so a view with this id but
      // another class throws ClassCastException here instead of counting as missing.
      ConstraintLayout ctlMessage = ViewBindings.findChildViewById(rootView, id);
      if (ctlMessage == null) {
        break missingId;
      }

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

      id = R.id.ivSeen;
      ImageView ivSeen = ViewBindings.findChildViewById(rootView, id);
      if (ivSeen == null) {
        break missingId;
      }

      id = R.id.ivSeenRecord;
      ImageView ivSeenRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivSeenRecord == null) {
        break missingId;
      }

      id = R.id.ivSent;
      RoundedImageView ivSent = ViewBindings.findChildViewById(rootView, id);
      if (ivSent == null) {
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

      id = R.id.tvTimeRecord;
      TextView tvTimeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRecord == null) {
        break missingId;
      }

      // Reached only after all eleven views were found; a root that is not a ConstraintLayout
      // fails on this cast rather than with the missing-view message.
      return new ItemTelegramMessageSendBinding((ConstraintLayout) rootView, ctlMessage, ctlRecord,
          ivActionRecord, ivSeen, ivSeenRecord, ivSent, loChat, tvDuration, tvMessage, tvTime,
          tvTimeRecord);
    }
    // getResourceName converts the int id into its full package:type/entry name, and throws
    // Resources.NotFoundException instead if the resources do not contain that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
