/*
 * Gives typed access to one call-history row: avatar, name, time, call icon and call type. Each
 * view is exposed under two public fields, one named after its id and one alias, and both hold the
 * same instance. inflate makes the row detached, optionally attaches it, and binds it. bind
 * resolves five ids in order and throws on the first one it cannot find.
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
 * Holds the views of item_history, one row of the call history.
 */
public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The name the callers use for tvName. */
  @NonNull
  public final TextView nameText;

  /** The name the callers use for tvTime. */
  @NonNull
  public final TextView timeText;

  /** The name the callers use for ivCallIcon. */
  @NonNull
  public final ImageView callIcon;

  /** The name the callers use for tvCallType. */
  @NonNull
  public final TextView callStatus;

  /** The name the callers use for ivAvatar. */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final TextView tvCallType;

  /**
   * Each alias is assigned the same reference as its id-named field, for example nameText and
   * tvName both hold the view found for R.id.tvName. Setting a text through either name changes
   * the one view.
   */
  private ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull ImageView ivCallIcon,
      @NonNull TextView tvCallType) {
    this.rootView = rootView;
    this.nameText = tvName;
    this.timeText = tvTime;
    this.callIcon = ivCallIcon;
    this.callStatus = tvCallType;
    this.avatarImage = ivAvatar;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.ivCallIcon = ivCallIcon;
    this.tvCallType = tvCallType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row root as the return value, which bind needs for its cast. The parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    // A null parent together with a true flag fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // Lookups run in the constructor's argument order. A null result breaks out with id naming the
    // view that was not found.
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ivCallIcon;
      ImageView ivCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIcon == null) {
        break missingId;
      }

      id = R.id.tvCallType;
      TextView tvCallType = ViewBindings.findChildViewById(rootView, id);
      if (tvCallType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the row layout must have one at its top. ivAvatar
      // is passed once and fills both of its fields.
      return new ItemHistoryBinding((ConstraintLayout) rootView, ivAvatar, tvName, tvTime,
          ivCallIcon, tvCallType);
    }
    // For example, a layout lacking ivCallIcon passes three lookups, then breaks with id equal to
    // R.id.ivCallIcon, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
