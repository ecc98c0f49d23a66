/*
 * Holds typed references to the close image, save text, call list and title of the video variant
 * of the call-me-after dialog. The view set and lookup order are the same as the non-video dialog
 * binding, but the layout resource differs. inflate builds the tree and bind checks it; either
 * path leaves an immutable holder whose public fields never change after construction.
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

public final class CallMeAfterVideoDialogBinding implements androidx.viewbinding.ViewBinding {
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

  private CallMeAfterVideoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnSave, @NonNull RecyclerView rvCall,
      @NonNull TextView tvTitle) {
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
  public static CallMeAfterVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallMeAfterVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater, so root is always the layout's own top
    // view. The parent only provides layout params, which makes bind work on the correct root.
    View root = inflater.inflate(R.layout.dialog_call_me_after_video, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallMeAfterVideoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the four lookups either succeeds or breaks out. On a break, id still holds the
    // failing view's id. For example, if rvCall is missing, the earlier two lookups succeed and id
    // ends as R.id.rvCall.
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

      // The root must be a ConstraintLayout for this cast to succeed; other root types throw
      // ClassCastException.
      return new CallMeAfterVideoDialogBinding((ConstraintLayout) rootView, btnClose, btnSave,
          rvCall, tvTitle);
    }
    // Only missing views get here; the message carries the resolved resource name rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
