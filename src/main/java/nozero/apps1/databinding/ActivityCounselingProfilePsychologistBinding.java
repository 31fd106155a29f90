/*
 * Holds typed references to the views of the psychologist profile layout so a screen can reach
 * them as fields. Every instance is built by bind. The inflate overloads first build the view tree
 * from R.layout.activity_counseling_profile_psychologist and then pass its root to bind. bind
 * looks up each required child by id in a fixed order and calls the private constructor only when
 * all twenty are found, so no public field of an instance is ever null. Otherwise it throws,
 * naming the first id it could not find.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import nozero.apps1.R;

/**
 * ViewBinding untuk layout activity_counseling_profile_psychologist.xml.
 * Menggantikan semua findViewById dengan akses langsung ke view berdasarkan field.
 */
public final class ActivityCounselingProfilePsychologistBinding implements ViewBinding {
    /**
     * Top-level view of the layout. bind casts the view it is given to ConstraintLayout, so a root
     * of any other class fails with a ClassCastException before an instance exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and set once by the constructor from the matching lookup in bind.
     * The field name is the camel-case form of its id, for example btn_after becomes btnAfter.
     */
    @NonNull
    public final LinearLayout btnAfter;

    @NonNull
    public final RelativeLayout btnBack;

    @NonNull
    public final LinearLayout btnBefore;

    /**
     * FlexboxLayout comes from the Google flexbox library, not the platform, so the view under
     * fl_expertise must be that class for the cast in bind to succeed.
     */
    @NonNull
    public final FlexboxLayout flExpertise;

    @NonNull
    public final ImageView imgAfter;

    @NonNull
    public final ImageView imgBefore;

    @NonNull
    public final ImageView ivPsychologist;

    @NonNull
    public final LinearLayout lnReview;

    /**
     * Typed as a plain LinearLayout, not a platform Toolbar, because bind casts the view found
     * under the id toolbar to LinearLayout.
     */
    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvExpandedText;

    @NonNull
    public final TextView tvLicenseNumber;

    @NonNull
    public final TextView tvMoreSpecialist;

    @NonNull
    public final TextView tvProfile;

    @NonNull
    public final TextView tvRating;

    @NonNull
    public final TextView tvReviewer;

    @NonNull
    public final TextView tvSpecialist;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYearOfExperience;

