/*
 * Gives typed access to the views of the sent-message row: sticker, text, image and voice
 * duration. There is no avatar field, unlike the received row. inflate creates the tree without
 * attaching it, attaches it itself when asked, and delegates to bind. bind resolves five ids in
 * order and either returns a complete holder or throws for the first id it cannot find.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of item_chat_sent, a sent message with an optional sticker.
 */
public final class ItemChatSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSticker;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RoundedImageView imgMessage;

  @NonNull
  public final ConstraintLayout layoutVoice;

  @NonNull
  public final TextView tvVoiceTime;

  private ItemChatSentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSticker,
      @NonNull TextView tvMessage, @NonNull RoundedImageView imgMessage,
      @NonNull ConstraintLayout layoutVoice, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.imgSticker = imgSticker;
    this.tvMessage = tvMessage;
    this.imgMessage = imgMessage;
    this.layoutVoice = layoutVoice;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the row root, not the parent. The parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_chat_sent, parent, false);
    // parent is dereferenced when attachToParent is true, so the caller must pass a non-null
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSentBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // A break from any lookup skips the constructor call, leaving id set to the id whose lookup
    // returned null.
    missingId: {
      id = R.id.imgSticker;
      ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      RoundedImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.layoutVoice;
      ConstraintLayout layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.tvVoiceTime;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemChatSentBinding((ConstraintLayout) rootView, imgSticker, tvMessage, imgMessage,
          layoutVoice, tvVoiceTime);
    }
    // For example, a layout without layoutVoice passes the first three checks, then breaks with id
    // equal to R.id.layoutVoice, and that name is put in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
