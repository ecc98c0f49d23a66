/*
 * Binds the fragment_history layout: inflate creates the view, and bind resolves six required
 * children in a fixed order, throwing with the resource name of the first one absent. The view at
 * item_history is wrapped in its own ItemHistoryBinding before the other lookups. clearButton and
 * historyList are second names for ivDelete and recyclerView. Only the three-argument inflate
 * exists, so callers pass a parent or an explicit null along with the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;

public final class FragmentHistoryBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /** The name the callers use for ivDelete. */
  @NonNull
  public final ImageView clearButton;

  /** The name the callers use for recyclerView. */
  @NonNull
  public final RecyclerView historyList;

  /**
   * Nested binding for the item_history include, built from the view found there rather than from
   * a fresh inflate.
   */
  @NonNull
  public final ItemHistoryBinding itemHistory;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ConstraintLayout loSample;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHistoryBinding itemHistory, @NonNull ImageView ivDelete,
      @NonNull ConstraintLayout loSample, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    // Both pairs of names are set from the same constructor argument, so clearButton is ivDelete
    // and historyList is recyclerView.
    this.clearButton = ivDelete;
    this.historyList = recyclerView;
    this.itemHistory = itemHistory;
    this.ivDelete = ivDelete;
    this.loSample = loSample;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // A true attachToParent calls addView on parent, so parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // A break out of the label leaves id holding the lookup that failed; for example, a layout
    // without tvTitle reaches the throw with id set to R.id.tvTitle.
    missingId: {
      id = R.id.item_history;
      View itemHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemHistory == null) {
        break missingId;
      }
      ItemHistoryBinding binding_itemHistory = ItemHistoryBinding.bind(itemHistory);

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.loSample;
      ConstraintLayout loSample = ViewBindings.findChildViewById(rootView, id);
      if (loSample == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, binding_itemHistory, ivDelete,
          loSample, recyclerView, tvContent, tvTitle);
    }
    // getResourceName gives the package:type/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
