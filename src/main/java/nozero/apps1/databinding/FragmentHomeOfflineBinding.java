/*
 * Binds the views of the fragment_home_offline layout to typed, non-null fields so callers can
 * reach them without repeated lookups. A caller either uses inflate, which inflates the layout and
 * hands the root to bind, or calls bind directly on a view that is already inflated. bind looks up
 * seventeen children by id in a fixed order and builds the object only after every one is found;
 * on the first miss it throws, so no partly filled binding ever exists. The root must be a
 * CoordinatorLayout, because bind casts it to one.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

/**
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * view tree it was built from.
 */
public final class FragmentHomeOfflineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout rather
   * than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bgHome;

  @NonNull
  public final TextView btnAllDownload;

  @NonNull
  public final LinearLayout btnReward;

  @NonNull
  public final LinearLayout btnVoucher;

  @NonNull
  public final CardView cardBubble;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final ImageView imgVoucher;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout lnBubble;

  @NonNull
  public final LinearLayout lnDownload;

  @NonNull
  public final LinearLayout lnProfile;

  @NonNull
  public final NestedScrollView nsHome;

  @NonNull
  public final RecyclerView rvDownload;

  @NonNull
  public final View tooltipReward;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvStreak;

  @NonNull
  public final View viewSpace;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what makes
   * the NonNull annotations hold.
   */
  private FragmentHomeOfflineBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView bgHome,
      @NonNull TextView btnAllDownload, @NonNull LinearLayout btnReward,
      @NonNull LinearLayout btnVoucher, @NonNull CardView cardBubble, @NonNull ImageView imgReward,
      @NonNull ImageView imgVoucher, @NonNull CircleImageView ivProfile,
      @NonNull LinearLayout lnBubble, @NonNull LinearLayout lnDownload,
      @NonNull LinearLayout lnProfile, @NonNull NestedScrollView nsHome,
      @NonNull RecyclerView rvDownload, @NonNull View tooltipReward, @NonNull TextView tvGreeting,
      @NonNull TextView tvStreak, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.bgHome = bgHome;
    this.btnAllDownload = btnAllDownload;
    this.btnReward = btnReward;
    this.btnVoucher = btnVoucher;
    this.cardBubble = cardBubble;
    this.imgReward = imgReward;
    this.imgVoucher = imgVoucher;
    this.ivProfile = ivProfile;
    this.lnBubble = lnBubble;
    this.lnDownload = lnDownload;
    this.lnProfile = lnProfile;
    this.nsHome = nsHome;
    this.rvDownload = rvDownload;
    this.tooltipReward = tooltipReward;
    this.tvGreeting = tvGreeting;
    this.tvStreak = tvStreak;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so the inflater
    // returns the layout's own root rather than the parent; bind needs that root for its cast, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home_offline, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Can throw if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOfflineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The only way out of this block without returning is a break, which leaves id holding the id
    // of the lookup that failed. For example, if btn_reward is missing, bg_home and
    // btn_all_download are found, id is set to R.id.btn_reward, and the break skips straight to
    // building the error message for it.
    missingId: {
      id = R.id.bg_home;
      // The result is generic and is cast at assignment, so a view that has the right id but the
      // wrong class fails with ClassCastException instead of reaching the null check.
      ImageView bgHome = ViewBindings.findChildViewById(rootView, id);
      if (bgHome == null) {
        break missingId;
      }

      id = R.id.btn_all_download;
      TextView btnAllDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnAllDownload == null) {
        break missingId;
      }

      id = R.id.btn_reward;
      LinearLayout btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.btn_voucher;
      LinearLayout btnVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnVoucher == null) {
        break missingId;
      }

      id = R.id.card_bubble;
      CardView cardBubble = ViewBindings.findChildViewById(rootView, id);
      if (cardBubble == null) {
        break missingId;
      }

      id = R.id.img_reward;
      ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.img_voucher;
      ImageView imgVoucher = ViewBindings.findChildViewById(rootView, id);
      if (imgVoucher == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ln_bubble;
      LinearLayout lnBubble = ViewBindings.findChildViewById(rootView, id);
      if (lnBubble == null) {
        break missingId;
      }

      id = R.id.ln_download;
      LinearLayout lnDownload = ViewBindings.findChildViewById(rootView, id);
      if (lnDownload == null) {
        break missingId;
      }

      id = R.id.ln_profile;
      LinearLayout lnProfile = ViewBindings.findChildViewById(rootView, id);
      if (lnProfile == null) {
        break missingId;
      }

      id = R.id.ns_home;
      NestedScrollView nsHome = ViewBindings.findChildViewById(rootView, id);
      if (nsHome == null) {
        break missingId;
      }

      id = R.id.rv_download;
      RecyclerView rvDownload = ViewBindings.findChildViewById(rootView, id);
      if (rvDownload == null) {
        break missingId;
      }

      id = R.id.tooltip_reward;
      View tooltipReward = ViewBindings.findChildViewById(rootView, id);
      if (tooltipReward == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_streak;
      TextView tvStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvStreak == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentHomeOfflineBinding((CoordinatorLayout) rootView, bgHome, btnAllDownload,
          btnReward, btnVoucher, cardBubble, imgReward, imgVoucher, ivProfile, lnBubble, lnDownload,
          lnProfile, nsHome, rvDownload, tooltipReward, tvGreeting, tvStreak, viewSpace);
    }
    // Turns the numeric id into its full resource name, in package:type/name form, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
