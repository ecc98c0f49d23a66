/*
 * Gives typed access to the avatar and message text of a received call-chat line. inflate creates
 * the line detached, attaches it when asked, and binds it. bind resolves both ids and throws on
 * the first one missing.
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
 * Holds the views of received_call, a received line in the call chat.
 */
public final class ReceivedCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvMessage;

  private ReceivedCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the line root itself for bind; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.received_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedCallBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // imgAvatar is checked before tvMessage, so when both are missing, imgAvatar is the name
    // reported.
    missingId: {
      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Both views were found; the root cast means the layout must have a ConstraintLayout root.
      return new ReceivedCallBinding((ConstraintLayout) rootView, imgAvatar, tvMessage);
    }
    // For example, with tvMessage missing, id is R.id.tvMessage here and its resource name is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
