/*
 * Declares typed fields for the card, the frame, and the six rows of the
 * dialog_select_step_activate layout (four image views, six linear layouts, six text views) on top
 * of the data-binding base class, which keeps the root view and binding component. Both factory
 * methods end in ViewDataBinding.inflateInternal with the layout id, no parent and no attaching;
 * that call, not this abstract class, builds the concrete binding object and supplies the views
 * its constructor stores.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmezo.fake.call.prank.fakechat.R;

/**
 * Abstract, so instances exist only as the concrete binding that inflateInternal creates for this
 * layout.
 */
public abstract class DialogSelectStepActivateBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutSix;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * The first three arguments go to the base class unchanged; the remaining views are stored once
   * in final fields and are not checked for null here.
   */
  protected DialogSelectStepActivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, ImageView imageFour, ImageView imageOne, ImageView imageThree,
      ImageView imageTwo, LinearLayout layoutFive, LinearLayout layoutFour,
      LinearLayout layoutOne, LinearLayout layoutSix, LinearLayout layoutThree,
      LinearLayout layoutTwo, FrameLayout frameContent, TextView textFive, TextView textFour,
      TextView textOne, TextView textSix, TextView textThree, TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.layoutFive = layoutFive;
    this.layoutFour = layoutFour;
    this.layoutOne = layoutOne;
    this.layoutSix = layoutSix;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.frameContent = frameContent;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @NonNull
  public static DialogSelectStepActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil currently holds as its default, which may be null
    // when none has been set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectStepActivateBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attaching off, the root's layout_ attributes are not turned into
    // LayoutParams until a caller adds it somewhere; the generic result is inferred as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_step_activate, null, false, component);
  }
}
