/*
 * Wraps the call-me-after dialog layout and gives typed access to its close image, save text, call
 * list and title, so each view is looked up only once. Both inflate overloads build the view tree
 * and pass it to bind, which checks every required child and then builds the instance. bind also
 * accepts a tree that was inflated elsewhere.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calmezo.fake.call.prank.fakechat.R;

public final class CallMeAfterDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView rvCall;

  @NonNull
  public final TextView tvTitle;

  private CallMeAfterDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnSave, @NonNull RecyclerView rvCall, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.rvCall = rvCall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallMeAfterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallMeAfterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root and never
    // the parent. A non-null parent still supplies layout params. Attaching, if asked for, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.dialog_call_me_after, parent, false);
    // A true attachToParent needs a non-null parent; with the one-argument overload it is always
    // false, so addView is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallMeAfterDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Views are looked up in field order, and the first null breaks out of this block with id
    // still set to that view, so only the first missing view gets reported. findChildViewById
    // searches below rootView and not rootView itself.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rvCall;
      RecyclerView rvCall = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvCall == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the bound tree's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CallMeAfterDialogBinding((ConstraintLayout) rootView, btnClose, btnSave, rvCall,
          tvTitle);
    }
    // This line is reached only through a break. getResourceName turns the integer id into its
    // full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
