/*
 * Looks up twelve views by id under the activity_permission root and stores them in public final
 * fields, then fills three further fields from those same views. Control runs from inflate to bind
 * to the private constructor. The constructor copies loCamera, loNotification and tvPermission
 * into layoutCamera, layoutNotification and tvContent, so each pair refers to one view object. The
 * alias fields take no lookup or parameter of their own, so they succeed or fail together with the
 * fields they copy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmezo.fake.call.prank.fakechat.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the twelve child views of activity_permission plus its root. bind either returns an
 * instance with all of them present or throws.
 */
public final class PermissionBinding implements ViewBinding {
  /**
   * Private and returned as a ConstraintLayout by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loCamera;

  @NonNull
  public final ConstraintLayout loNotification;

  @NonNull
  public final ConstraintLayout loRecorder;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final ImageView switchDrawOverlay;

  @NonNull
  public final ImageView switchNotification;

  @NonNull
  public final ImageView switchRecorder;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvGo2;

  /** The permission screen's names for loCamera, loNotification and tvPermission. */
  @NonNull
  public final ConstraintLayout layoutCamera;

  @NonNull
  public final ConstraintLayout layoutNotification;

  @NonNull
  public final TextView tvContent;

  /**
   * Takes thirteen views for sixteen fields: the constructor fills the three alias fields from
   * parameters it already has.
   */
  private PermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loCamera, @NonNull ConstraintLayout loNotification,
      @NonNull ConstraintLayout loRecorder, @NonNull FrameLayout nativeAds,
      @NonNull ImageView switchCamera, @NonNull ImageView switchDrawOverlay,
      @NonNull ImageView switchNotification, @NonNull ImageView switchRecorder,
      @NonNull TextView tvGo, @NonNull TextView tvPermission, @NonNull TextView tvTitle,
      @NonNull TextView tvGo2) {
    this.rootView = rootView;
    this.loCamera = loCamera;
    this.loNotification = loNotification;
    this.loRecorder = loRecorder;
    this.nativeAds = nativeAds;
    this.switchCamera = switchCamera;
    this.switchDrawOverlay = switchDrawOverlay;
    this.switchNotification = switchNotification;
    this.switchRecorder = switchRecorder;
    this.tvGo = tvGo;
    this.tvPermission = tvPermission;
    this.tvTitle = tvTitle;
    this.tvGo2 = tvGo2;
    // These assignments reuse earlier parameters instead of new lookups. As a result layoutCamera
    // == loCamera, layoutNotification == loNotification and tvContent == tvPermission in every
    // instance, and a listener or text set through either name lands on the same view.
    this.layoutCamera = loCamera;
    this.layoutNotification = loNotification;
    this.tvContent = tvPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size the root and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so that inflate returns the layout root for bind; if attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, and tvGo2 is checked last. If only tvGo2 is missing, the
      // eleven earlier lookups still run before id is reported as R.id.tvGo2.
      id = R.id.loCamera;
      ConstraintLayout loCamera = ViewBindings.findChildViewById(rootView, id);
      if (loCamera == null) {
        break missingId;
      }

      id = R.id.loNotification;
      ConstraintLayout loNotification = ViewBindings.findChildViewById(rootView, id);
      if (loNotification == null) {
        break missingId;
      }

      id = R.id.loRecorder;
      ConstraintLayout loRecorder = ViewBindings.findChildViewById(rootView, id);
      if (loRecorder == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.switchDrawOverlay;
      ImageView switchDrawOverlay = ViewBindings.findChildViewById(rootView, id);
      if (switchDrawOverlay == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      ImageView switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switchRecorder;
      ImageView switchRecorder = ViewBindings.findChildViewById(rootView, id);
      if (switchRecorder == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvPermission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvGo2 has its own id, so this lookup can fail and throw even after tvGo was found.
      id = R.id.tvGo2;
      TextView tvGo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGo2 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. bind given any other view throws ClassCastException
      // here, even after all twelve lookups succeeded.
      return new PermissionBinding((ConstraintLayout) rootView, loCamera, loNotification,
          loRecorder, nativeAds, switchCamera, switchDrawOverlay, switchNotification,
          switchRecorder, tvGo, tvPermission, tvTitle, tvGo2);
    }
    // Reached only by a break, with id naming the first absent view; getResourceName expands it to
    // its package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
