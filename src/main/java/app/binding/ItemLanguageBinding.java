/*
 * Gives typed access to one row of the language list: container, flag, name, native name,
 * selection mark and a loading frame. inflate creates the row unattached, adds it to the parent if
 * requested, and binds it. bind looks up six ids in order and returns a complete holder or throws
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;

/**
 * Holds the views of item_language, one language row with its flag and selection mark.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loItem;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNativeName;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final FrameLayout loading;

  private ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout loItem,
      @NonNull ImageView imgFlag, @NonNull TextView tvName, @NonNull TextView tvNativeName,
      @NonNull ImageView imgSelect, @NonNull FrameLayout loading) {
    this.rootView = rootView;
    this.loItem = loItem;
    this.imgFlag = imgFlag;
    this.tvName = tvName;
    this.tvNativeName = tvNativeName;
    this.imgSelect = imgSelect;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root rather than the parent, while the parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    // With attachToParent true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // Every lookup that returns null breaks out of this block, leaving id at the value just tried.
    missingId: {
      id = R.id.loItem;
      ConstraintLayout loItem = ViewBindings.findChildViewById(rootView, id);
      if (loItem == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNativeName;
      TextView tvNativeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeName == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reaching this line means all six views were found. The root must be a ConstraintLayout, or
      // the cast throws.
      return new ItemLanguageBinding((ConstraintLayout) rootView, loItem, imgFlag, tvName,
          tvNativeName, imgSelect, loading);
    }
    // For example, if tvNativeName is missing, loItem, imgFlag and tvName were found first, so id
    // is R.id.tvNativeName and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
