package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of PermissionGuideBinding. It declares the views that the subclass passes to
 * the constructor, in the order it passes them.
 */
public abstract class DialogProtectStepGuide9Binding extends ViewDataBinding {
  @NonNull
  public final CardView centerCard;

  @NonNull
  public final ImageView ivBear;

  @NonNull
  public final ImageView ivSunshine;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivTickPermission;

  @NonNull
  public final LinearLayout loStep;

  @NonNull
  public final LinearLayout loStep1;

  @NonNull
  public final LinearLayout loStep2;

  @NonNull
  public final LinearLayout loStep3;

  @NonNull
  public final LinearLayout loStepCamera;

  @NonNull
  public final LinearLayout loStepCameraOverlay;

  @NonNull
  public final FrameLayout frAdsLayout;

  @NonNull
  public final TextView tvKeyBoard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStepCamera;

  @NonNull
  public final TextView tvYouCan;

  protected DialogProtectStepGuide9Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView centerCard, ImageView ivBear, ImageView ivSunshine,
      ImageView ivSwitch, ImageView ivTickPermission, LinearLayout loStep, LinearLayout loStep1,
      LinearLayout loStep2, LinearLayout loStep3, LinearLayout loStepCamera,
      LinearLayout loStepCameraOverlay, FrameLayout frAdsLayout, TextView tvKeyBoard,
      TextView tvName, TextView tvStep1, TextView tvStep2, TextView tvStepCamera,
      TextView tvYouCan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerCard = centerCard;
    this.ivBear = ivBear;
    this.ivSunshine = ivSunshine;
    this.ivSwitch = ivSwitch;
    this.ivTickPermission = ivTickPermission;
    this.loStep = loStep;
    this.loStep1 = loStep1;
    this.loStep2 = loStep2;
    this.loStep3 = loStep3;
    this.loStepCamera = loStepCamera;
    this.loStepCameraOverlay = loStepCameraOverlay;
    this.frAdsLayout = frAdsLayout;
    this.tvKeyBoard = tvKeyBoard;
    this.tvName = tvName;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStepCamera = tvStepCamera;
    this.tvYouCan = tvYouCan;
  }
}
