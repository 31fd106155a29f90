/*
 * Binds the onboarding data form. R.layout.activity_onboarding_data is inflated, and bind collects
 * fifteen child views under a ScrollView root: a back control, a next button, six EditTexts, six
 * LinearLayouts and a TextView. Lookups run in a fixed order from btn_back to tv_nomor and stop at
 * the first missing id, which is then named in a NullPointerException. Every binding returned
 * therefore holds all fifteen references; no partial instance exists.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * View binding for {@code activity_onboarding_data.xml}.
 * <p> Provides direct references to views defined in that layout without relying on {@code findViewById}.
 */
public final class ActivityOnboardingDataBinding implements ViewBinding {
  /**
   * The top element must be a ScrollView for bind's cast to succeed; getRoot hands it back.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as LinearLayout rather than Button, so only LinearLayout and View methods are available
   * through it.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnNext;

  /**
   * Each EditText and LinearLayout field is bound independently by its own id; the class records
   * no link between an et field and an ll field.
   */
  @NonNull
  public final EditText etBirthDate;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etCountryCode;

  @NonNull
  public final EditText etGender;

  @NonNull
  public final EditText etHp;

  @NonNull
  public final LinearLayout llBirthDate;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final LinearLayout llGender;

  /**
   * lnKota uses the id ln_kota and is bound like the ll fields, as a LinearLayout.
   */
  @NonNull
  public final LinearLayout lnKota;

  @NonNull
  public final TextView tvNomor;

  /**
   * Private, with sixteen parameters in the same order as the fields, and bind is the only caller.
   * Swapping two same-typed arguments, such as two EditTexts, would still compile but store the
   * wrong views.
   */
  private ActivityOnboardingDataBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnBack, @NonNull Button btnNext, @NonNull EditText etBirthDate,
      @NonNull EditText etCity, @NonNull EditText etCountry, @NonNull EditText etCountryCode,
      @NonNull EditText etGender, @NonNull EditText etHp, @NonNull LinearLayout llBirthDate,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llCountry,
      @NonNull LinearLayout llCountryCode, @NonNull LinearLayout llGender,
      @NonNull LinearLayout lnKota, @NonNull TextView tvNomor) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etBirthDate = etBirthDate;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etCountryCode = etCountryCode;
    this.etGender = etGender;
    this.etHp = etHp;
    this.llBirthDate = llBirthDate;
    this.llCity = llCity;
    this.llCountry = llCountry;
    this.llCountryCode = llCountryCode;
    this.llGender = llGender;
    this.lnKota = lnKota;
    this.tvNomor = tvNomor;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The parent, if any, contributes layout params, and attaching happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.activity_onboarding_data, parent, false);
    if (attachToParent) {
      // attachToParent must come with a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports that id.
    int id;
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_birth_date;
      EditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_country;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_country_code;
      EditText etCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (etCountryCode == null) {
        break missingId;
      }

      id = R.id.et_gender;
      EditText etGender = ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.et_hp;
      EditText etHp = ViewBindings.findChildViewById(rootView, id);
      if (etHp == null) {
        break missingId;
      }

      id = R.id.ll_birth_date;
      LinearLayout llBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (llBirthDate == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.ll_country_code;
      LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCode == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ln_kota;
      LinearLayout lnKota = ViewBindings.findChildViewById(rootView, id);
      if (lnKota == null) {
        break missingId;
      }

      id = R.id.tv_nomor;
      TextView tvNomor = ViewBindings.findChildViewById(rootView, id);
      if (tvNomor == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. If ll_gender were absent, the first
      // twelve lookups would succeed before the break; the message would name ll_gender, and
      // ln_kota and tv_nomor would never be searched.
      return new ActivityOnboardingDataBinding((ScrollView) rootView, btnBack, btnNext,
          etBirthDate, etCity, etCountry, etCountryCode, etGender, etHp, llBirthDate, llCity,
          llCountry, llCountryCode, llGender, lnKota, tvNomor);
    }
    // Uses the root's Resources to turn the last assigned id into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
