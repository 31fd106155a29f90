/*
 * Binds the activity_finish_journal layout to typed fields so callers can reach its views without
 * their own lookups. inflate builds the view tree, optionally adds it to a parent, and hands the
 * root to bind. bind finds each required view by id under that root and builds an instance only
 * when all are present, after which the fields never change. If a view is absent, binding stops at
 * the first one missing and throws a NullPointerException naming its resource. finishLayout is not
 * looked up by id: it is the root itself, so it and getRoot() refer to the same RelativeLayout.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityFinishJournalBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; the same object is also stored in finishLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout defaultLayout;

  /**
   * Set from the root cast in bind, not from an id lookup, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final RelativeLayout rvHeader;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMediasiSelesai;

  @NonNull
  public final TextView tvSelamat;

  /**
   * Private, so instances come only from bind, which has already made sure no argument is null; it
   * only stores references.
   */
  private ActivityFinishJournalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnClose, @NonNull Button btnDone, @NonNull Button btnNext,
      @NonNull LinearLayout defaultLayout, @NonNull RelativeLayout finishLayout,
      @NonNull LinearLayout lnBottom, @NonNull RelativeLayout rvHeader, @NonNull TextView tvDesc,
      @NonNull TextView tvMediasiSelesai, @NonNull TextView tvSelamat) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.btnNext = btnNext;
    this.defaultLayout = defaultLayout;
    this.finishLayout = finishLayout;
    this.lnBottom = lnBottom;
    this.rvHeader = rvHeader;
    this.tvDesc = tvDesc;
    this.tvMediasiSelesai = tvMediasiSelesai;
    this.tvSelamat = tvSelamat;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout width and height are not turned into params here.
   */
  @NonNull
  public static ActivityFinishJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; a true flag with a null parent makes
   * parent.addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityFinishJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // without adding the view, so the add below happens once and the call returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_finish_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception comes after the root has
    // already joined parent.
    return bind(root);
  }

  /**
   * Accepts any view tree of this layout, whether inflated here or elsewhere.
   */
  @NonNull
  public static ActivityFinishJournalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id,
    // skipping the return and reaching the throw; success returns from inside.
    missingId: {
      // Lookups run in a fixed order, so with btn_done and tv_desc both absent the error names
      // btn_done, the earlier one.
      id = R.id.btn_close;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.default_layout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      // No lookup: the root itself is used, and this cast throws ClassCastException if rootView is
      // not a RelativeLayout, before any later id is checked.
      RelativeLayout finishLayout = (RelativeLayout) rootView;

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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_mediasi_selesai;
      TextView tvMediasiSelesai = ViewBindings.findChildViewById(rootView, id);
      if (tvMediasiSelesai == null) {
        break missingId;
      }

      id = R.id.tv_selamat;
      TextView tvSelamat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelamat == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so no field of the binding is null.
      return new ActivityFinishJournalBinding((RelativeLayout) rootView, btnClose, btnDone,
          btnNext, defaultLayout, finishLayout, lnBottom, rvHeader, tvDesc, tvMediasiSelesai,
          tvSelamat);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not catch it; a layout lacking a required id fails
    // here at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
