/*
 * Binds a single-TextView layout: bind finds tvCallEndTime under the given root and wraps both,
 * throwing with the id's name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;

/**
 * Holds the views of call_end_item, one row of the call-end time list.
 */
public final class CallEndItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCallEndTime;

  private CallEndItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCallEndTime) {
    this.rootView = rootView;
    this.tvCallEndTime = tvCallEndTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists; parent may be null, but then the root's layout_ attributes are
   * dropped, and attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static CallEndItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_end_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallEndItemBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    missingId: {
      id = R.id.tvCallEndTime;
      TextView tvCallEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallEndTime == null) {
        break missingId;
      }

      // The cast requires call_end_item's top element to be a ConstraintLayout.
      return new CallEndItemBinding((ConstraintLayout) rootView, tvCallEndTime);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
