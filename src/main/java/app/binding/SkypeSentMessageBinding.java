/*
 * Binds one sent-message item layout that holds a text bubble, a sent image, a duration label and
 * record-related views, and exposes each as a typed public field. Only the three-argument inflate
 * exists, so callers must always state the parent and whether to attach. bind looks up seven
 * children in a fixed order and either returns a full holder or throws for the first missing one.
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

public final class SkypeSentMessageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root; bind finds it by id like any leaf view.
   */
  @NonNull
  public final ConstraintLayout ctlRecord;

  @NonNull
  public final AppCompatImageView ivActionRecord;

  @NonNull
  public final AppCompatImageView ivRecord;

  /**
   * Typed as the library RoundedImageView, so the item layout must use that class for this id.
   */
  @NonNull
  public final RoundedImageView ivSent;

  @NonNull
  public final ConstraintLayout loChat;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMessage;

  private SkypeSentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRecord, @NonNull AppCompatImageView ivActionRecord,
      @NonNull AppCompatImageView ivRecord, @NonNull RoundedImageView ivSent,
      @NonNull ConstraintLayout loChat, @NonNull TextView tvDuration, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ctlRecord = ctlRecord;
    this.ivActionRecord = ivActionRecord;
    this.ivRecord = ivRecord;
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
  public static SkypeSentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the item's own top view. A supplied parent lends its
    // layout params, so size attributes in the item layout are applied.
    View root = inflater.inflate(R.layout.item_message_sent_skype, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkypeSentMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups run in field order. The first null breaks out with id still holding that
    // view's id, so later views are not checked and only one missing view is reported.
    missingId: {
      id = R.id.ctlRecord;
      ConstraintLayout ctlRecord = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ctlRecord == null) {
        break missingId;
      }

      id = R.id.ivActionRecord;
      // Both record images are cast to AppCompatImageView; a plain ImageView with either id throws
      // ClassCastException here.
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
      // A wrong view type for this id throws ClassCastException rather than the missing-view
      // error.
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

      // The root cast requires the item's top view to be a ConstraintLayout; findChildViewById
      // only searched below it.
      return new SkypeSentMessageBinding((ConstraintLayout) rootView, ctlRecord, ivActionRecord,
          ivRecord, ivSent, loChat, tvDuration, tvMessage);
    }
    // Only a failed lookup reaches this line; getResourceName gives the readable name for the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
