/*
 * Holds typed references to the views of the activity_detail_journey layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up fifteen child views by id in a fixed order and stops at the first one that
 * is absent, throwing an exception that names that id. The private constructor runs only when
 * every lookup succeeds, so each public field is non-null once an instance exists. All fields are
 * final and no other state is kept.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

public final class ActivityDetailJourneyBinding implements ViewBinding {
  /**
   * Same object that was passed to bind. The cast in bind assumes the layout's root is a
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnBatal;

  @NonNull
  public final Button btnMulai;

  @NonNull
  public final ImageView ivJurnal;

  @NonNull
  public final LinearLayout lnSticky;

  @NonNull
  public final CircleImageView ppCreator;

  @NonNull
  public final RecyclerView recycleManfaat;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvMotivation;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvProgram;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTujuan;

  /**
   * Private, so instances come only from bind after each reference has passed its null check. It
   * stores the arguments as given and checks nothing itself.
   */
  private ActivityDetailJourneyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnBatal, @NonNull Button btnMulai,
      @NonNull ImageView ivJurnal, @NonNull LinearLayout lnSticky,
      @NonNull CircleImageView ppCreator, @NonNull RecyclerView recycleManfaat,
      @NonNull TextView tvCreator, @NonNull TextView tvGoal, @NonNull TextView tvMotivation,
      @NonNull TextView tvPage, @NonNull TextView tvProgram, @NonNull TextView tvRole,
      @NonNull TextView tvTitle, @NonNull TextView tvTujuan) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBatal = btnBatal;
    this.btnMulai = btnMulai;
    this.ivJurnal = ivJurnal;
    this.lnSticky = lnSticky;
    this.ppCreator = ppCreator;
    this.recycleManfaat = recycleManfaat;
    this.tvCreator = tvCreator;
    this.tvGoal = tvGoal;
    this.tvMotivation = tvMotivation;
    this.tvPage = tvPage;
    this.tvProgram = tvProgram;
    this.tvRole = tvRole;
    this.tvTitle = tvTitle;
    this.tvTujuan = tvTujuan;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout_ attributes stay unresolved until it is attached somewhere else.
   */
  @NonNull
  public static ActivityDetailJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root.
    // Attaching is always false here and is done separately below. That way the call returns the
    // inflated root itself rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_detail_journey, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailJourneyBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    // Each step assigns id before searching, so when a break leaves the block, id still holds the
    // id that failed. If several views are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_batal;
      Button btnBatal = ViewBindings.findChildViewById(rootView, id);
      if (btnBatal == null) {
        break missingId;
      }

      id = R.id.btn_mulai;
      Button btnMulai = ViewBindings.findChildViewById(rootView, id);
      if (btnMulai == null) {
        break missingId;
      }

      id = R.id.iv_jurnal;
      ImageView ivJurnal = ViewBindings.findChildViewById(rootView, id);
      if (ivJurnal == null) {
        break missingId;
      }

      id = R.id.ln_sticky;
      LinearLayout lnSticky = ViewBindings.findChildViewById(rootView, id);
      if (lnSticky == null) {
        break missingId;
      }

      id = R.id.pp_creator;
      CircleImageView ppCreator = ViewBindings.findChildViewById(rootView, id);
      if (ppCreator == null) {
        break missingId;
      }

      id = R.id.recycle_manfaat;
      RecyclerView recycleManfaat = ViewBindings.findChildViewById(rootView, id);
      if (recycleManfaat == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_motivation;
      TextView tvMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivation == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_program;
      TextView tvProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvProgram == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tujuan;
      TextView tvTujuan = ViewBindings.findChildViewById(rootView, id);
      if (tvTujuan == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null.
      return new ActivityDetailJourneyBinding((LinearLayout) rootView, btnBack, btnBatal, btnMulai,
          ivJurnal, lnSticky, ppCreator, recycleManfaat, tvCreator, tvGoal, tvMotivation, tvPage,
          tvProgram, tvRole, tvTitle, tvTujuan);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
