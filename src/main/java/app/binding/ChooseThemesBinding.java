/*
 * Holds the root and thirteen child views of the activity_choose_themes layout as typed final
 * fields. Both inflate overloads build the tree and pass its root to bind, which also serves a
 * tree inflated elsewhere. bind resolves each child by id in field order and calls the private
 * constructor only once all thirteen are found, so a returned instance has no null child field.
 * The first missing id instead ends in a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calmezo.fake.call.prank.fakechat.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseThemesBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final RelativeLayout rlApp;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RecyclerView rvTheme;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View vApp;

  @NonNull
  public final View vAppDis;

  @NonNull
  public final View vPhone;

  @NonNull
  public final View vPhoneDis;

  private ChooseThemesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDone,
      @NonNull ImageView ivBack, @NonNull LinearLayout llPage, @NonNull FrameLayout nativeAds,
      @NonNull RelativeLayout rlApp, @NonNull RelativeLayout rlPhone,
      @NonNull RecyclerView rvTheme, @NonNull TextView tvApp, @NonNull TextView tvPhone,
      @NonNull View vApp, @NonNull View vAppDis, @NonNull View vPhone, @NonNull View vPhoneDis) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivBack = ivBack;
    this.llPage = llPage;
    this.nativeAds = nativeAds;
    this.rlApp = rlApp;
    this.rlPhone = rlPhone;
    this.rvTheme = rvTheme;
    this.tvApp = tvApp;
    this.tvPhone = tvPhone;
    this.vApp = vApp;
    this.vAppDis = vAppDis;
    this.vPhone = vPhone;
    this.vPhoneDis = vPhoneDis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root is inflated detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the layout root
    // itself rather than the parent, and bind needs that root; the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_choose_themes, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseThemesBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block, which skips the return and leaves id set to
    // the view that was not found.
    missingId: {
      // Lookups stop at the first miss. With btnDone and ivBack present but llPage absent, id is
      // R.id.llPage at the break, and any later missing views go unreported.
      id = R.id.btnDone;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llPage;
      LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.rlApp;
      RelativeLayout rlApp = ViewBindings.findChildViewById(rootView, id);
      if (rlApp == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rvTheme;
      RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvTheme == null) {
        break missingId;
      }

      id = R.id.tvApp;
      TextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.vApp;
      View vApp = ViewBindings.findChildViewById(rootView, id);
      if (vApp == null) {
        break missingId;
      }

      id = R.id.vAppDis;
      View vAppDis = ViewBindings.findChildViewById(rootView, id);
      if (vAppDis == null) {
        break missingId;
      }

      id = R.id.vPhone;
      View vPhone = ViewBindings.findChildViewById(rootView, id);
      if (vPhone == null) {
        break missingId;
      }

      id = R.id.vPhoneDis;
      View vPhoneDis = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneDis == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it is
      // reached only after all thirteen lookups have passed.
      return new ChooseThemesBinding((ConstraintLayout) rootView, btnDone, ivBack, llPage,
          nativeAds, rlApp, rlPhone, rvTheme, tvApp, tvPhone, vApp, vAppDis, vPhone, vPhoneDis);
    }
    // getResourceName turns the int id into its full package:id/entry name, so the message names
    // the missing view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
