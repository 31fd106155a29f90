/*
 * Binds the fragment_history_assessment layout, rooted at a RelativeLayout, to typed fields.
 * inflate creates the view tree and hands it to bind, which checks each required id in order and
 * stops at the first one missing. One child is an included layout: bind finds that include's root
 * view and wraps it in a nested CustomProgressBarBinding, so the included views are bound in the
 * same pass.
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

public final class FragmentHistoryAssessmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final Button btnUlang;

  /**
   * Holds a nested binding rather than a plain view; the views inside the included layout are
   * reached through its fields.
   */
  @NonNull
  public final CustomProgressBarBinding includeProgress;

  @NonNull
  public final LinearLayout lnAssessment;

  @NonNull
  public final RecyclerView recycleAssessment;

  @NonNull
  public final RelativeLayout rvNoData;

  @NonNull
  public final TextView tvMessage;

  private FragmentHistoryAssessmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTest, @NonNull Button btnUlang,
      @NonNull CustomProgressBarBinding includeProgress, @NonNull LinearLayout lnAssessment,
      @NonNull RecyclerView recycleAssessment, @NonNull RelativeLayout rvNoData,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.btnUlang = btnUlang;
    this.includeProgress = includeProgress;
    this.lnAssessment = lnAssessment;
    this.recycleAssessment = recycleAssessment;
    this.rvNoData = rvNoData;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true it is added to parent afterwards, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_history_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryAssessmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_test;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.btn_ulang;
      Button btnUlang = ViewBindings.findChildViewById(rootView, id);
      if (btnUlang == null) {
        break missingId;
      }

      id = R.id.include_progress;
      // The include's root is fetched as a plain View because its concrete type comes from the
      // included layout, not from this class.
      View includeProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeProgress == null) {
        break missingId;
      }
      // Exceptions from this call are not caught here and go straight to the caller, bypassing the
      // missingId path and its message.
      CustomProgressBarBinding binding_includeProgress = CustomProgressBarBinding.bind(includeProgress);

      // Lookups resume only after the nested bind returns, so a missing ln_assessment is detected
      // only once the included layout has bound.
      id = R.id.ln_assessment;
      LinearLayout lnAssessment = ViewBindings.findChildViewById(rootView, id);
      if (lnAssessment == null) {
        break missingId;
      }

      id = R.id.recycle_assessment;
      RecyclerView recycleAssessment = ViewBindings.findChildViewById(rootView, id);
      if (recycleAssessment == null) {
        break missingId;
      }

      id = R.id.rv_no_data;
      RelativeLayout rvNoData = ViewBindings.findChildViewById(rootView, id);
      if (rvNoData == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw include view; the root cast needs the layout's top
      // element to be a RelativeLayout.
      return new FragmentHistoryAssessmentBinding((RelativeLayout) rootView, btnTest, btnUlang,
          binding_includeProgress, lnAssessment, recycleAssessment, rvNoData, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
