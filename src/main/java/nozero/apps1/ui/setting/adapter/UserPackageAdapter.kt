/*
 * Renders a user's purchased packages in a RecyclerView, with one row layout that holds a
 * meditation section for packages of type "meditasi" and a counseling section for every other
 * package. onBindViewHolder passes each UserPackage to ModelHolder.bind. bind shows the matching
 * section and fills its labels, icons, prices, dates and visibility flags from the package,
 * status, payment and dates, using Helper for formatting. While binding, active or pending
 * meditation rows set GlobalVar's isPremium flag. The adapter-level fields isShowCancel and
 * cancelItem limit the cancel and change controls to one row. Cancel and change taps go to the
 * OnClick callback, and the start buttons send an event through Helper.sendAmplitude and then call
 * goMain, which restarts MainActivity in a cleared task and finishes the host activity.
 */
package nozero.apps1.ui.setting.adapter

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import nozero.apps1.R
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.ItemActivePackageBinding
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

/**
 * The list passed in is kept by reference, not copied, so callers that change it must notify the
 * adapter for rows to match.
 */
class UserPackageAdapter(
    private val mModelList: MutableList<UserPackage>,
    val activity: Activity,
    mOnClick: OnClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nullable and mutable, so the host can swap or clear it after construction; taps use a safe
     * call, so a null callback turns them into no-ops.
     */
    var onClick: OnClick? = mOnClick

    /**
     * Each callback receives the row view, the bound UserPackage and the holder's position at the
     * moment of the tap.
     */
    interface OnClick {
        fun onCancelSubscription(v: View, data: UserPackage, position: Int)

        fun onChangeSubscription(v: View, data: UserPackage, position: Int)
    }

    /**
     * Public, so the host can set it back to false; the next active, auto-renewing row that is
     * bound then claims the cancel and change controls.
     */
    var isShowCancel = false
    /**
     * Compared with ==, so the match uses UserPackage's equals rather than identity.
     */
    private var cancelItem: UserPackage? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemBinding = ItemActivePackageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The adapter has a single view type, so every row gets a ModelHolder.
        return ModelHolder(itemBinding)

    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val home = mModelList[position]
        // The cast always succeeds because onCreateViewHolder only returns ModelHolder.
        val viewHolder = h as ModelHolder
        viewHolder.bind(home)
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    inner class ModelHolder(val itemBinding: ItemActivePackageBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Holders are reused across rows, so bind hides both sections first and then shows only
         * the one that matches this item.
         */
        fun bind(item: UserPackage) {
            itemBinding.llPackageMeditation.visibility = View.GONE
            itemBinding.llPackageCounseling.visibility = View.GONE

            // equals on a nullable string is false when the package or its type is null, so those
            // items fall through to the counseling section.
            if (item.`package`?.packageType.equals("meditasi")) {
                itemBinding.llPackageMeditation.visibility = View.VISIBLE

                // Tapping the header toggles the expandable body and turns the arrow 180 degrees;
                // the open or closed state is read from the body's visibility.
                itemBinding.llPackageMeditation.setOnClickListener {

                    if (itemBinding.llExpandablePackageMeditation.visibility == View.GONE) {
                        itemBinding.ivExpandMeditation.animate().rotation(180F)
                        itemBinding.llExpandablePackageMeditation.visibility = View.VISIBLE
                    } else {
                        itemBinding.ivExpandMeditation.animate().rotation(0F)
                        itemBinding.llExpandablePackageMeditation.visibility =
                            View.GONE
                    }
                }

                //packageType termasuk Lelap atau Meditasi
                itemBinding.imgPackageMeditation.setImageDrawable(
                    itemBinding.root.resources.getDrawable(
                        R.drawable.ic_payment_meditasi
                    )
                )
                // The package is non-null here because the branch condition needs packageType to
                // equal "meditasi"; expiredDays must also be non-null, or the divisions below
                // throw.
                itemBinding.tvPackageMeditation.text = item.`package`!!.name
                if (item.`package`!!.subscriptionInterval != 0) {
                    //langganan
                    itemBinding.tvDescPackageMeditation.text = "Langganan"
                } else {
                    //sekaliBeli
                    itemBinding.tvDescPackageMeditation.text = "Sekali beli"
                }

                //bisa per tahun, bulan, minggu atau hari
                val year = item.`package`!!.expiredDays!! / 365
                // Integer division picks the largest unit with a count of at least one: 400 days
                // gives 1 tahun, 90 gives 3 bulan, 20 gives 2 minggu and 5 gives 5 Hari; 364 days
                // gives 12 bulan, because the year count is still 0.
                val month = item.`package`!!.expiredDays!! / 30
                val week = item.`package`!!.expiredDays!! / 7
                //deskripsi paket meditasi
                itemBinding.tvDetailMeditation.text = when {
                    year > 0 -> "Akses ke semua konten Meditasi dan Lelap selama $year tahun"
                    month > 0 -> "Akses ke semua konten Meditasi dan Lelap selama $month bulan"
                    week > 0 -> "Akses ke semua konten Meditasi dan Lelap selama $week minggu"
                    else -> "Akses ke semua konten Meditasi dan Lelap selama ${item.`package`!!.expiredDays} Hari"
                }

                //tanggal mulai
                itemBinding.tvStartMeditation.text =
                    Helper.formatDate6(item.startDate.toString())

                // These are the defaults for an ended package. The branches below switch on only
                // the rows that their status needs.
                itemBinding.tvDayMeditation.visibility = View.GONE
                itemBinding.lnTotalMeditation.visibility = View.GONE
                itemBinding.lnBottomMeditation.visibility = View.GONE
                itemBinding.lnEndMeditation.visibility = View.VISIBLE
                itemBinding.lnChangeMeditation.visibility = View.GONE
                itemBinding.tvChangeSubscription.visibility = View.GONE
                itemBinding.lnCancelMeditation.visibility = View.GONE
                // Any status other than active or pending, including null, counts as ended and
                // shows the end date with the paid total.
                if (item.status != "active" && item.status != "pending") {
                    //habis
                    itemBinding.tvExpiredMeditation.text = "Habis Pada"
                    //ini expired
                    itemBinding.tvEndMeditation.text =
                        Helper.formatDate2(item.endDate.toString())
                    itemBinding.lnTotalMeditation.visibility = View.VISIBLE
                    if (Helper.isLog) Log.e("tag", "========== noted: habis pada $item")

                    // The total falls back to Rp0 when there is no payment record.
                    itemBinding.tvTotal2Meditation.text = "Rp0"
                    if (item.payment != null) {
                        itemBinding.tvTotal2Meditation.text =
                            Helper.getFormatPrice(item.payment!!.grandTotal)
                    }
                } else {
                    //masa berlaku
                    val isOnce =
                        item.`package`?.subscriptionInterval == 0 //tidak langganan
                    itemBinding.tvExpiredMeditation.text =
                        if (isOnce) {
                            "Kedaluwarsa"
                        } else {
                            "Otomatis Diperbarui"
                        }

                    // Milliseconds from now until endDate; the value is negative once the end date
                    // has passed.
                    var duration = Helper.getDateServer(
                        item.endDate.toString()
                    ).time - Date().time
                    // A pending package has not started, so its length is measured from startDate
                    // to endDate rather than from now.
                    if (item.status == "pending") {
                        //pending
                        duration = Helper.getDateServer(item.endDate.toString()).time -
                                Helper.getDateServer(item.startDate.toString()).time
                    }

                    if (Helper.isLog) Log.e(
                        "tag",
                        "======== noted: hari last ${Helper.getDateServer(item.endDate.toString())}" +
                                "=========" + Helper.getFullDateFromDate(Date())
                    )
                    // Converting truncates toward zero: 36 hours gives 1 day, and minus 10 hours
                    // gives 0.
                    val dayLeft = TimeUnit.DAYS.convert(duration, TimeUnit.MILLISECONDS)
                    itemBinding.tvEndMeditation.text =
                        Helper.formatDate6(item.endDate.toString())
                    itemBinding.tvDayMeditation.visibility = View.VISIBLE
                    itemBinding.tvDayMeditation.text = "(Sisa $dayLeft hari)"

                    if(item.`package`?.packageType=="meditasi"){
                        // This global flag is only ever set to true during bind and is not cleared
                        // anywhere in this adapter.
                        GlobalVar.getInstance().isPremium = true
                    }else{
                        GlobalVar.getInstance().isActive = true
                    }

                    itemBinding.tvTotalMeditation.text = "Rp0"
                    itemBinding.tvTotal2Meditation.text = "Rp0"

                    // Active rows show the price in the bottom bar (tvTotal), while pending rows
                    // show it in the total row (tvTotal2).
                    if (item.status  == "active") {
                        itemBinding.lnBottomMeditation.visibility = View.VISIBLE
                        if (item.payment != null) {
                            itemBinding.tvTotalMeditation.text =
                                Helper.getFormatPrice(item.payment!!.grandTotal)
                        }
                    } else {
                        itemBinding.lnTotalMeditation.visibility = View.VISIBLE

                        if (item.payment != null) {
                            itemBinding.tvTotal2Meditation.text =
                                Helper.getFormatPrice(item.payment!!.grandTotal)
                        }
                    }

                    //list pending package, tampil kecuali status expired
                    if (item.payment?.id != null) {
                        //kalau langganan
                        if (item.payment!!.subscriptionStatus == "active") {
                            //aktif
                            itemBinding.tvExpiredMeditation.text = "Otomatis Diperbarui"
                            // Only active rows whose payment auto-renews can reach the controls;
                            // pending rows keep them hidden.
                            if (item.status  == "active") {
                                // isShowCancel belongs to the adapter, not the row. Once set, the
                                // cancel and change controls are wired only on the first active,
                                // auto-renewing row bound (cancelItem), also when it is bound
                                // again, and other rows skip this block.
                                if (!isShowCancel || cancelItem == item) {
                                    isShowCancel = true
                                    cancelItem = item
                                    itemBinding.lnChangeMeditation.visibility = View.VISIBLE
                                    itemBinding.tvChangeSubscription.visibility = View.VISIBLE
                                    itemBinding.lnCancelMeditation.visibility = View.VISIBLE

                                    // position is read when the tap happens, not when the row is
                                    // bound, so the callback gets the row's current place.
                                    itemBinding.tvCancelMeditation.setOnClickListener {
                                        onClick?.onCancelSubscription(
                                            itemView,
                                            item,
                                            this.position
                                        )
                                    }
                                    itemBinding.tvChangeSubscription.setOnClickListener {
                                        onClick?.onChangeSubscription(
                                            itemView,
                                            item,
                                            this.position
                                        )
                                    }
                                }
                            }
                        }else
                        {
                            //batal
                            val isOnce = item.`package`?.subscriptionInterval == 0 //tidak langganan
                            // The same label rule as above: an interval of 0 means a one-time
                            // purchase, anything else means renewal.
                            itemBinding.tvExpiredMeditation.text = if (isOnce){
                                "Kedaluwarsa"
                            }else{
                                "Otomatis Diperbarui"
                            }

                            itemBinding.lnChangeMeditation.visibility = View.GONE
                            itemBinding.tvChangeSubscription.visibility = View.GONE
                            itemBinding.lnCancelMeditation.visibility = View.GONE

                            // Pending subscriptions show a projected end date instead: startDate
                            // plus expiredDays calendar days. For example, 30 expiredDays puts the
                            // end 30 days after the start and shows "Sisa 30 hari".
                            if(item.status == "pending"){

                                //pending
                                if(item.payment!!.subscriptionId != null){

                                    // Any failure here, such as an unparsable start date, a null
                                    // expiredDays or a null formatted date, hides the end-date row
                                    // instead of breaking the bind.
                                    try {
                                        itemBinding.tvExpiredMeditation.text = "Otomatis Diperbarui"
                                        val expiredDays = item.`package`?.expiredDays
                                        val cal = Calendar.getInstance()
                                        cal.time = Helper.getDateServer(item.startDate.toString())
                                        // Calendar.add carries the extra days over into later
                                        // months and years.
                                        cal.add(Calendar.DATE, expiredDays!!)

                                        itemBinding.tvEndMeditation.text =
                                            Helper.formatDate3(Helper.getFullDateFromDate(cal.time)!!)
                                        itemBinding.tvDayMeditation.text =
                                            "(Sisa $expiredDays hari)"
                                    }catch (x:Exception){
                                        itemBinding.lnEndMeditation.visibility = View.GONE
                                    }

                                }

                            }

                        }
                    }

                }

                //tombol mulai meditasi
                itemBinding.btnStartMeditation.text = "Mulai Meditasi"
                itemBinding.btnStartMeditation.setOnClickListener {
                    // A payment without a subscriptionId is reported as one_time, and one with a
                    // subscriptionId is reported as subscription.
                    if(item.payment?.subscriptionId == null) {
                        Helper.sendAmplitude(itemBinding.root.context, "click_mulai_meditasi","source","package_type","langganan_saya","one_time")
                    }else{
                        Helper.sendAmplitude(itemBinding.root.context, "click_mulai_meditasi","source","package_type","langganan_saya","subscription")
                    }
                    // goMain also finishes the host activity, so the user leaves this screen.
                    goMain(activity, "meditasi")
                }
            } else {
                // Counseling covers every package type other than "meditasi", including a null
                // package.
                itemBinding.llPackageCounseling.visibility = View.VISIBLE

                itemBinding.llPackageCounseling.setOnClickListener {
                    if (itemBinding.llExpandablePackageCounseling.visibility == View.GONE) {
                        itemBinding.ivExpandCounseling.animate().rotation(180F)
                        itemBinding.llExpandablePackageCounseling.visibility = View.VISIBLE
                    } else {
                        itemBinding.ivExpandCounseling.animate().rotation(0F)
                        itemBinding.llExpandablePackageCounseling.visibility =
                            View.GONE
                    }
                }


                // Each type gets its own icon. A type not listed here leaves the image as it was.
                when (item.`package`?.packageType) {
                    "video" -> {
                        itemBinding.imgPackageCounseling.setImageDrawable(
                            itemBinding.root.resources.getDrawable(
                                R.drawable.ic_counseling_plus_vidcall_payment
                            )
                        )
                    }
                    "text",
                    "konseling"  -> {
                        itemBinding.imgPackageCounseling.setImageDrawable(
                            itemBinding.root.resources.getDrawable(
                                R.drawable.ic_counseling_plus_chat_payment
                            )
                        )
                    }
                    "call" -> {
                        itemBinding.imgPackageCounseling.setImageDrawable(
                            itemBinding.root.resources.getDrawable(
                                R.drawable.ic_counseling_plus_call_payment
                            )
                        )
                    }
                }
                // The comparison with true treats a null package or null isInstant as not instant.
                // The instant layout also replaces the icon that was chosen above.
                if(item.`package`?.isInstant==true){
                    itemBinding.lnContentCounselingInstant.visibility = View.VISIBLE
                    itemBinding.tvPackageCounseling.text = "Konseling Instan"
                    itemBinding.tvDescPackageCounseling.visibility = View.GONE
                    itemBinding.tvDescCategoryCounseling.visibility = View.GONE
                    itemBinding.imgPackageCounseling.setImageDrawable(
                        itemBinding.root.resources.getDrawable(
                            R.drawable.ic_counseling_instant_payment
                        )
                    )
                    itemBinding.lnContentCounselingInstant.visibility = View.VISIBLE
                    // Glide loads the psychologist's image link into the avatar view, tied to the
                    // row's lifecycle.
                    Glide.with(itemBinding.root).load(item.psikolog?.link)
                        .into(itemBinding.ivProfileCounselingInstant)
                    itemBinding.tvNameCounselingInstant.text = item.psikolog?.name
                    // The package is non-null here because isInstant compared equal to true.
                    itemBinding.tvDetailDurationCounselingInstant.text =
                        ": ${item.`package`!!.duration} Menit"
                }else if(item.konselingCategory?.counselingType == "plus" || item.konselingCategory?.counselingType == "couple"){
                    // Plus and couple packages show the detailed content block and hide the
                    // instant block.
                    itemBinding.lnContentCounseling.visibility = View.VISIBLE
                    itemBinding.lnContentCounselingInstant.visibility = View.GONE
                    itemBinding.tvDescPackageCounseling.visibility = View.VISIBLE
                    itemBinding.tvDescCategoryCounseling.visibility = View.VISIBLE
                    itemBinding.tvNamePsychologist.text = item.psikolog?.name
                    Glide.with(itemBinding.root).load(item.psikolog?.link)
                        .into(itemBinding.ivProfilePsychologist)
                    itemBinding.tvPackageCounseling.text = item.`package`?.name
                    itemBinding.tvDetailTopic.text = ": ${item.konselingCategory?.name}"
                    // The first character is capitalised, so a type like "video" shows as "Video".
                    itemBinding.tvDetailType.text = ": ${item.packageType?.replaceFirstChar { it.uppercase() }}"
                    itemBinding.tvDetailDurationPsychologist.text =
                        ": ${item.`package`?.duration} Menit"
                    itemBinding.tvDetailSessionPsychologist.text =
                        ": ${item.`package`?.totalSession} kali sesi"
                    itemBinding.tvDetailSchedule.text =
                        ": ${Helper.formatDate6(item.startDate.toString())}"
                    itemBinding.tvDetailExpired.text =
                        ": ${Helper.formatDate6(item.endDate.toString())}"
                    // counselingType is non-null here because the branch condition needs it to be
                    // "plus" or "couple", so the else case only keeps the when complete.
                    itemBinding.tvDescPackageCounseling.text = when (item.konselingCategory!!.counselingType) {
                        "plus" ->{
                            "Konseling Plus"
                        }
                        "couple" ->{
                            "Konseling Pasangan"
                        }
                        else ->{
                            ""
                        }
                    }
                    itemBinding.tvDescCategoryCounseling.text = item.`package`?.category?.replaceFirstChar { it.uppercase() }
                    // The benefit rows are cleared before adding new ones, so rebinding a reused
                    // holder does not stack duplicate rows.
                    itemBinding.llBenefit.removeAllViews()
                    if(item.`package`?.category=="premium"){
                        itemBinding.tvTitleBenefit.visibility = View.VISIBLE

                        // The layout is inflated with no parent and then added to llBenefit by
                        // hand.
                        val benefit1 = LayoutInflater.from(itemBinding.root.context).inflate(R.layout.item_benefit_desc, null)
                        val tvBenefit1 = benefit1.findViewById<View>(R.id.tv_benefit) as TextView

                        // Html.fromHtml turns the b and i tags into bold and italic spans in the
                        // TextView.
                        tvBenefit1.text = Html.fromHtml("<b>+1 bulan akses premium</b> ke layanan <i>self-care</i> Kalmora")
                        itemBinding.llBenefit.addView(benefit1)

                        val benefit2 = LayoutInflater.from(itemBinding.root.context).inflate(R.layout.item_benefit_desc, null)
                        val tvBenefit2 = benefit2.findViewById<View>(R.id.tv_benefit) as TextView

                        tvBenefit2.text = Html.fromHtml("Free <i>follow-up</i> antar sesi")
                        itemBinding.llBenefit.addView(benefit2)
                    }

                    // This check is separate from the premium one, so a row can list up to three
                    // benefit lines.
                    if(item.`package`?.changablePsycholog==true){
                        itemBinding.tvTitleBenefit.visibility = View.VISIBLE

                        val benefit3 = LayoutInflater.from(itemBinding.root.context).inflate(R.layout.item_benefit_desc, null)
                        val tvBenefit3 = benefit3.findViewById<View>(R.id.tv_benefit) as TextView

                        tvBenefit3.text = Html.fromHtml("Garansi ganti psikolog")
                        itemBinding.llBenefit.addView(benefit3)
                    }

                }

                // The same status rule as the meditation section: anything other than active or
                // pending shows only the total row.
                if (item.status != "active" && item.status != "pending") {
                    itemBinding.lnTotalCounseling.visibility = View.VISIBLE
                    itemBinding.lnBottomCounseling.visibility = View.GONE
                    if (item.payment != null) {
                        itemBinding.tvTotal2Counseling.text =
                            Helper.getFormatPrice(item.payment!!.grandTotal)
                    }
                } else {
                    itemBinding.lnTotalCounseling.visibility = View.GONE
                    itemBinding.lnBottomCounseling.visibility = View.VISIBLE
                    if (item.payment != null) {
                        itemBinding.tvTotalCounseling.text =
                            Helper.getFormatPrice(item.payment!!.grandTotal)
                    }
                }
                // The start button has the same label and target whatever the counseling type.
                itemBinding.btnStartCounseling.text = "Mulai Konseling"
                itemBinding.btnStartCounseling.setOnClickListener {
                    // The event sends "source" with "langganan_saya" and has no package_type
                    // property, unlike the meditation button.
                    Helper.sendAmplitude(itemBinding.root.context, "click_mulai_sesi","source","langganan_saya")
                    goMain(activity, "konseling")
                }
            }

        }
    }

    /**
     * Any type other than "meditasi" is treated as counseling.
     */
    fun goMain(activity: Activity, type: String) {
        val intent = Intent(activity, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the current task, so MainActivity starts as its
        // only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        if (type == "meditasi") {
            //meditasi
            intent.putExtra("meditasiId", "0")
            // Both IDs are sent as the string "0" for every meditation row; no package-specific
            // IDs are passed.
            intent.putExtra("categoryId", "0")
        } else {
            //konseling
            intent.putExtra("konseling", "konseling")
        }

        // finish() runs right after startActivity, which also ends the host screen.
        activity.startActivity(intent)
        activity.finish()
    }
}
