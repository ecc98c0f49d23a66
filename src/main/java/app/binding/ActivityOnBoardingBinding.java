/*
 * Gives typed access to the six views of the onboarding screen, resolved once by bind and kept in
 * final fields. Both inflate overloads delegate to bind, which checks the ids in declaration order
 * and throws on the first absent one, so a returned binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmezo.fake.call.prank.fakechat.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Holds the views of activity_on_boarding: the page pager, its dots, the texts and the Next button.
 */
public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds viewPager and pagerIndicator independently and links nothing, so the caller must
   * give the pager an adapter and connect the indicator to it before any pages or dots show.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final DotsIndicator pagerIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  /**
   * Named NextBtn exactly as its id R.id.NextBtn; typed AppCompatTextView, so it takes text and
   * click listeners like any TextView.
   */
  @NonNull
  public final AppCompatTextView NextBtn;

  /**
   * A FrameLayout that bind only locates; nothing is added to it here, so it stays empty until a
   * caller fills it.
   */
  @NonNull
  public final FrameLayout nativeAds;

  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull DotsIndicator pagerIndicator,
      @NonNull TextView tvTitle, @NonNull TextView tvDescription,
      @NonNull AppCompatTextView NextBtn, @NonNull FrameLayout nativeAds) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.pagerIndicator = pagerIndicator;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.NextBtn = NextBtn;
    this.nativeAds = nativeAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams and the inflater never attaches; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // id always holds the last id tried, so after a break it names the first view absent in the
    // order viewPager, pagerIndicator, tvTitle, tvDescription, NextBtn, nativeAds.
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      DotsIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.NextBtn;
      AppCompatTextView NextBtn = ViewBindings.findChildViewById(rootView, id);
      if (NextBtn == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, viewPager, pagerIndicator,
          tvTitle, tvDescription, NextBtn, nativeAds);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
