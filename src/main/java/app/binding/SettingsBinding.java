/*
 * Gives typed access to the settings screen's rows: auto call end with its time text, language
 * with its current-value text, and share, rate and privacy policy. The one-argument inflate
 * delegates with no parent. The full inflate builds the tree detached, attaches it on request, and
 * calls bind. bind requires all seven ids and throws on the first absent one, so callers can set
 * listeners on every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;

/**
 * Holds the views of settings, the Settings tab.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemAutoCallEnd;

  @NonNull
  public final TextView tvAutoCallTime;

  @NonNull
  public final ConstraintLayout itemLanguage;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clRate;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  private SettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemAutoCallEnd, @NonNull TextView tvAutoCallTime,
      @NonNull ConstraintLayout itemLanguage, @NonNull TextView tvLanguage,
      @NonNull ConstraintLayout clShare, @NonNull ConstraintLayout clRate,
      @NonNull ConstraintLayout clPrivacyPolicy) {
    this.rootView = rootView;
    this.itemAutoCallEnd = itemAutoCallEnd;
    this.tvAutoCallTime = tvAutoCallTime;
    this.itemLanguage = itemLanguage;
    this.tvLanguage = tvLanguage;
    this.clShare = clShare;
    this.clRate = clRate;
    this.clPrivacyPolicy = clPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params come from its own declaration only, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the settings root rather than the parent, which keeps the ConstraintLayout
    // cast in bind valid.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // The ids are tried in field order. A null result exits here, skipping the constructor, with
    // id naming that row or text.
    missingId: {
      id = R.id.itemAutoCallEnd;
      ConstraintLayout itemAutoCallEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemAutoCallEnd == null) {
        break missingId;
      }

      id = R.id.tvAutoCallTime;
      TextView tvAutoCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCallTime == null) {
        break missingId;
      }

      id = R.id.itemLanguage;
      ConstraintLayout itemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.clShare;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.clRate;
      ConstraintLayout clRate = ViewBindings.findChildViewById(rootView, id);
      if (clRate == null) {
        break missingId;
      }

      id = R.id.clPrivacyPolicy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      // All seven views are non-null here. The root itself is cast, so the settings layout must
      // start with a ConstraintLayout.
      return new SettingsBinding((ConstraintLayout) rootView, itemAutoCallEnd, tvAutoCallTime,
          itemLanguage, tvLanguage, clShare, clRate, clPrivacyPolicy);
    }
    // For example, if clRate is missing, the five earlier lookups succeed and id is R.id.clRate,
    // so the exception names clRate even if clPrivacyPolicy is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
