/*
 * Gives typed field access to the views of the psychologist list layout, which contains a search
 * area, a filter button, two RecyclerViews, an empty-state image and text, and a bottom card. The
 * inflate overloads build the tree from R.layout.activity_counseling_psychologist and pass its
 * root to bind. bind resolves sixteen required children by id in a fixed order and creates an
 * instance only when every one is present. On the first missing id it throws instead.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * ViewBinding untuk layout activity_counseling_psychologist.xml.
 * Menggantikan semua findViewById dengan akses langsung ke view berdasarkan field.
 */
public final class ActivityCounselingPsychologistBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is set from the view given to bind, after a cast to ConstraintLayout
     * that fails for any other root class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout btnBack;

    /**
     * Field names map from ids by camel-casing, for example btn_filter becomes btnFilter. Each
     * field is final and non-null once an instance exists.
     */
    @NonNull
    public final Button btnFilter;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final RelativeLayout btnSearch;

    /**
     * CardView comes from androidx.cardview, so the view under card_bottom must be that class, not
     * a platform view, for the cast in bind to succeed.
     */
    @NonNull
    public final CardView cardBottom;

    @NonNull
    public final ImageView imgEmpty;

    @NonNull
    public final ImageView ivTabProgress;

    @NonNull
    public final RelativeLayout rlSearchFilled;

    /**
     * Bound as a bare RecyclerView. This class sets no adapter or layout manager on it or on
     * rvPsychologist.
     */
    @NonNull
    public final RecyclerView rvFilterDay;

    @NonNull
    public final RecyclerView rvPsychologist;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvSearchReset;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitlePsychologist;

    @NonNull
    public final LinearLayout viewStepper;

    /**
     * Private, so instances exist only after bind has found all sixteen views. The parameter order
     * matches the lookup order in bind.
     */
    private ActivityCounselingPsychologistBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout btnBack, @NonNull Button btnFilter, @NonNull Button btnNext,
            @NonNull RelativeLayout btnSearch, @NonNull CardView cardBottom, @NonNull ImageView imgEmpty,
            @NonNull ImageView ivTabProgress, @NonNull RelativeLayout rlSearchFilled, @NonNull RecyclerView rvFilterDay,
            @NonNull RecyclerView rvPsychologist, @NonNull LinearLayout toolbar, @NonNull TextView tvEmpty,
            @NonNull TextView tvSearchReset, @NonNull TextView tvTitle, @NonNull TextView tvTitlePsychologist,
            @NonNull LinearLayout viewStepper) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnFilter = btnFilter;
        this.btnNext = btnNext;
        this.btnSearch = btnSearch;
        this.cardBottom = cardBottom;
        this.imgEmpty = imgEmpty;
        this.ivTabProgress = ivTabProgress;
        this.rlSearchFilled = rlSearchFilled;
        this.rvFilterDay = rvFilterDay;
        this.rvPsychologist = rvPsychologist;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
        this.tvSearchReset = tvSearchReset;
        this.tvTitle = tvTitle;
        this.tvTitlePsychologist = tvTitlePsychologist;
        this.viewStepper = viewStepper;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, so no cast is needed
     * when the root is used as a ConstraintLayout.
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
     * @return ActivityCounselingPsychologistBinding instance
     */
    @NonNull
    public static ActivityCounselingPsychologistBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the returned root has no parent and its XML
        // layout params are not generated from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Buat binding instance dengan inflate dari layout.
     *
     * @param inflater LayoutInflater untuk mengembangkan layout
     * @param parent Parent ViewGroup untuk view baru
     * @param attachToParent Apakah view baru harus di-attach ke parent
     * @return ActivityCounselingPsychologistBinding instance
     */
    @NonNull
    public static ActivityCounselingPsychologistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false here. A non-null parent only supplies layout params for the
        // root, and the actual attach is done separately below.
        View view = inflater.inflate(R.layout.activity_counseling_psychologist, parent, false);
        if (attachToParent) {
            // This line dereferences parent, so a caller asking to attach must pass a non-null
            // parent.
            parent.addView(view);
        }
        // Any attach has already happened here, so a failure in bind leaves the view added to
        // parent.
        return bind(view);
    }

    /**
     * Bind root layout ke instance view binding.
     *
     * @param rootView Root view dari layout
     * @return ActivityCounselingPsychologistBinding instance
     * @throws NullPointerException jika salah satu view dengan ID yang diharapkan tidak ditemukan
     */
    @NonNull
    public static ActivityCounselingPsychologistBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so its last value, the id that failed, is still readable
        // after a break.
        int id;
        // Each step stores its id first and then leaves the block on null. The break skips the
        // return and lands on the throw. Only the first missing id in this order is reported.
        missingId: {
            id = R.id.btn_back;
            // A view found under this id but of a different class fails the cast with
            // ClassCastException, not the NullPointerException below.
            RelativeLayout btnBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_filter;
            Button btnFilter = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            // Worked case: if btn_back and btn_filter are found but btn_next is not, id stays at
            // R.id.btn_next. The message then names that resource, ending in id/btn_next.
            id = R.id.btn_next;
            Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_search;
            RelativeLayout btnSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.card_bottom;
            CardView cardBottom = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardBottom == null) {
                break missingId;
            }

            id = R.id.img_empty;
            ImageView imgEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgEmpty == null) {
                break missingId;
            }

            id = R.id.iv_tab_progress;
            ImageView ivTabProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTabProgress == null) {
                break missingId;
            }

            id = R.id.rl_search_filled;
            RelativeLayout rlSearchFilled = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlSearchFilled == null) {
                break missingId;
            }

            id = R.id.rv_filter_day;
            RecyclerView rvFilterDay = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFilterDay == null) {
                break missingId;
            }

            id = R.id.rv_psychologist;
            RecyclerView rvPsychologist = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPsychologist == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_search_reset;
            TextView tvSearchReset = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearchReset == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_psychologist;
            TextView tvTitlePsychologist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePsychologist == null) {
                break missingId;
            }

            id = R.id.view_stepper;
            LinearLayout viewStepper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewStepper == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The root is cast here, so a
            // non-ConstraintLayout root fails only at this point.
            return new ActivityCounselingPsychologistBinding((ConstraintLayout) rootView, btnBack, btnFilter, btnNext,
                    btnSearch, cardBottom, imgEmpty, ivTabProgress, rlSearchFilled, rvFilterDay, rvPsychologist, toolbar,
                    tvEmpty, tvSearchReset, tvTitle, tvTitlePsychologist, viewStepper);
        }
        // Converts the failed numeric id into its resource name so the message points at a
        // specific view.
        String resourceName = rootView.getResources().getResourceName(id);
        // Signals that the inflated tree lacks a view this class requires, meaning the layout XML
        // and this binding no longer match.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
