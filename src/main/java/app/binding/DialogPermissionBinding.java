/*
 * Binds the nine views of the permission layout and exposes several of them again under alias
 * fields. bind looks up each id in order, throws naming the first absent one, and otherwise passes
 * the views to the private constructor. The constructor then stores tvStep1, tvStep2, btnOk and
 * ivStepThree a second time under the alias names, so one view instance can be reached by two or
 * three fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;

/**
 * Holds the views of dialog_permission, the sheet that guides the user through the permission steps.
 */
public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * loStepCamera, loStepCameraOverlay, ivStep1 and ivStep2 have no alias and are reachable only by
   * their own names.
   */
  @NonNull
  public final LinearLayout loStepCamera;

  @NonNull
  public final LinearLayout loStepCameraOverlay;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final ImageView ivStepThree;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final FrameLayout nativeAds;

  // The names app/permission/PermissionSheetDialog reads: the step rows are the step
  // texts, textFive is the OK button and imageFour the done mark.
  @NonNull
  public final View layoutTwo;

  /**
   * layoutThree is typed View but holds tvStep2, so TextView methods need a cast through it and
   * are available directly through textFour or tvStep2.
   */
  @NonNull
  public final View layoutThree;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final ImageView imageFour;

  /**
   * ivStep1, ivStep2 and ivStepThree are all ImageView and tvStep1, tvStep2 and btnOk all
   * TextView, so a swapped argument compiles and also corrupts every alias filled from it.
   */
  private DialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loStepCamera, @NonNull LinearLayout loStepCameraOverlay,
      @NonNull ImageView ivStep1, @NonNull TextView tvStep1, @NonNull ImageView ivStep2,
      @NonNull TextView tvStep2, @NonNull ImageView ivStepThree, @NonNull TextView btnOk,
      @NonNull FrameLayout nativeAds) {
    this.rootView = rootView;
    this.loStepCamera = loStepCamera;
    this.loStepCameraOverlay = loStepCameraOverlay;
    this.ivStep1 = ivStep1;
    this.tvStep1 = tvStep1;
    this.ivStep2 = ivStep2;
    this.tvStep2 = tvStep2;
    this.ivStepThree = ivStepThree;
    this.btnOk = btnOk;
    this.nativeAds = nativeAds;
    // tvStep1 is stored three times (tvStep1, layoutTwo, textThree) and tvStep2 three times
    // (tvStep2, layoutThree, textFour); hiding layoutTwo therefore hides the same view whose text
    // textThree sets.
    this.layoutTwo = tvStep1;
    this.layoutThree = tvStep2;
    this.textThree = tvStep1;
    this.textFour = tvStep2;
    // textFive and btnOk are one TextView, and imageFour and ivStepThree one ImageView, so a click
    // listener set through either name replaces one set through the other.
    this.textFive = btnOk;
    this.imageFour = ivStepThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // Lookups run in field order; if nativeAds is the only absent view, eight lookups succeed and
    // id is R.id.nativeAds when the break leaves the block.
    missingId: {
      id = R.id.loStepCamera;
      LinearLayout loStepCamera = ViewBindings.findChildViewById(rootView, id);
      if (loStepCamera == null) {
        break missingId;
      }

      id = R.id.loStepCameraOverlay;
      LinearLayout loStepCameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loStepCameraOverlay == null) {
        break missingId;
      }

      id = R.id.ivStep1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.ivStep2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.ivStepThree;
      ImageView ivStepThree = ViewBindings.findChildViewById(rootView, id);
      if (ivStepThree == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      // The aliases are not looked up themselves; they are filled inside the constructor from
      // these arguments, so they exist only when all nine ids were found.
      return new DialogPermissionBinding((ConstraintLayout) rootView, loStepCamera,
          loStepCameraOverlay, ivStep1, tvStep1, ivStep2, tvStep2, ivStepThree, btnOk, nativeAds);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
