/*
 * Gives typed access to the views of a sent chat bubble: message text, sent image, and a record
 * container with its duration text. inflate builds the bubble detached, attaches it on request,
 * and passes it to bind. bind resolves four ids in order and throws on the first miss, so all four
 * fields are always set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of item_iphone_message_sent, a sent message in the iPhone-style chat.
 */
public final class ItemIphoneMessageSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RoundedImageView ivSent;

  @NonNull
  public final ConstraintLayout ctlRecord;

  @NonNull
  public final TextView tvDuration;

  private ItemIphoneMessageSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMessage, @NonNull RoundedImageView ivSent,
      @NonNull ConstraintLayout ctlRecord, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.ivSent = ivSent;
    this.ctlRecord = ctlRecord;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIphoneMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the bubble root, not the parent, comes back for
    // bind.
    View root = inflater.inflate(R.layout.item_iphone_message_sent, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIphoneMessageSentBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // A failed lookup exits this block early, so the return below is reached only when all four
    // views exist.
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.ivSent;
      RoundedImageView ivSent = ViewBindings.findChildViewById(rootView, id);
      if (ivSent == null) {
        break missingId;
      }

      id = R.id.ctlRecord;
      ConstraintLayout ctlRecord = ViewBindings.findChildViewById(rootView, id);
      if (ctlRecord == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root element throws
      // ClassCastException here.
      return new ItemIphoneMessageSentBinding((ConstraintLayout) rootView, tvMessage, ivSent,
          ctlRecord, tvDuration);
    }
    // For example, if only ctlRecord is absent, id is R.id.ctlRecord when the block exits, and
    // that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
