/*
 * Exposes the views of the activity_detail_journal layout as typed public fields, taken from a
 * root that must be a ConstraintLayout. Both inflate overloads lead to bind, which resolves
 * fourteen required children in a fixed order and only then constructs the binding, so an instance
 * never holds a null field. A missing child ends bind at that point with a NullPointerException
 * naming the resource, and children later in the order are not checked.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import nozero.apps1.R;

public final class ActivityDetailJournalBinding implements ViewBinding {
  /**
   * Root view of the inflated layout. getRoot returns it, and every other field is one of its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnMulai;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id and checks only that it
   * is present.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivJournal;

  @NonNull
  public final LinearLayout lnProgress;

  @NonNull
  public final LinearProgressIndicator pbJournal;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvMotivation;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleGoal;

  @NonNull
  public final TextView tvTitleMotivation;

  @NonNull
  public final CardView viewBottom;

  private ActivityDetailJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnMulai, @NonNull View divider,
      @NonNull ImageView ivJournal, @NonNull LinearLayout lnProgress,
      @NonNull LinearProgressIndicator pbJournal, @NonNull TextView tvGoal,
      @NonNull TextView tvMotivation, @NonNull TextView tvPage, @NonNull TextView tvPb,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleGoal, @NonNull TextView tvTitleMotivation,
      @NonNull CardView viewBottom) {
    // Keeps the order of bind's arguments. Since bind checks each one for null first, the fields'
    // @NonNull annotations hold.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMulai = btnMulai;
    this.divider = divider;
    this.ivJournal = ivJournal;
    this.lnProgress = lnProgress;
    this.pbJournal = pbJournal;
    this.tvGoal = tvGoal;
    this.tvMotivation = tvMotivation;
    this.tvPage = tvPage;
    this.tvPb = tvPb;
    this.tvTitle = tvTitle;
    this.tvTitleGoal = tvTitleGoal;
    this.tvTitleMotivation = tvTitleMotivation;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching happens next through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id makes this call throw, so inflate either returns a complete
    // binding or none.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailJournalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block runs straight through to the return when all fourteen views exist. A break skips
    // the rest, so the code after the block sees the failing id.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_mulai;
      Button btnMulai = ViewBindings.findChildViewById(rootView, id);
      if (btnMulai == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_journal;
      ImageView ivJournal = ViewBindings.findChildViewById(rootView, id);
      if (ivJournal == null) {
        break missingId;
      }

      id = R.id.ln_progress;
      LinearLayout lnProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnProgress == null) {
        break missingId;
      }

      id = R.id.pb_journal;
      // Each lookup's return type is inferred from its variable. A view found under this id but of
      // another class therefore fails here with ClassCastException instead of the missing-view
      // message.
      LinearProgressIndicator pbJournal = ViewBindings.findChildViewById(rootView, id);
      if (pbJournal == null) {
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

      id = R.id.tv_pb;
      TextView tvPb = ViewBindings.findChildViewById(rootView, id);
      if (tvPb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_goal;
      TextView tvTitleGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGoal == null) {
        break missingId;
      }

      id = R.id.tv_title_motivation;
      TextView tvTitleMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMotivation == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      CardView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root cast comes last, after every child lookup, so a root of another type fails with
      // ClassCastException only once all children were found.
      return new ActivityDetailJournalBinding((ConstraintLayout) rootView, btnBack, btnMulai, divider,
          ivJournal, lnProgress, pbJournal, tvGoal, tvMotivation, tvPage, tvPb, tvTitle, tvTitleGoal,
          tvTitleMotivation, viewBottom);
    }
    // id still holds the value set just before the failed lookup, for example R.id.tv_pb when only
    // that view is missing. getResourceName expands it to the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
