/*
 * Binds a layout whose only required child is one TextView, exposed under two field names that
 * refer to the same object. inflate inflates the layout and passes it to bind, which finds that
 * view by id, casts the root to ConstraintLayout and throws if the view is absent.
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

public final class LayoutItemCallMeAfterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTime;
    // VideoCallMeAfterAdapter's name for tvTime.
    @NonNull
    public final TextView timeText;

    /**
     * tvTime and timeText receive the same argument, so a change made through either field is
     * visible through the other.
     */
    private LayoutItemCallMeAfterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.tvTime = textView;
        this.timeText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutItemCallMeAfterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. If z is true, viewGroup must be non-null, since the
        // addView below does the attaching instead of the inflater.
        View inflate = layoutInflater.inflate(R.layout.layout_item_call_me_after, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutItemCallMeAfterBinding bind(@NonNull View view) {
        // With only one child, no id variable is kept, and the missing-view message always names
        // tvTime.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
        if (textView != null) {
            return new LayoutItemCallMeAfterBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTime)));
    }
}
