/*
 * Binds one item_telegram_message_receive layout to nine typed child-view fields plus its
 * ConstraintLayout root. inflate builds the layout against an optional parent, attaches it only
 * when asked, and hands the root to bind. bind finds each required child in a fixed order and
 * either returns a fully filled binding through the private constructor or throws naming the first
 * missing view. The fields are final, so each binding stays tied to the views it was built from.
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

/**
 * Offers only the three-argument inflate, so each caller states the parent and whether to attach,
 * which suits rows built inside a list's parent view.
 */
public final class ItemTelegramMessageReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlMessage;

  @NonNull
  public final ConstraintLayout ctlRecord;

  @NonNull
  public final AppCompatImageView ivActionRecord;

  @NonNull
  public final RoundedImageView ivSent;

  @NonNull
  public final AppCompatImageView ivSound;

  @NonNull
  public final ConstraintLayout loChat;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private ItemTelegramMessageReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlMessage, @NonNull ConstraintLayout ctlRecord,
      @NonNull AppCompatImageView ivActionRecord, @NonNull RoundedImageView ivSent,
      @NonNull AppCompatImageView ivSound, @NonNull ConstraintLayout loChat,
      @NonNull TextView tvDuration, @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ctlMessage = ctlMessage;
    this.ctlRecord = ctlRecord;
    this.ivActionRecord = ivActionRecord;
    this.ivSent = ivSent;
    this.ivSound = ivSound;
    this.loChat = loChat;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, cast to ConstraintLayout, so it can be added to a
    // parent as the whole row.
    return rootView;
  }

  @NonNull
  public static ItemTelegramMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off even when attachToParent is true, so the parent only supplies LayoutParams
    // and inflate returns the row root instead of the parent.
    View root = inflater.inflate(R.layout.item_telegram_message_receive, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTelegramMessageReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is written before each search, so a break leaves it on the first missing view; for
    // example, if only loChat is absent, five lookups succeed, id becomes R.id.loChat, and
    // tvDuration onward are never searched.
    missingId: {
      id = R.id.ctlMessage;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of being treated as missing.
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

      id = R.id.ivSent;
      RoundedImageView ivSent = ViewBindings.findChildViewById(rootView, id);
      if (ivSent == null) {
        break missingId;
      }

      id = R.id.ivSound;
      AppCompatImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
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

      // Reached only when all nine lookups found a view; a root that is not a ConstraintLayout
      // then fails on this cast.
      return new ItemTelegramMessageReceiveBinding((ConstraintLayout) rootView, ctlMessage,
          ctlRecord, ivActionRecord, ivSent, ivSound, loChat, tvDuration, tvMessage, tvTime);
    }
    // getResourceName gives the full package:type/entry name for the message, and throws
    // Resources.NotFoundException itself if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
