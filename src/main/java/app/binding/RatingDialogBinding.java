/*
 * Binds the dialog_rating layout, checks that six views are present, and exposes each one under
 * its ID name. Five of them also get a second field, so titleText and tvTitle, ratingBar and
 * rbRate, stateImage and imgStateRate, rateText and tvRate, and noLaterText and tvNoLater each
 * hold one object, while tvContent has only its ID name. inflate creates the tree and bind
 * resolves the views, raising NullPointerException with the resource name of the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The name the callers use for tvTitle. */
  @NonNull
  public final TextView titleText;

  /** The name the callers use for rbRate. */
  @NonNull
  public final RatingBar ratingBar;

  /** The name the callers use for imgStateRate. */
  @NonNull
  public final ImageView stateImage;

  /** The name the callers use for tvRate. */
  @NonNull
  public final TextView rateText;

  /** The name the callers use for tvNoLater. */
  @NonNull
  public final TextView noLaterText;

  /**
   * The fields named after layout IDs begin here. Each one receives the same constructor argument
   * as its alias, so either name reaches the same view.
   */
  @NonNull
  public final ImageView imgStateRate;

  @NonNull
  public final RatingBar rbRate;

  /**
   * The only view in this dialog with no second name.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoLater;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  private RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgStateRate,
      @NonNull RatingBar rbRate, @NonNull TextView tvContent, @NonNull TextView tvNoLater,
      @NonNull TextView tvRate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    // The aliases are set straight from the arguments, not from other fields, so their position
    // relative to the ID-named assignments does not matter.
    this.titleText = tvTitle;
    this.ratingBar = rbRate;
    this.stateImage = imgStateRate;
    this.rateText = tvRate;
    this.noLaterText = tvNoLater;
    this.imgStateRate = imgStateRate;
    this.rbRate = rbRate;
    this.tvContent = tvContent;
    this.tvNoLater = tvNoLater;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent only supplies layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name. If several views are missing, the first
      // absent one ends the search and is the only one reported.
      id = R.id.imgStateRate;
      ImageView imgStateRate = ViewBindings.findChildViewById(rootView, id);
      if (imgStateRate == null) {
        break missingId;
      }

      id = R.id.rbRate;
      RatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNoLater;
      TextView tvNoLater = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLater == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Here the lookup order matches the constructor's parameter order, so each variable lands in
      // the field with its own ID name.
      return new RatingDialogBinding((ConstraintLayout) rootView, imgStateRate, rbRate, tvContent,
          tvNoLater, tvRate, tvTitle);
    }
    // Reached only through a break. It turns the last ID tried into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
