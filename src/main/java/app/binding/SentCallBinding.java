/*
 * Gives typed access to the message text and avatar of a sent call-chat line. inflate creates the
 * line detached, optionally attaches it, and binds it. bind resolves both ids in order and throws
 * if either is missing.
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

/**
 * Holds the views of sent_call, a sent line in the call chat.
 */
public final class SentCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ImageView imgAvatar;

  private SentCallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMessage,
      @NonNull ImageView imgAvatar) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.imgAvatar = imgAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the line root, which bind casts. The parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.sent_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentCallBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // Unlike the received line, tvMessage is checked first, so when both ids are missing the
    // message names tvMessage.
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new SentCallBinding((ConstraintLayout) rootView, tvMessage, imgAvatar);
    }
    // For example, if only imgAvatar is missing, id is R.id.imgAvatar and that resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
