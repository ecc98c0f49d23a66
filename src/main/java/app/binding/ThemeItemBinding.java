/*
 * Binds one theme item from item_theme. bind resolves five child views by id, and the constructor
 * stores them plus two fields that reuse ivTheme and tvTheme. The instance never changes
 * afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;

public final class ThemeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvTheme;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTheme;

  /**
   * Typed as an ImageView; a view of another class under loSelect makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView loSelect;

  @NonNull
  public final TextView tvTheme;

  /** ThemeAdapter's names for ivTheme and tvTheme (the same views). */
  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TextView themeText;

  private ThemeItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvTheme,
      @NonNull ImageView ivSelect, @NonNull ImageView ivTheme, @NonNull ImageView loSelect,
      @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.cvTheme = cvTheme;
    this.ivSelect = ivSelect;
    this.ivTheme = ivTheme;
    this.loSelect = loSelect;
    this.tvTheme = tvTheme;
    // themeImage and ivTheme are one object, so an image set through either shows through both.
    // Neither needs a null check, since bind has already found ivTheme.
    this.themeImage = ivTheme;
    this.themeText = tvTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this overload exists. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvTheme;
      CardView cvTheme = ViewBindings.findChildViewById(rootView, id);
      if (cvTheme == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.loSelect;
      ImageView loSelect = ViewBindings.findChildViewById(rootView, id);
      if (loSelect == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast needs a ConstraintLayout root.
      return new ThemeItemBinding((ConstraintLayout) rootView, cvTheme, ivSelect, ivTheme,
          loSelect, tvTheme);
    }
    // A missing ivTheme, for example, is reported by a name ending in id/ivTheme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
