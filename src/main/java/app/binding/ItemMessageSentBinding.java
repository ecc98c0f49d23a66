/*
 * Binds the seven child views of the item_message_sent layout to public final fields: two
 * ConstraintLayouts, an AppCompatImageView, two RoundedImageViews and two TextViews. Only the
 * three-argument inflate is offered, so every caller must pass a parent and an attach flag. bind
 * checks every view by ID before it builds the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMessageSentBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ctlRecord;

    @NonNull
    public final AppCompatImageView ivActionRecord;

    /**
     * ivProfileReceived and ivSent are both RoundedImageView, so the layout must use that class
     * under both IDs or the cast in bind fails.
     */
    @NonNull
    public final RoundedImageView ivProfileReceived;

    @NonNull
    public final RoundedImageView ivSent;

    @NonNull
    public final ConstraintLayout loChat;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvMessage;

    /**
     * Called only from bind after all seven lookups have succeeded; it stores each reference as
     * passed.
     */
    private ItemMessageSentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ctlRecord, @NonNull AppCompatImageView ivActionRecord,
            @NonNull RoundedImageView ivProfileReceived, @NonNull RoundedImageView ivSent,
            @NonNull ConstraintLayout loChat, @NonNull TextView tvDuration,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.ctlRecord = ctlRecord;
        this.ivActionRecord = ivActionRecord;
        this.ivProfileReceived = ivProfileReceived;
        this.ivSent = ivSent;
        this.loChat = loChat;
        this.tvDuration = tvDuration;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the root take its layout params from the
        // parent without being added to it. Adding happens only below, and attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_message_sent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageSentBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing one is reported by its ID.
        int id;
        // Each lookup sets id first, so a break from any of the seven checks leaves id holding the
        // missing view's ID for the message below.
        missingId: {
            id = R.id.ctlRecord;
            ConstraintLayout ctlRecord = ViewBindings.findChildViewById(rootView, id);
            if (ctlRecord == null) {
                break missingId;
            }

            id = R.id.ivActionRecord;
            AppCompatImageView ivActionRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivActionRecord == null) {
                break missingId;
            }

            id = R.id.ivProfileReceived;
            RoundedImageView ivProfileReceived = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileReceived == null) {
                break missingId;
            }

            id = R.id.ivSent;
            RoundedImageView ivSent = ViewBindings.findChildViewById(rootView, id);
            if (ivSent == null) {
                break missingId;
            }

            id = R.id.loChat;
            ConstraintLayout loChat = ViewBindings.findChildViewById(rootView, id);
            if (loChat == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // Reached only when all seven views were found.
            return new ItemMessageSentBinding((ConstraintLayout) rootView, ctlRecord,
                    ivActionRecord, ivProfileReceived, ivSent, loChat, tvDuration, tvMessage);
        }
        // The message carries the full resource name, for example one ending in id/tvDuration when
        // only the duration label is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