    /**
     * Private, so the only way to get an instance is through bind after every lookup has
     * succeeded. The parameters follow the same order as the lookups in bind.
     */
    private ActivityCounselingProfilePsychologistBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnAfter, @NonNull RelativeLayout btnBack, @NonNull LinearLayout btnBefore,
            @NonNull FlexboxLayout flExpertise, @NonNull ImageView imgAfter, @NonNull ImageView imgBefore,
            @NonNull ImageView ivPsychologist, @NonNull LinearLayout lnReview, @NonNull LinearLayout toolbar,
            @NonNull TextView tvDesc, @NonNull TextView tvDescription, @NonNull TextView tvExpandedText,
            @NonNull TextView tvLicenseNumber, @NonNull TextView tvMoreSpecialist, @NonNull TextView tvProfile,
            @NonNull TextView tvRating, @NonNull TextView tvReviewer, @NonNull TextView tvSpecialist,
            @NonNull TextView tvTitle, @NonNull TextView tvYearOfExperience) {
        this.rootView = rootView;
        this.btnAfter = btnAfter;
        this.btnBack = btnBack;
        this.btnBefore = btnBefore;
        this.flExpertise = flExpertise;
        this.imgAfter = imgAfter;
        this.imgBefore = imgBefore;
        this.ivPsychologist = ivPsychologist;
        this.lnReview = lnReview;
        this.toolbar = toolbar;
        this.tvDesc = tvDesc;
        this.tvDescription = tvDescription;
        this.tvExpandedText = tvExpandedText;
        this.tvLicenseNumber = tvLicenseNumber;
        this.tvMoreSpecialist = tvMoreSpecialist;
        this.tvProfile = tvProfile;
        this.tvRating = tvRating;
        this.tvReviewer = tvReviewer;
        this.tvSpecialist = tvSpecialist;
        this.tvTitle = tvTitle;
        this.tvYearOfExperience = tvYearOfExperience;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers that need
     * layout-specific methods on the root need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Buat binding instance dengan inflate dari layout.
     *
     * @param inflater LayoutInflater untuk mengembangkan layout
     * @return ActivityCounselingProfilePsychologistBinding instance
     */
    @NonNull
    public static ActivityCounselingProfilePsychologistBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's XML layout params are not resolved against
        // any container and the tree is left detached.
        return inflate(inflater, null, false);
    }

    /**
     * Buat binding instance dengan inflate dari layout.
     *
     * @param inflater LayoutInflater untuk mengembangkan layout
     * @param parent Parent ViewGroup untuk view baru
     * @param attachToParent Apakah view baru harus di-attach ke parent
     * @return ActivityCounselingProfilePsychologistBinding instance
     */
    @NonNull
    public static ActivityCounselingProfilePsychologistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false. The parent is still passed so LayoutInflater
        // can create the root's layout params from it, and attaching is done by hand below.
        View view = inflater.inflate(R.layout.activity_counseling_profile_psychologist, parent, false);
        // When attachToParent is true, parent is dereferenced here, so in that case it must be
        // non-null even though it is marked @Nullable.
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after any attach, so if bind throws for a missing id, the view has already
        // been added to parent.
        return bind(view);
    }

    /**
     * Bind root layout ke instance view binding.
     *
     * @param rootView Root view dari layout
     * @return ActivityCounselingProfilePsychologistBinding instance
     * @throws NullPointerException jika salah satu view dengan ID yang diharapkan tidak ditemukan
     */
    @NonNull
    public static ActivityCounselingProfilePsychologistBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup returned null, for use in the code after the block.
        int id;
        // Each step stores its id first and then breaks out of missingId if the lookup returned
        // null. The break skips the return and falls through to the throw. Because the lookups run
        // in this fixed order, only the first absent id is reported even when several are missing.
        missingId: {
            id = R.id.btn_after;
            // findChildViewById searches the tree under rootView. If a view with this id exists
            // but has another class, the cast throws ClassCastException instead of reaching the
            // missing-id path.
            LinearLayout btnAfter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnAfter == null) {
                break missingId;
            }

            id = R.id.btn_back;
            RelativeLayout btnBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_before;
            LinearLayout btnBefore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnBefore == null) {
                break missingId;
            }

            // Worked case: if btn_after, btn_back and btn_before are found but fl_expertise is
            // not, the break leaves id equal to R.id.fl_expertise. The exception message then ends
            // with that resource name in the package:type/entry form, ending in id/fl_expertise.
            id = R.id.fl_expertise;
            FlexboxLayout flExpertise = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (flExpertise == null) {
                break missingId;
            }

            id = R.id.img_after;
            ImageView imgAfter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAfter == null) {
                break missingId;
            }

            id = R.id.img_before;
            ImageView imgBefore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBefore == null) {
                break missingId;
            }

            id = R.id.iv_psychologist;
            ImageView ivPsychologist = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPsychologist == null) {
                break missingId;
            }

            id = R.id.ln_review;
            LinearLayout lnReview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnReview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_expanded_text;
            TextView tvExpandedText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExpandedText == null) {
                break missingId;
            }

            id = R.id.tv_license_number;
            TextView tvLicenseNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLicenseNumber == null) {
                break missingId;
            }

            id = R.id.tv_more_specialist;
            TextView tvMoreSpecialist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMoreSpecialist == null) {
                break missingId;
            }

            id = R.id.tv_profile;
            TextView tvProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProfile == null) {
                break missingId;
            }

            id = R.id.tv_rating;
            TextView tvRating = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missingId;
            }

            id = R.id.tv_reviewer;
            TextView tvReviewer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReviewer == null) {
                break missingId;
            }

            id = R.id.tv_specialist;
            TextView tvSpecialist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialist == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_year_of_experience;
            TextView tvYearOfExperience = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYearOfExperience == null) {
                break missingId;
            }

            // Reached only when all twenty lookups found a view. The cast assumes the root itself
            // is a ConstraintLayout, which is checked nowhere else.
            return new ActivityCounselingProfilePsychologistBinding((ConstraintLayout) rootView, btnAfter, btnBack,
                    btnBefore, flExpertise, imgAfter, imgBefore, ivPsychologist, lnReview, toolbar, tvDesc, tvDescription,
                    tvExpandedText, tvLicenseNumber, tvMoreSpecialist, tvProfile, tvRating, tvReviewer, tvSpecialist,
                    tvTitle, tvYearOfExperience);
        }
        // Turns the numeric id left by the failed lookup into its readable resource name, so the
        // message identifies the view by name rather than by number.
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown when the inflated tree lacks one of the required ids, meaning the layout XML and
        // this class no longer agree.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
