/*
 * Binds the dialog_ringtone_video layout using the same IDs, field names and lookup order as
 * RingtoneDialogBinding. Code that reads closeImage, saveText, ringtoneList and titleText
 * therefore reads the same way for either class, though the two share no type beyond ViewBinding.
 * inflate builds the tree and passes its root to bind, which throws NullPointerException naming
 * the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;

public final class RingtoneVideoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final RecyclerView ringtoneList;

  @NonNull
  public final TextView titleText;

  private RingtoneVideoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView saveText,
      @NonNull RecyclerView ringtoneList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.saveText = saveText;
    this.ringtoneList = ringtoneList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching is requested, so parent only supplies layout params.
    // The fully qualified R is the same class as the imported R.
    View root = inflater.inflate(
        com.calmezo.fake.call.prank.fakechat.R.layout.dialog_ringtone_video, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneVideoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnClose is checked first and tvTitle last. The first absent view stops the search and is
      // the only one named in the exception.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = com.calmezo.fake.call.prank.fakechat.R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = com.calmezo.fake.call.prank.fakechat.R.id.rvRingtone;
      RecyclerView rvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (rvRingtone == null) {
        break missingId;
      }

      id = com.calmezo.fake.call.prank.fakechat.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Positional mapping: btnClose goes to closeImage, btnSave to saveText, rvRingtone to
      // ringtoneList, and tvTitle to titleText.
      return new RingtoneVideoDialogBinding((ConstraintLayout) rootView, btnClose, btnSave,
          rvRingtone, tvTitle);
    }
    // Reached only through a break. It converts the last ID tried into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
