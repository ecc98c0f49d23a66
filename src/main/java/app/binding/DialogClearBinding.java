/*
 * Binds a three-view dialog layout and exposes each view under a second field name as well. bind
 * finds btnDismiss, btnConfirm and btnCancel in that order and throws on the first one absent;
 * otherwise the constructor stores each view twice, once under its id name and once under its
 * alias.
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
 * Holds the views of dialog_clear, the dialog that confirms clearing the call history.
 */
public final class DialogClearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The name the callers use for btnConfirm. */
  @NonNull
  public final TextView confirmButton;

  /** The name the callers use for btnCancel. */
  @NonNull
  public final TextView cancelButton;

  /** The name the callers use for btnDismiss. */
  @NonNull
  public final ImageView closeButton;

  /**
   * btnDismiss and closeButton refer to the same ImageView instance, as do btnConfirm with
   * confirmButton and btnCancel with cancelButton, so a click listener set through one name
   * replaces one set through the other.
   */
  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnCancel;

  /**
   * btnConfirm and btnCancel are both TextView, so swapping them in this signature or in bind's
   * call compiles yet exchanges the two buttons and their aliases.
   */
  private DialogClearBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDismiss,
      @NonNull TextView btnConfirm, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.confirmButton = btnConfirm;
    this.cancelButton = btnCancel;
    this.closeButton = btnDismiss;
    this.btnDismiss = btnDismiss;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the root is attached by hand so the binding always
    // wraps the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // id tracks the lookup in progress; if btnConfirm is absent, the break leaves id as
    // R.id.btnConfirm and the message names it.
    missingId: {
      id = R.id.btnDismiss;
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new DialogClearBinding((ConstraintLayout) rootView, btnDismiss, btnConfirm, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
