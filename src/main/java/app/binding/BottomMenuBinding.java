/*
 * Holds typed references to the views of a bottom menu, built only through the static bind method
 * from a root view that is already inflated. bind looks up each required child by ID in a fixed
 * order. It throws a NullPointerException naming the first ID it cannot find; if all are found, it
 * passes them to the private constructor. The constructor stores each image and text view twice,
 * once under its ID name and once under a home/history/setting alias, so the two fields of a pair
 * are the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;

public final class BottomMenuBinding implements ViewBinding {
  /**
   * Root passed to bind; clMain is assigned the same object, so getRoot() and clMain refer to one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** The name the callers use for ivHome. */
  @NonNull
  public final ImageView homeIcon;

  /** The name the callers use for tvHome. */
  @NonNull
  public final TextView homeLabel;

  /** The name the callers use for ivHistory. */
  @NonNull
  public final ImageView historyIcon;

  /** The name the callers use for tvHistory. */
  @NonNull
  public final TextView historyLabel;

  /** The name the callers use for ivSettings. */
  @NonNull
  public final ImageView settingIcon;

  /** The name the callers use for tvSetting. */
  @NonNull
  public final TextView settingLabel;

  @NonNull
  public final View btnHistory;

  @NonNull
  public final View btnHome;

  @NonNull
  public final View btnSetting;

  /**
   * Not found by ID: bind sets it to the root view itself.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final View lineBottomMenu;

  @NonNull
  public final View shadowGuide1;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvSetting;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private BottomMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View btnHistory,
      @NonNull View btnHome, @NonNull View btnSetting, @NonNull ConstraintLayout clMain,
      @NonNull ImageView ivHistory, @NonNull ImageView ivHome, @NonNull ImageView ivSettings,
      @NonNull View lineBottomMenu, @NonNull View shadowGuide1, @NonNull TextView tvHistory,
      @NonNull TextView tvHome, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    // Each alias shares its view with the ID-named field assigned below. For example, homeIcon and
    // ivHome are one ImageView, so a change through either name shows on the same view.
    this.homeIcon = ivHome;
    this.homeLabel = tvHome;
    this.historyIcon = ivHistory;
    this.historyLabel = tvHistory;
    this.settingIcon = ivSettings;
    this.settingLabel = tvSetting;
    this.btnHistory = btnHistory;
    this.btnHome = btnHome;
    this.btnSetting = btnSetting;
    this.clMain = clMain;
    this.ivHistory = ivHistory;
    this.ivHome = ivHome;
    this.ivSettings = ivSettings;
    this.lineBottomMenu = lineBottomMenu;
    this.shadowGuide1 = shadowGuide1;
    this.tvHistory = tvHistory;
    this.tvHome = tvHome;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate here, so the caller passes a view inflated elsewhere. It must be a
   * ConstraintLayout that holds every required ID.
   */
  @NonNull
  public static BottomMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break exits with id still set to the ID just tried. Example: if ivHome and tvHome are both
    // absent, ivHome is checked first and is the one reported.
    missingId: {
      id = R.id.btnHistory;
      View btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnHome;
      View btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      View btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after the
      // three btn lookups pass.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.line_bottom_menu;
      View lineBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomMenu == null) {
        break missingId;
      }

      id = R.id.shadowGuide1;
      View shadowGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowGuide1 == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new BottomMenuBinding((ConstraintLayout) rootView, btnHistory, btnHome, btnSetting,
          clMain, ivHistory, ivHome, ivSettings, lineBottomMenu, shadowGuide1, tvHistory, tvHome,
          tvSetting);
    }
    // getResourceName turns that ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
