/*
 * Binds the required child views of the fragment_referral_invite layout to final typed fields.
 * inflate builds the layout and delegates to bind, which finds each of the nine children by ID in
 * a fixed order and only then calls the private constructor. The first missing ID ends the lookups
 * with a NullPointerException naming it. The root must be a NestedScrollView, and it is cast when
 * the binding is constructed.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class FragmentReferralInviteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAllReward;

  @NonNull
  public final LinearLayout cardNoReward;

  @NonNull
  public final Button copyReferral;

  @NonNull
  public final RelativeLayout lineShare;

  /**
   * Typed as RecyclerView, so the view under this ID must be one; the binding sets no adapter or
   * layout manager and leaves that to callers.
   */
  @NonNull
  public final RecyclerView recycleReferralUsed;

  @NonNull
  public final RelativeLayout shareAll;

  @NonNull
  public final TextView tvReferralcode;

  @NonNull
  public final RelativeLayout twitterShare;

  @NonNull
  public final RelativeLayout waShare;

  /**
   * Private: only bind creates instances, after every argument has passed its null check.
   */
  private FragmentReferralInviteBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAllReward, @NonNull LinearLayout cardNoReward,
      @NonNull Button copyReferral, @NonNull RelativeLayout lineShare,
      @NonNull RecyclerView recycleReferralUsed, @NonNull RelativeLayout shareAll,
      @NonNull TextView tvReferralcode, @NonNull RelativeLayout twitterShare,
      @NonNull RelativeLayout waShare) {
    this.rootView = rootView;
    this.btnAllReward = btnAllReward;
    this.cardNoReward = cardNoReward;
    this.copyReferral = copyReferral;
    this.lineShare = lineShare;
    this.recycleReferralUsed = recycleReferralUsed;
    this.shareAll = shareAll;
    this.tvReferralcode = tvReferralcode;
    this.twitterShare = twitterShare;
    this.waShare = waShare;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. When attachToParent is true it must be non-null, because
   * addView is called on it, and the root stays attached even if bind then throws.
   */
  @NonNull
  public static FragmentReferralInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_referral_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so the error path after the block can name whichever
    // view was missing; the return is reached only if all nine lookups succeed.
    missingId: {
      id = R.id.btn_all_reward;
      // findChildViewById searches only the root's descendants and returns null when none has the
      // ID; a view of another class under the ID throws ClassCastException at the assignment.
      Button btnAllReward = ViewBindings.findChildViewById(rootView, id);
      if (btnAllReward == null) {
        break missingId;
      }

      id = R.id.card_no_reward;
      LinearLayout cardNoReward = ViewBindings.findChildViewById(rootView, id);
      if (cardNoReward == null) {
        break missingId;
      }

      id = R.id.copy_referral;
      Button copyReferral = ViewBindings.findChildViewById(rootView, id);
      if (copyReferral == null) {
        break missingId;
      }

      id = R.id.line_share;
      RelativeLayout lineShare = ViewBindings.findChildViewById(rootView, id);
      if (lineShare == null) {
        break missingId;
      }

      id = R.id.recycle_referral_used;
      RecyclerView recycleReferralUsed = ViewBindings.findChildViewById(rootView, id);
      if (recycleReferralUsed == null) {
        break missingId;
      }

      id = R.id.share_all;
      RelativeLayout shareAll = ViewBindings.findChildViewById(rootView, id);
      if (shareAll == null) {
        break missingId;
      }

      id = R.id.tv_referralcode;
      TextView tvReferralcode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralcode == null) {
        break missingId;
      }

      id = R.id.twitter_share;
      RelativeLayout twitterShare = ViewBindings.findChildViewById(rootView, id);
      if (twitterShare == null) {
        break missingId;
      }

      id = R.id.wa_share;
      RelativeLayout waShare = ViewBindings.findChildViewById(rootView, id);
      if (waShare == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another class throws ClassCastException
      // here, after all children were found.
      return new FragmentReferralInviteBinding((NestedScrollView) rootView, btnAllReward,
          cardNoReward, copyReferral, lineShare, recycleReferralUsed, shareAll, tvReferralcode,
          twitterShare, waShare);
    }
    // Converts the failing ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
