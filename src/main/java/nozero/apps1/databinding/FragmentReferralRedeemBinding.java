/*
 * Binds the two required children of the fragment_referral_redeem layout, an EditText and a
 * Button, to final fields. It uses the same inflate-then-bind path as the other bindings: bind
 * finds both views by ID and then builds the instance around the NestedScrollView root. If a view
 * is missing, bind throws a NullPointerException naming the first missing ID.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class FragmentReferralRedeemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText referralCode;

  @NonNull
  public final Button useCode;

  private FragmentReferralRedeemBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText referralCode, @NonNull Button useCode) {
    this.rootView = rootView;
    this.referralCode = referralCode;
    this.useCode = useCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentReferralRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_referral_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralRedeemBinding bind(@NonNull View rootView) {
    int id;
    // referral_code is checked before use_code, so if both are missing, the error names
    // referral_code.
    missingId: {
      id = R.id.referral_code;
      EditText referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.use_code;
      Button useCode = ViewBindings.findChildViewById(rootView, id);
      if (useCode == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentReferralRedeemBinding((NestedScrollView) rootView, referralCode, useCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
