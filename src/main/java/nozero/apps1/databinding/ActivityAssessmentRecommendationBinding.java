/*
 * Binds the ten views of the activity_assessment_recommendation layout to typed public fields.
 * inflate creates the view tree and calls bind. bind checks each id in field order and either
 * returns a binding holding all ten views or throws a NullPointerException naming the first id it
 * could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Holds direct view references only; the class sets no listeners, adapters or text and leaves all
 * of that to the caller.
 */
public final class ActivityAssessmentRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnBundling;

  @NonNull
  public final Button btnPaket;

  /**
   * Declared as a LinearLayout, not a Button, so only View and LinearLayout methods apply to it.
   */
  @NonNull
  public final LinearLayout btnUlang;

  @NonNull
  public final LinearLayout lnAllPaket;

  @NonNull
  public final LinearLayout lnBundling;

  @NonNull
  public final LinearLayout lnUnder;

  /**
   * Handed over exactly as it was found; nothing here sets its adapter.
   */
  @NonNull
  public final RecyclerView recyclePaket;

  @NonNull
  public final TextView tvBundling;

  @NonNull
  public final TextView tvUnder;

  private ActivityAssessmentRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnBundling, @NonNull Button btnPaket,
      @NonNull LinearLayout btnUlang, @NonNull LinearLayout lnAllPaket,
      @NonNull LinearLayout lnBundling, @NonNull LinearLayout lnUnder,
      @NonNull RecyclerView recyclePaket, @NonNull TextView tvBundling, @NonNull TextView tvUnder) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBundling = btnBundling;
    this.btnPaket = btnPaket;
    this.btnUlang = btnUlang;
    this.lnAllPaket = lnAllPaket;
    this.lnBundling = lnBundling;
    this.lnUnder = lnUnder;
    this.recyclePaket = recyclePaket;
    this.tvBundling = tvBundling;
    this.tvUnder = tvUnder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, inflate would return the parent, so bind would
    // get the wrong root. The parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_assessment_recommendation, parent, false);
    // Attaching is done by hand after inflating; passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must come from this layout and have a LinearLayout at the top, or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static ActivityAssessmentRecommendationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps to the lines after the block, with id holding the lookup that failed. For
    // example, if ln_under is missing, the first six views were found and the exception names
    // ln_under.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bundling;
      Button btnBundling = ViewBindings.findChildViewById(rootView, id);
      if (btnBundling == null) {
        break missingId;
      }

      id = R.id.btn_paket;
      Button btnPaket = ViewBindings.findChildViewById(rootView, id);
      if (btnPaket == null) {
        break missingId;
      }

      id = R.id.btn_ulang;
      LinearLayout btnUlang = ViewBindings.findChildViewById(rootView, id);
      if (btnUlang == null) {
        break missingId;
      }

      id = R.id.ln_all_paket;
      LinearLayout lnAllPaket = ViewBindings.findChildViewById(rootView, id);
      if (lnAllPaket == null) {
        break missingId;
      }

      id = R.id.ln_bundling;
      LinearLayout lnBundling = ViewBindings.findChildViewById(rootView, id);
      if (lnBundling == null) {
        break missingId;
      }

      id = R.id.ln_under;
      LinearLayout lnUnder = ViewBindings.findChildViewById(rootView, id);
      if (lnUnder == null) {
        break missingId;
      }

      id = R.id.recycle_paket;
      RecyclerView recyclePaket = ViewBindings.findChildViewById(rootView, id);
      if (recyclePaket == null) {
        break missingId;
      }

      id = R.id.tv_bundling;
      TextView tvBundling = ViewBindings.findChildViewById(rootView, id);
      if (tvBundling == null) {
        break missingId;
      }

      id = R.id.tv_under;
      TextView tvUnder = ViewBindings.findChildViewById(rootView, id);
      if (tvUnder == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ActivityAssessmentRecommendationBinding((LinearLayout) rootView, btnBack,
          btnBundling, btnPaket, btnUlang, lnAllPaket, lnBundling, lnUnder, recyclePaket,
          tvBundling, tvUnder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
