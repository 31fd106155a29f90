/*
 * Renders counseling packages as expandable cards, each holding a nested
 * PsychologistActiveCounselingProgressAdapter that lists the package's session history. The
 * ViewHolder's bind method first picks which psychologist layout to show from the package type and
 * status. It then splits on the Prefs flag "is_member": the non-member path describes the client
 * user, and the member path describes the psychologist. Both paths forward nested-row clicks
 * through the single onItemClickListener field, which must be set before a nested row is tapped.
 * Two adapter fields are shared by every row: isDone, and idShow, the id of the one expanded card.
 * compare orders items according to the Prefs value "filter_chat".
 */
package nozero.apps1.ui.counseling.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pixplicity.easyprefs.library.Prefs

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import nozero.apps1.R
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.ItemSessionActiveCounselingPsychologistBinding
import nozero.apps1.utils.Helper
import nozero.apps1.utils.Helper.Companion.isLog

class PsychologistActiveCounselingAdapter(val mContext: Context) :
    SortedRecyclerViewAdapter<UserPackage, PsychologistActiveCounselingAdapter.ViewHolder>() {
    /**
     * Wraps the generated binding for one card. bind first hides the badges and both psychologist
     * views so that a recycled view does not keep them from the row it showed before.
     */
    inner class ViewHolder(val itemBinding: ItemSessionActiveCounselingPsychologistBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: UserPackage) {
            itemBinding.tvBadgeInstant.isVisible = false
            itemBinding.tvBadgePlus.isVisible = false
            itemBinding.viewPsychologistInstant.isVisible = false
            itemBinding.viewPsychologistPlus.isVisible = false
            // Each bind attaches a new layout manager and animator to the nested list, and later
            // replaces its adapter, so the nested list keeps nothing from the previous row.
            val linearLayoutManager =
                LinearLayoutManager(itemBinding.root.context, RecyclerView.VERTICAL, false)
            itemBinding.recycleSubKonselingSelesai.layoutManager = linearLayoutManager
            itemBinding.recycleSubKonselingSelesai.itemAnimator =
                DefaultItemAnimator()
            itemBinding.recycleSubKonselingSelesai.isNestedScrollingEnabled = false

            // For "s1", an active or pending status shows the instant view and the nested list,
            // and any other status shows the plus view. For "s2", both branches show the plus
            // view. Any other type, or a null package, leaves both views hidden.
            when (item.`package`?.psychologType) {
                "s1" -> {
                    if (item.status == "active" || item.status == "pending") {
                        itemBinding.viewPsychologistInstant.isVisible = true
                        itemBinding.recycleSubKonselingSelesai.isVisible = true
                    } else {
                        itemBinding.viewPsychologistPlus.isVisible = true
                    }
                }
                "s2" -> {
                    if (item.status == "active" || item.status == "pending") {
                        itemBinding.viewPsychologistPlus.isVisible = true
                    } else {
                        itemBinding.viewPsychologistPlus.isVisible = true
                    }
                }
            }
            // Non-member path: the card shows the client (item.user), and nested clicks reach the
            // listener's onItemClickListener method.
            if (!Prefs.getBoolean("is_member", false)) {
                // Cleared first so that a row with a null user does not show a recycled name.
                itemBinding.tvPackageName.text = ""
                if (item.user != null) {
                    // The placeholder follows gender: "female" gives ic_psikolog_p and "male"
                    // gives ic_psikolog_l. Anything else gives ic_default, including a null
                    // gender, which toString turns into "null".
                    var placeholder = R.drawable.ic_default
                    if (item.user?.gender.toString() == "female") {
                        placeholder = R.drawable.ic_psikolog_p
                    } else if (item.user?.gender.toString() == "male") {
                        placeholder = R.drawable.ic_psikolog_l
                    }
                    // The same user link is loaded into both avatar views, because which layout is
                    // visible depends on the type chosen above.
                    Glide.with(itemBinding.root)
                        .load(item.user!!.link)
                        .placeholder(placeholder)
                        .into(itemBinding.ivClientCounseling)
                    itemBinding.tvPackageName.text = item.user!!.name
                    Glide.with(itemBinding.root)
                        .load(item.user!!.link)
                        .placeholder(placeholder)
                        .into(itemBinding.ivClientInstan)
                    itemBinding.tvClientName.text = item.user!!.name
                }
                // Sorts the history in place by ascending id. sessionHistory and every session id
                // must be non-null.
                item.sessionHistory!!.sortWith { o1, o2 -> (o1.id!!).compareTo(o2.id!!) }
                // A new nested adapter is built on each bind. The package and its duration must be
                // non-null.
                val dataAdapter = PsychologistActiveCounselingProgressAdapter()
                dataAdapter.setDataList(item.sessionHistory, item.`package`?.duration!!)
                dataAdapter.isRoomChat = false
                // Only "s1" sets isInstant and hides tvDate. Other types set only the user name
                // and show tvDate.
                if (item.`package`.psychologType == "s1") {
                    dataAdapter.isInstant = true
                    dataAdapter.namaUser = item.user?.name
                    itemBinding.tvDate.isVisible = false
                } else {
                    dataAdapter.namaUser = item.user?.name
                    itemBinding.tvDate.isVisible = true
                }

                itemBinding.recycleSubKonselingSelesai.adapter = dataAdapter
                // Forwards a nested click together with the user, duration, type, psikolog and a
                // package-name key. The key is the name lowercased with Locale.ROOT and with
                // spaces replaced by underscores, so "Paket Dua Sesi" becomes "paket_dua_sesi" and
                // a null name becomes "null".
                dataAdapter.setOnItemClickListener(object :
                    PsychologistActiveCounselingProgressAdapter.OnItemClickListener {
                    override fun onItemClickListener(position: Int, data: Any?) {
                        onItemClickListener!!.onItemClickListener(
                            position,
                            data,
                            item.user,
                            item.`package`!!.duration!!,
                            item!!.`package`?.psychologType.toString(),
                            item.psikolog,
                            item.`package`?.name.toString().lowercase(Locale.ROOT)
                                .replace(" ", "_")
                        )
                    }

                })


                // Without a latestDate, both last-chat labels are hidden and the badges stay
                // hidden from the reset at the top of bind.
                if (item.latestDate == null) {
                    itemBinding.tvLastChat.isVisible = false
                    itemBinding.tvLastChatInstant.isVisible = false
                } else {
                    itemBinding.tvLastChat.isVisible = true
                    itemBinding.tvLastChatInstant.isVisible = true
                    // The badges show when unreadCount is null or non-zero. A count of 3 shows
                    // "3", a null count shows "null", and 0 leaves both badges hidden.
                    if (item.unreadCount == null || item.unreadCount != 0) {
                        itemBinding.tvBadgeInstant.isVisible = true
                        itemBinding.tvBadgeInstant.text = item.unreadCount.toString()
                        itemBinding.tvBadgePlus.isVisible = true
                        itemBinding.tvBadgePlus.text = item.unreadCount.toString()
                    }
                    // The same formatted text fills both layouts. getDateName below turns today
                    // and yesterday into relative labels.
                    itemBinding.tvLastChat.text = getDateName(item.latestDate!!)
                    itemBinding.tvLastChatInstant.text = getDateName(item.latestDate!!)
                }

                // isDone applies to the whole adapter, so every row takes this finished layout.
                // The last-chat labels are hidden even if they were set just above.
                if (isDone) {
                    itemBinding.tvLastChat.isVisible = false
                    itemBinding.tvLastChatInstant.isVisible = false
                    // After the loop, idx holds the index of the last "closed" session, or -1 if
                    // no session is closed.
                    var idx = -1
                    for ((i, session) in item.sessionHistory!!.withIndex()) {
                        if (session.status == "closed") {
                            idx = i
                        }
                    }
                    // Package expiry text from Helper.getBuyDate2, followed by a trailing space.
                    val dateExpire = "${
                        (if (item.endDate != null) Helper.getBuyDate2(item.endDate!!) else "")
                    } "
                    if (isLog())
                        Log.e(
                            "tag",
                            "=========== noted: psikolog kadaluarsa $dateExpire"
                        )
                    var dateEnd = ""
                    // Uses a session end date only when the last session is the closed one. With
                    // three sessions closed at 0 and 2, idx is 2, which equals size-1, so session
                    // 2's endDate is used. If only session 1 is closed, dateEnd stays "". The
                    // size>0 check matters because an empty list makes both idx and size-1 equal
                    // -1.
                    if (idx == item.sessionHistory!!.size - 1 && item.sessionHistory.size > 0) {
                        dateEnd = "${
                            (if (item.sessionHistory[idx].endDate != null) Helper.getBuyDate2(
                                item.sessionHistory[idx].endDate!!
                            ) else "")
                        } "
                        if (isLog())
                            Log.e(
                                "tag",
                                "=========== noted: psikolog kadaluarsa222222 $dateEnd"
                            )
                    }
                    // The session end text "Berakhir pada" takes priority over the package expiry
                    // text "Kedaluwarsa pada".
                    itemBinding.tvDate.text =
                        if (dateEnd.isNotEmpty()) "Berakhir pada $dateEnd" else if (dateExpire.isNotEmpty()) "Kedaluwarsa pada $dateExpire" else ""
                    // These flags are set after setDataList, so the nested adapter is refreshed to
                    // apply them.
                    dataAdapter.isDone = true
                    dataAdapter.notifyDataSetChanged()
                } else {
                    // Active layout: shows the package endDate and passes unreadCount to the
                    // nested rows as totalBadge.
                    itemBinding.tvDate.text = "Berakhir pada ${
                        (if (item.endDate != null) Helper.getBuyDate2(item.endDate!!) else "")
                    }"
                    dataAdapter.totalBadge = item.unreadCount
                    dataAdapter.notifyDataSetChanged()
                }
            } else {
                // Member path: the card shows the psychologist, and nested clicks reach the
                // listener's onItemMemberListener method. The history is sorted the same way as
                // above, under the same non-null requirements.
                item.sessionHistory!!.sortWith { o1, o2 -> (o1.id!!).compareTo(o2.id!!) }
                // Active and pending rows show the package name. Other rows show the
                // psychologist's name and photo, with the placeholder still chosen from the user's
                // gender.
                if (item.status == "active" || item.status == "pending") {
                    itemBinding.tvPackageName.text = item.`package`?.name
                } else {
                    itemBinding.tvPackageName.text = item.psikolog!!.name
                    var placeholder = R.drawable.ic_default
                    if (item.user?.gender.toString() == "female") {
                        placeholder = R.drawable.ic_psikolog_p
                    } else if (item.user?.gender.toString() == "male") {
                        placeholder = R.drawable.ic_psikolog_l
                    }
                    Glide.with(itemBinding.root)
                        .load(item.psikolog!!.link)
                        .placeholder(placeholder)
                        .into(itemBinding.ivClientCounseling)
                }
                // Uses actualEndedAt of the last session that has one. If no session has ended,
                // getBuyDate2 receives null.
                itemBinding.tvDate.text = "Berakhir pada ${
                    Helper.getBuyDate2(
                        item.sessionHistory!!.findLast { x -> x.actualEndedAt != null }?.actualEndedAt
                    )
                }"

                // Member nested lists are always marked done. namaPsikolog needs a non-null
                // psikolog for every member row.
                val dataAdapter = PsychologistActiveCounselingProgressAdapter()
                dataAdapter.isInstant = item.`package`?.isInstant == true
                dataAdapter.namaUser = item.user?.name
                dataAdapter.isRoomChat = false
                dataAdapter.isDone = true
                dataAdapter.namaPsikolog = item.psikolog!!.name
                dataAdapter.setDataList(item.sessionHistory, item.`package`?.duration!!)

                itemBinding.recycleSubKonselingSelesai.adapter = dataAdapter

                dataAdapter.setOnItemClickListener( object :
                    PsychologistActiveCounselingProgressAdapter.OnItemClickListener {
                    override fun onItemClickListener(position: Int, data: Any?) {
                        // With no psikolog, a toast "Gagal load room chat" is shown and nothing is
                        // forwarded.
                        if (item.psikolog == null) {
                            Helper.showToast(itemBinding.root.context, "Gagal load room chat")
                        } else {
                            if (isLog())
                                Log.e(
                                    "tag",
                                    "========= noted: item klik ${item.psikolog}=======${item.user}=======${item.`package`.duration}"
                                )
                            onItemClickListener!!.onItemMemberListener(
                                position,
                                data,
                                item.psikolog!!.name.toString(),
                                item.psikolog!!.link,
                                item.`package`.duration,
                                item.`package`.psychologType.toString(),
                                item.psikolog
                            )
                        }

                    }
                })
            }
            // A null companyCode marks a personal package, which gets personal icons. Otherwise
            // the card gets corporate icons and the company name. A packageType other than
            // "video", "call" or "konseling" leaves ivKonseling2 unchanged.
            if (item.companyCode == null) {
                itemBinding.tvCompany.isVisible = false
                itemBinding.imgType.setImageResource(R.drawable.ic_personal)
                when (item.packageType) {
                    "video" -> itemBinding.ivKonseling2.setImageResource(R.drawable.ic_small_personal_vidcall)
                    "call" -> itemBinding.ivKonseling2.setImageResource(R.drawable.ic_small_personal_call)
                    "konseling" -> itemBinding.ivKonseling2.setImageResource(R.drawable.ic_small_personal_chat)
                }
            } else {
                itemBinding.tvCompany.isVisible = true
                itemBinding.tvCompany.text = item.companyName.toString()
                itemBinding.imgType.setImageResource(R.drawable.ic_cooporate)
                when (item.packageType) {
                    "video" -> itemBinding.ivKonseling2.setImageResource(R.drawable.ic_small_cooporate_vidcall)
                    "call" -> itemBinding.ivKonseling2.setImageResource(R.drawable.ic_small_cooporate_call)
                    "konseling" -> itemBinding.ivKonseling2.setImageResource(R.drawable.ic_small_cooporate_chat)
                }
            }
            // Must stay after the company block, because an instant package overrides the small
            // icon chosen there with ic_small_instan.
            if (item.`package`.isInstant == true) {
                itemBinding.tvJenisKonseling.text = "Konseling Instan"
                itemBinding.ivKonseling2.setImageResource(R.drawable.ic_small_instan)
            } else {
                // Only "plus" and "couple" set a label. For any other category the text view is
                // cleared.
                when (item.konselingCategory?.counselingType) {
                    "plus" -> itemBinding.tvJenisKonseling.text = "Konseling Plus"
                    "couple" -> itemBinding.tvJenisKonseling.text = "Konseling Pasangan"
                    else -> itemBinding.tvJenisKonseling.text = ""
                }
                // Capitalises the first character, so "individu" becomes "Individu". A null
                // category gives null text.
                itemBinding.tvPackageCategoryHistory.text = item.`package`.category?.replaceFirstChar {
                    it.uppercase()
                }
            }

            // Expansion is wired for non-member, non-instant active rows here, and in the else
            // branch for rows whose status is neither active nor pending.
            if (!Prefs.getBoolean("is_member", false)
                && item.`package`.isInstant == false
                && item.status == "active"
            ) {
                // Only the row whose id equals idShow is expanded, with the arrow turned to 180°
                // and the nested list shown. Every other row collapses, with the arrow at 0° and
                // the list hidden.
                if (item.id != idShow) {
                    itemBinding.ivIcon.animate()
                        .rotation(0f)
                    itemBinding.ivIcon.setColorFilter(
                        ContextCompat.getColor(
                            itemBinding.root.context,
                            R.color.neutral_level3
                        )
                    )
                    itemBinding.recycleSubKonselingSelesai.isVisible = false
                } else {
                    itemBinding.ivIcon.animate()
                        .rotation(180f)
                    itemBinding.ivIcon.setColorFilter(
                        ContextCompat.getColor(
                            itemBinding.root.context,
                            R.color.neutral_level3
                        )
                    )
                    itemBinding.recycleSubKonselingSelesai.isVisible = true
                }
                // A tap on the expanded row sets idShow to null. A tap on another row makes that
                // row expanded instead. The full rebind lets the previously expanded row collapse.
                itemBinding.btnExpand.setOnClickListener {
                    idShow = if (item.id == idShow) null else item.id
                    notifyDataSetChanged()
                }
            } else {
                if (item.status != "active" && item.status != "pending") {
                    if (item.id != idShow) {
                        itemBinding.ivIcon.animate()
                            .rotation(0f)
                        itemBinding.ivIcon.setColorFilter(
                            ContextCompat.getColor(
                                itemBinding.root.context,
                                R.color.neutral_level3
                            )
                        )
                        itemBinding.recycleSubKonselingSelesai.isVisible = false
                        // In this branch tvCompany follows expansion: hidden when collapsed, and
                        // on expand shown only for corporate rows. This overrides the company
                        // block above.
                        itemBinding.tvCompany.isVisible = false
                    } else {
                        itemBinding.ivIcon.animate()
                            .rotation(180f)
                        itemBinding.ivIcon.setColorFilter(
                            ContextCompat.getColor(
                                itemBinding.root.context,
                                R.color.neutral_level3
                            )
                        )
                        itemBinding.recycleSubKonselingSelesai.isVisible = true
                        if (item.companyCode != null) {
                            itemBinding.tvCompany.isVisible = true
                        } else {
                            itemBinding.tvCompany.isVisible = false
                        }
                    }
                    itemBinding.btnExpand.setOnClickListener {
                        idShow = if (item.id == idShow) null else item.id
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Applies to all rows. When true, bind uses the finished layout and compare skips its filters.
     */
    var isDone = false

    /**
     * Holds the id of the single expanded card, or null when none is expanded. Changed only by the
     * expand buttons.
     */
    var idShow: Int? = null
    private var context: Context = mContext
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Both nested click paths call through this one field.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
        this.onItemMemberListener = onItemMemberListener
    }

    private var onItemMemberListener: OnItemClickListener? = null

    /**
     * Appends the items, then rebinds the whole list.
     */
    fun addDataList(item: ArrayList<UserPackage?>) {
        data.addAll(item)
        notifyDataSetChanged()
    }

    /**
     * Under the usual comparator convention, a negative result ranks item1 first. filter_chat 0
     * ranks by newest latestDate, then by any latestDate, then by non-empty history, then by
     * earlier endDate. 1 ranks by endDate ascending, 2 by user name ignoring case, and 3 puts rows
     * with an ongoing session first.
     */
    override fun compare(item1: UserPackage?, item2: UserPackage?): Int {
        if (!isDone) {
            // filter_chat is read from Prefs, with default -1, on each call. In mode 0, both user
            // names must be non-null whenever logging is on.
            if (Prefs.getInt("filter_chat", -1) == 0) {
                if (isLog())
                    Log.e(
                        "tag",
                        "========== noted: userpackage name ${item1!!.user!!.name}=====${item2!!.user!!.name}"
                    )
                if (item1!!.latestDate != null && item2!!.latestDate != null) {
                    if (isLog())
                        Log.e(
                            "tag",
                            "======== noted: compare 1 ${Helper.getFullDateFromDate(item1.latestDate!!)}=====${
                                Helper.getFullDateFromDate(item2.latestDate!!)
                            }====${item2.latestDate?.compareTo(item1.latestDate!!)}"
                        )
                    // Reversed order: if item1's latestDate is earlier than item2's, the result is
                    // positive, so item2 ranks first.
                    return item2.latestDate?.compareTo(item1.latestDate!!)!!
                }
                // An item with no latestDate ranks after one that has it.
                if (item1.latestDate == null && item2!!.latestDate != null) {
                    if (isLog())
                        Log.e(
                            "tag",
                            "======== noted: compare 2 ${Helper.getFullDateFromDate(item2.latestDate!!)}"
                        )
                    return 1
                }
                if (item1.latestDate != null && item2!!.latestDate == null) {
                    if (isLog())
                        Log.e(
                            "tag",
                            "======== noted: compare 3 ${Helper.getFullDateFromDate(item1.latestDate!!)}"
                        )
                    return -1
                }
                if (isLog())
                    Log.e(
                        "tag",
                        "======== noted: compare 4 null semua ${item1.sessionHistory?.size}======${item2!!.sessionHistory?.size}====${item1.endDate}===${item2.endDate}"
                    )
                // When neither item has a latestDate, an empty history ranks after a non-empty
                // one. sessionHistory must be non-null on both items here.
                if (item1.sessionHistory?.size == 0 && item2!!.sessionHistory?.size!! > 0) {
                    return 1
                } else if (item1.sessionHistory?.size!! > 0 && item2!!.sessionHistory?.size == 0) {
                    return -1
                } else {
                    // Earlier endDate first. If either endDate is missing, the two items compare
                    // as equal.
                    if (item1.endDate != null && item2!!.endDate != null) {
                        return item1.endDate!!.compareTo(item2.endDate!!)
                    } else {
                        return 0
                    }
                }
            } else if (Prefs.getInt("filter_chat", -1) == 1) {
                // Both endDates must be non-null.
                return item1!!.endDate!!.compareTo(item2!!.endDate!!)
            } else if (Prefs.getInt("filter_chat", -1) == 2) {
                // Both users and their names must be non-null. The names are lowercased with the
                // default locale before comparing.
                return item1!!.user!!.name!!.lowercase(Locale.getDefault())
                    .compareTo(item2!!.user!!.name!!.lowercase(Locale.getDefault()))
            } else if (Prefs.getInt("filter_chat", -1) == 3) {
                // The match is case-sensitive because ignoreCase is false, so only exactly
                // "ongoing" counts.
                var actives1 = false
                for (obj in item1!!.sessionHistory!!) {
                    if (obj.status.equals(
                            "ongoing",
                            false
                        )
                    ) {
                        actives1 = true
                    }
                }
                var actives2 = false
                for (obj in item2!!.sessionHistory!!) {
                    if (obj.status.equals(
                            "ongoing",
                            false
                        )
                    ) {
                        actives2 = true
                    }
                }
                // An item with an ongoing session sorts before one without. When both have one,
                // they compare as equal.
                return if (actives1 && !actives2) -1 else if (!actives1 && actives2) 1 else 0
            }
        }
        // Reached when isDone is true or filter_chat is not 0 to 3. All items then compare as
        // equal.
        notifyDataSetChanged()
        return 0
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list with the given items.
     */
    fun updateData(item: ArrayList<UserPackage?>) {
        data.clear()
        addDataList(item)
        notifyDataSetChanged()
    }

    /**
     * Tells the base adapter which element class it holds.
     */
    override fun getItemClass(): Class<UserPackage> {
        return UserPackage::class.java
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSessionActiveCounselingPsychologistBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = data[position]
        holder.bind(data)

    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Compares day strings from Helper.getFullDateFromDate3. A time today at 14.05 gives "Hari
     * ini, 14.05", and the same time yesterday gives "Kemarin, 14.05". Any other day uses the
     * pattern "dd MMMM, HH.mm" with the Indonesian locale.
     */
    fun getDateName(inputDate: Date): String {
        val currentCalendar = Calendar.getInstance()
        val todayDate = Helper.getFullDateFromDate3(currentCalendar.time)
        // Calendar.add moves back one day and rolls over month and year boundaries.
        currentCalendar.add(Calendar.DATE, -1)
        val yesterdayDate = Helper.getFullDateFromDate3(currentCalendar.time)
        val sdf: DateFormat = SimpleDateFormat("dd MMMM, HH.mm", Locale("in", "ID"))
        val df: DateFormat = SimpleDateFormat("HH.mm", Locale("in", "ID"))
        var finalDate: String

        finalDate = sdf.format(inputDate)
        if (Helper.getFullDateFromDate3(inputDate) == todayDate) {
            finalDate = "Hari ini, ${df.format(inputDate)}"
        } else if (Helper.getFullDateFromDate3(inputDate) == yesterdayDate) {
            finalDate = "Kemarin, ${df.format(inputDate)}"
        }
        return finalDate
    }


    /**
     * onItemClickListener serves non-member rows and carries the user and the package-name key.
     * onItemMemberListener serves member rows and carries the psychologist's name and image link.
     */
    interface OnItemClickListener {
        fun onItemClickListener(
            position: Int,
            data: Any?,
            user: User?,
            duration: Int,
            psi: String?,
            psikologData: PsychologistProfile?,
            packageName: String?
        )

        fun onItemMemberListener(
            position: Int,
            data: Any?,
            nama: String?,
            image: String?,
            duration: Int,
            psi: String,
            psikologData: PsychologistProfile?
        )
    }
}
