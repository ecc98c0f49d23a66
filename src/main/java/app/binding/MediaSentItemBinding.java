/*
 * Gives typed access to a sent-message row that has separate views for text, image and record
 * content. Each of the three has its own time text: tvTime, tvTimeImage and tvTimeRecord. inflate
 * creates the row detached, optionally attaches it, and binds it. bind needs all seven ids, so
 * every row holds all three variants. A missing id makes bind throw instead of returning a partial
 * holder.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of media_sent_item, a sent text, image or voice message in the Android-style chat.
 */
public final class MediaSentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView tvTimeImage;

  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView tvTimeRecord;

  /**
   * The three time views are distinct fields, so code that shows the text variant has to set
   * tvTime, and code for the image or record variant has to set tvTimeImage or tvTimeRecord.
   */
  private MediaSentItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText,
      @NonNull TextView tvTime, @NonNull RoundedImageView imageView, @NonNull TextView tvTimeImage,
      @NonNull ConstraintLayout recordLayout, @NonNull TextView durationText,
      @NonNull TextView tvTimeRecord) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.tvTime = tvTime;
    this.imageView = imageView;
    this.tvTimeImage = tvTimeImage;
    this.recordLayout = recordLayout;
    this.durationText = durationText;
    this.tvTimeRecord = tvTimeRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row root; the parent supplies layout params only.
    View root = inflater.inflate(R.layout.media_sent_item, parent, false);
    // Attaching calls addView on parent without a null check, so parent must be given when the
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSentItemBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // The seven ids are checked in constructor order, and the first null result jumps to the
    // throw.
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvTimeImage;
      TextView tvTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeImage == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      ConstraintLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tvTimeRecord;
      TextView tvTimeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRecord == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the row layout.
      return new MediaSentItemBinding((ConstraintLayout) rootView, messageText, tvTime, imageView,
          tvTimeImage, recordLayout, durationText, tvTimeRecord);
    }
    // For example, a row missing recordLayout passes four lookups, then exits with id set to
    // R.id.recordLayout, which becomes the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
