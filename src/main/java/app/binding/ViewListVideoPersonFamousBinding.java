/*
 * Binds the back image, ad frame and RecyclerView of the activity_view_list_video_person_famous
 * layout to public final fields. It also exposes the image and the list a second time under other
 * names. inflate builds the layout and hands its root to bind, which finds the three views by ID
 * and fails with an exception naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;

public final class ViewListVideoPersonFamousBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FrameLayout nativeAds;

    @NonNull
    public final RecyclerView recyclerView;

    /** The names the list screen reads for ivBack and recyclerView. */
    @NonNull
    public final ImageView imgBack;

    /**
     * The same object as recyclerView, so an adapter or layout manager set through either name is
     * seen through both.
     */
    @NonNull
    public final RecyclerView rcvVideo;

    /**
     * Takes only three views. imgBack and rcvVideo are filled from the ivBack and recyclerView
     * arguments, not from separate lookups, so they can never refer to different views.
     */
    private ViewListVideoPersonFamousBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack, @NonNull FrameLayout nativeAds,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.nativeAds = nativeAds;
        this.recyclerView = recyclerView;
        this.imgBack = ivBack;
        this.rcvVideo = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewListVideoPersonFamousBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewListVideoPersonFamousBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and the addView below does the attaching, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_view_list_video_person_famous, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewListVideoPersonFamousBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing one is reported by its ID.
        int id;
        // id is set before each of the three lookups, so a break leaves the failing ID in id for
        // the message below.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.nativeAds;
            FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
            if (nativeAds == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ViewListVideoPersonFamousBinding((ConstraintLayout) rootView, ivBack,
                    nativeAds, recyclerView);
        }
        // For example, if only the list is absent, the message ends in id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
