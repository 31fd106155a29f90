/*
 * Binds the activity_layanan2 layout's back and next controls, two option containers with matching
 * radio buttons, a main container and a title to typed fields. Inflation through either inflate
 * method ends in bind. bind checks eight ids in order, returns the binding when all are found, and
 * otherwise throws with the first absent id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityLayanan2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout lnKonselor;

  @NonNull
  public final LinearLayout lnPsikolog;

  /**
   * A descendant found by the id mainLayout, not the root itself; the root is kept separately in
   * rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The radio buttons are bound separately from lnKonselor and lnPsikolog; this class does nothing
   * to keep them in step or mutually exclusive.
   */
  @NonNull
  public final RadioButton rbKonselor;

  @NonNull
  public final RadioButton rbPsikolog;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private ActivityLayanan2Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
      @NonNull Button btnNext, @NonNull LinearLayout lnKonselor, @NonNull LinearLayout lnPsikolog,
      @NonNull LinearLayout mainLayout, @NonNull RadioButton rbKonselor,
      @NonNull RadioButton rbPsikolog, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.lnKonselor = lnKonselor;
    this.lnPsikolog = lnPsikolog;
    this.mainLayout = mainLayout;
    this.rbKonselor = rbKonselor;
    this.rbPsikolog = rbPsikolog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayanan2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayanan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_layanan2, parent, false);
    // Attaching happens here rather than in the inflater, so the same bind call runs whether or
    // not the root was added; a null parent with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayanan2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up.
    int id;
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ln_konselor;
      LinearLayout lnKonselor = ViewBindings.findChildViewById(rootView, id);
      if (lnKonselor == null) {
        break missingId;
      }

      id = R.id.ln_psikolog;
      LinearLayout lnPsikolog = ViewBindings.findChildViewById(rootView, id);
      if (lnPsikolog == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rb_konselor;
      RadioButton rbKonselor = ViewBindings.findChildViewById(rootView, id);
      if (rbKonselor == null) {
        break missingId;
      }

      id = R.id.rb_psikolog;
      RadioButton rbPsikolog = ViewBindings.findChildViewById(rootView, id);
      if (rbPsikolog == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLayanan2Binding((LinearLayout) rootView, btnBack, btnNext, lnKonselor,
          lnPsikolog, mainLayout, rbKonselor, rbPsikolog, tvTitle);
    }
    // Example: with rb_psikolog absent, the lookups for btn_back through rb_konselor succeed, id
    // is left at R.id.rb_psikolog, and the thrown message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
