/*
 * Binds the activity_finish_journey layout to typed fields for its buttons, image, text views and
 * containers. inflate creates the tree from the layout, optionally adds it to a parent, and passes
 * the root to bind. bind looks up each required id under the root in a fixed order and builds the
 * binding only if every one is found; otherwise it throws a NullPointerException naming the first
 * missing resource. finishLayout is taken from the root itself rather than by id, so it equals
 * getRoot(). Once built, the binding's fields are final and refer to the views of that one tree.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityFinishJourneyBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, also handed out as finishLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageButton, so the view under btn_close must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnReviewJourney;

  @NonNull
  public final LinearLayout defaultLayout;

  /**
   * Not found by id: bind assigns the root cast to RelativeLayout, so this and rootView are one
   * object.
   */
  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final RelativeLayout rvHeader;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMediasiSelesai;

  /**
   * Private; only bind calls it, after checking that each view exists, so every stored reference
   * is non-null.
   */
  private ActivityFinishJourneyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnNext, @NonNull Button btnReviewJourney,
      @NonNull LinearLayout defaultLayout, @NonNull RelativeLayout finishLayout,
      @NonNull ImageView imgFinish, @NonNull LinearLayout lnBottom, @NonNull RelativeLayout rvHeader,
      @NonNull TextView tvDetail, @NonNull TextView tvMediasiSelesai) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnReviewJourney = btnReviewJourney;
    this.defaultLayout = defaultLayout;
    this.finishLayout = finishLayout;
    this.imgFinish = imgFinish;
    this.lnBottom = lnBottom;
    this.rvHeader = rvHeader;
    this.tvDetail = tvDetail;
    this.tvMediasiSelesai = tvMediasiSelesai;
  }

  /**
   * Returns the RelativeLayout root without a cast, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; no parent means no layout params are
   * built for the root at this point.
   */
  @NonNull
  public static ActivityFinishJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityFinishJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater uses the parent only for layout
    // params and returns the layout root, which is then added once below.
    View root = inflater.inflate(R.layout.activity_finish_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the add, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Works on any tree of this layout; rootView must be a RelativeLayout for the finishLayout cast
   * and the final construction.
   */
  @NonNull
  public static ActivityFinishJourneyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id left at the missing view, jumping past
    // the return to the throw.
    missingId: {
      // Order matters for the message: if img_finish and tv_detail are both absent, img_finish is
      // reported because it is checked first.
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_review_journey;
      Button btnReviewJourney = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewJourney == null) {
        break missingId;
      }

      id = R.id.default_layout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      // The root itself, cast without a lookup; a root that is not a RelativeLayout throws
      // ClassCastException here, before img_finish is checked.
      RelativeLayout finishLayout = (RelativeLayout) rootView;

      id = R.id.img_finish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.ln_bottom;
      LinearLayout lnBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.rv_header;
      RelativeLayout rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_mediasi_selesai;
      TextView tvMediasiSelesai = ViewBindings.findChildViewById(rootView, id);
      if (tvMediasiSelesai == null) {
        break missingId;
      }

      // Only reached with all nine looked-up views present.
      return new ActivityFinishJourneyBinding((RelativeLayout) rootView, btnClose, btnNext,
          btnReviewJourney, defaultLayout, finishLayout, imgFinish, lnBottom, rvHeader, tvDetail,
          tvMediasiSelesai);
    }
    // Converts the numeric id into its full resource name for the message; an id unknown to these
    // resources makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing a required id fails at bind time rather than later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
