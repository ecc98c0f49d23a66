/*
 * Binds the activity_splash layout: inflate builds the view tree, and bind looks up three child
 * views by ID and wraps them with the root, throwing a NullPointerException that names the first
 * missing ID.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final ConstraintLayout logoLayout;

  @NonNull
  public final TextView advertisingText;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView appImage,
      @NonNull ConstraintLayout logoLayout, @NonNull TextView advertisingText) {
    this.rootLayout = rootLayout;
    this.appImage = appImage;
    this.logoLayout = logoLayout;
    this.advertisingText = advertisingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root rather than parent; attaching
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imgApp, then loLogo, then txtMessAdvertising; id keeps the last ID tried, which after a
   * break is the absent one.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.imgApp;
      ImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.loLogo;
      ConstraintLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.txtMessAdvertising;
      TextView advertisingText = ViewBindings.findChildViewById(rootView, id);
      if (advertisingText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all three
      // children were found.
      return new ActivitySplashBinding((ConstraintLayout) rootView, appImage, logoLayout,
          advertisingText);
    }
    // For a missing logo view the message ends in ":id/loLogo", taken from the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
