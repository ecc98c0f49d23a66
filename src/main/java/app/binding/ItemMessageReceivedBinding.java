/*
 * Gives typed access to the eight child views of item_message_received and to its ConstraintLayout
 * root: two nested ConstraintLayouts, three RoundedImageViews, an AppCompat image and two
 * TextViews. A caller inflates the row with the three-argument inflate, or binds an existing row,
 * and then reads the public final fields, which the private constructor sets once. bind finds each
 * id under the root in declaration order and throws NullPointerException naming the first absent
 * one. Every field of a returned instance therefore holds a found view.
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

public final class ItemMessageReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlRecord;

  @NonNull
  public final AppCompatImageView ivActionRecord;

  @NonNull
  public final RoundedImageView ivProfileReceived;

  @NonNull
  public final RoundedImageView ivProfileSmall;

  @NonNull
  public final RoundedImageView ivSent;

  @NonNull
  public final ConstraintLayout loChat;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMessage;

  /**
   * The parameter order matches the new call at the end of bind. Reordering it without updating
   * that call would swap views of the same type, such as the three RoundedImageViews, and the
   * compiler would not catch it.
   */
  private ItemMessageReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRecord, @NonNull AppCompatImageView ivActionRecord,
      @NonNull RoundedImageView ivProfileReceived, @NonNull RoundedImageView ivProfileSmall,
      @NonNull RoundedImageView ivSent, @NonNull ConstraintLayout loChat,
      @NonNull TextView tvDuration, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ctlRecord = ctlRecord;
    this.ivActionRecord = ivActionRecord;
    this.ivProfileReceived = ivProfileReceived;
    this.ivProfileSmall = ivProfileSmall;
    this.ivSent = ivSent;
    this.loChat = loChat;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root, which bind needs. The addView
    // below attaches the row only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_message_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReceivedBinding bind(@NonNull View rootView) {
    int id;
    // Each break below skips the constructor call and leaves id set to the view that was not
    // found.
    missingId: {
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
      RoundedImageView ivProfileReceived = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileReceived == null) {
        break missingId;
      }

      id = R.id.ivProfileSmall;
      RoundedImageView ivProfileSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileSmall == null) {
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

      // Reached only when all eight lookups returned non-null; the cast still throws
      // ClassCastException if the root is some other kind of view.
      return new ItemMessageReceivedBinding((ConstraintLayout) rootView, ctlRecord, ivActionRecord,
          ivProfileReceived, ivProfileSmall, ivSent, loChat, tvDuration, tvMessage);
    }
    // The package:id/entry resource name makes the exception name the missing child, for example
    // tvDuration, rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
