/*
 * Gives typed, non-null access to the views of the activity_main2 layout. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id in a fixed order, then
 * either constructs the binding or throws naming the first id it did not find. The root itself
 * fills both rootView and constraint, and viewPager and vpMain hold the same ViewPager2. The
 * included guide_menu view is wrapped in its own BottomMenuBinding, and every field is final and
 * set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmezo.fake.call.prank.fakechat.R;
import com.calmezo.fake.call.prank.fakechat.utils.NTDOtherBottomMenu;

public final class ActivityMain2Binding implements ViewBinding {

  /**
   * Root of the inflated layout; getRoot returns it, and it is the same object as constraint.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** The name the callers use for vpMain. */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final NTDOtherBottomMenu bottomMenu;

  /**
   * Not found by id: bind casts the root view itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout guideBottomMenu;

  /**
   * Binding for the included bottom-menu layout, built by BottomMenuBinding.bind from the view
   * found at R.id.guide_menu.
   */
  @NonNull
  public final BottomMenuBinding guideMenu;

  /**
   * Raw view found at R.id.include; unlike guideMenu, it is not wrapped in a nested binding.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ConstraintLayout layoutBottomMenu;

  @NonNull
  public final LinearLayout loBanner;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvGuideHome1;

  @NonNull
  public final TextView tvGuideHome2;

  @NonNull
  public final ViewPager2 vpMain;

  private ActivityMain2Binding(@NonNull ConstraintLayout rootView,
      @NonNull NTDOtherBottomMenu bottomMenu, @NonNull ConstraintLayout constraint,
      @NonNull View divider, @NonNull ConstraintLayout guideBottomMenu,
      @NonNull BottomMenuBinding guideMenu, @NonNull View include,
      @NonNull ConstraintLayout layoutBottomMenu, @NonNull LinearLayout loBanner,
      @NonNull RelativeLayout rlBanner, @NonNull TextView tvGuideHome1,
      @NonNull TextView tvGuideHome2, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    // Both viewPager and vpMain receive the vpMain argument, so the two fields always refer to one
    // ViewPager2.
    this.viewPager = vpMain;
    this.bottomMenu = bottomMenu;
    this.constraint = constraint;
    this.divider = divider;
    this.guideBottomMenu = guideBottomMenu;
    this.guideMenu = guideMenu;
    this.include = include;
    this.layoutBottomMenu = layoutBottomMenu;
    this.loBanner = loBanner;
    this.rlBanner = rlBanner;
    this.tvGuideHome1 = tvGuideHome1;
    this.tvGuideHome2 = tvGuideHome2;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent type
    // without adding the view; the add happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the failed id. For
    // example, if bottom_menu is found but divider is not, the throw sees R.id.divider.
    missingId: {
      id = R.id.bottom_menu;
      NTDOtherBottomMenu bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken directly. A
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guide_bottom_menu;
      ConstraintLayout guideBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (guideBottomMenu == null) {
        break missingId;
      }

      id = R.id.guide_menu;
      View guideMenu = ViewBindings.findChildViewById(rootView, id);
      if (guideMenu == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups run, so it is built even if a
      // later id turns out to be missing.
      BottomMenuBinding binding_guideMenu = BottomMenuBinding.bind(guideMenu);

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.layoutBottomMenu;
      ConstraintLayout layoutBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMenu == null) {
        break missingId;
      }

      id = R.id.loBanner;
      LinearLayout loBanner = ViewBindings.findChildViewById(rootView, id);
      if (loBanner == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tvGuideHome1;
      TextView tvGuideHome1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHome1 == null) {
        break missingId;
      }

      id = R.id.tvGuideHome2;
      TextView tvGuideHome2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHome2 == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new ActivityMain2Binding((ConstraintLayout) rootView, bottomMenu, constraint, divider,
          guideBottomMenu, binding_guideMenu, include, layoutBottomMenu, loBanner, rlBanner,
          tvGuideHome1, tvGuideHome2, vpMain);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/vp_main rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
