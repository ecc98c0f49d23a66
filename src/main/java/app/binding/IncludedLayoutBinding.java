/*
 * Wraps an already inflated view so that getRoot returns it as given. bind does no id lookup and
 * no cast, so, unlike the other bindings here, it never throws for a missing child.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of the layout that PermissionGuideBinding includes at index 2. The include binds
 * no views by id, so bind only keeps the root.
 */
public final class IncludedLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludedLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLayoutBinding bind(@NonNull View rootView) {
    // Any View is accepted as is, because only the root is stored.
    return new IncludedLayoutBinding(rootView);
  }
}
