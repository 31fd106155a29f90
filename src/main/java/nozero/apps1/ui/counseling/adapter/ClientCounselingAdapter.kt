/*
 * Shows a client's counseling packages as RecyclerView rows, each with its own nested list of
 * sessions. Data enters through addDataList and updateData into the list returned by getData from
 * SortedRecyclerViewAdapter, and compare sets the order. compare picks its rule from the
 * "filter_chat" preference, or orders by end date when isDone is set. ViewHolder.bind fills each
 * row and builds a ClientCounselingProgressAdapter for the package's session history. Session
 * clicks go to onItemClickListener together with the package's user, psychologist, package and
 * category. The shared fields idShow, isRoomChat and isDone are read at bind time, so a change
 * reaches a row only after it is bound again.
 */
package nozero.apps1.ui.counseling.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pixplicity.easyprefs.library.Prefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.ItemSessionCounselingClientBinding
import nozero.apps1.utils.Helper

class ClientCounselingAdapter(
    val mContext: Context
) : SortedRecyclerViewAdapter<UserPackage, ClientCounselingAdapter.ViewHolder>() {

    /**
     * Same Context as mContext; the ViewHolder uses it to build the nested list's
     * LinearLayoutManager.
     */
    private var context: Context = mContext

    /**
     * Must be set before any session row is tapped, because the nested click handler in bind calls
     * it through !!.
     */
    var onItemClickListener: OnItemClickListener? = null
        set(value) {
            field = value
            onItemMemberListener = onItemMemberListener
        }
    private var onItemMemberListener: OnItemClickListener? = null
    /**
     * Id of the single package whose session list is expanded, or null when none is; it only
     * affects active non-instant packages for members.
     */
    var idShow: Int? = null
    /**
     * Copied into every nested ClientCounselingProgressAdapter on bind.
     */
    var isRoomChat: Boolean = false
    /**
     * When true, compare orders by end date and bind shows the finished-package date text instead
     * of last-chat times.
     */
    var isDone: Boolean = false

    /**
     * Appends to the list held by getData in place, then redraws every row; a null argument throws
     * at the !! before anything is added.
     */
    fun addDataList(items: List<UserPackage>?) {
        val listData = getData()
        listData.addAll(items!!)
        notifyDataSetChanged()
    }

    /**
     * Empties the backing list and redraws, so getItemCount becomes 0.
     */
    fun clearData() {
        getData().clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents by clearing the list and appending through addDataList, which already
     * notifies once before this method notifies again.
     */
    fun updateData(items: List<UserPackage>?) {
        getData().clear()
        addDataList(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSessionCounselingClientBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The count always follows the current size of the getData list, so it matches what
     * onBindViewHolder can index.
     */
    override fun getItemCount(): Int {
        return getData().size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getData()[position]
        holder.bind(item)
    }

    override fun getItemClass(): Class<UserPackage> {
        return UserPackage::class.java
    }


    /**
     * A negative result puts item1 above item2. Without isDone, the integer in the "filter_chat"
     * preference chooses one of four rules; with isDone, items are ordered by the end date of
     * their latest session.
     */
    override fun compare(item1: UserPackage?, item2: UserPackage?): Int {
        if (!isDone) {
            // Rule 0 puts the newest chat first: item2's latestDate is compared against item1's,
            // which reverses the natural order. A package last chatted today therefore sorts above
            // one last chatted yesterday.
            if (Prefs.getInt("filter_chat", -1) == 0) { //Paling baru
                if (Helper.isLog()) {
                    Log.e("tag", "========== noted: userpackage name " + item1!!.user!!.name + "=====" + item2!!.user!!.name)
                }
                if (item1!!.latestDate!=null) {
                    if (item2!!.latestDate!=null) {
                        if (Helper.isLog()) {
                            Log.e("tag", "======== noted: compare 1 " + Helper.getFullDateFromDate(item1.latestDate) + "=====" + Helper.getFullDateFromDate(item2.latestDate) + "====" + item2.latestDate?.compareTo(item1.latestDate))
                        }
                        return item2.latestDate?.compareTo(item1.latestDate)!!
                    }
                }

                // When only one of the two has a latestDate, the dated one goes first: 1 when
                // item1 lacks it, -1 when item2 lacks it.
                if (item1.latestDate==null) {
                    if (item2!!.latestDate!=null) {
                        if (Helper.isLog()) {
                            Log.e("tag", "======== noted: compare 2 " + Helper.getFullDateFromDate(item2.latestDate) )
                        }
                        return 1
                    }
                }

                if (item1.latestDate!=null) {
                    if (item2!!.latestDate==null) {
                        if (Helper.isLog()) {
                            Log.e("tag", "======== noted: compare 3 " + Helper.getFullDateFromDate(item1.latestDate) )
                        }
                        return -1
                    }
                }

                ///semua data null
                if (Helper.isLog()) {
                    Log.e("tag", "======== noted: compare 4 null semua "+item1.sessionHistory?.size+"======"+item2!!.sessionHistory?.size+"===="+item1.endDate+"==="+item2!!.endDate )
                }
                // When neither has a latestDate, packages with sessions go before those with an
                // empty history; otherwise they are ordered by endDate ascending. endDate is
                // compared as a string here.
                if (item1.sessionHistory?.size == 0 && item2!!.sessionHistory?.size!! > 0) return 1
                else if (item1.sessionHistory?.size!! > 0 && item2!!.sessionHistory?.size == 0) return -1
                else if(item1.endDate!=null && item2!!.endDate!=null){
                    return item1.endDate!!.compareTo(item2.endDate!!)
                }
                return 0

            } else if (Prefs.getInt("filter_chat", -1) == 1) {//kedaluwarsa
                // Rule 1 orders by endDate ascending, so the soonest-expiring package comes first;
                // both endDates must be non-null.
                return item1!!.endDate!!.compareTo(item2!!.endDate!!)
            } else if (Prefs.getInt("filter_chat", -1) == 2) {//Huruf A-Z

                // Rule 2 orders by user name, lowercased in the default locale, so the comparison
                // ignores case.
                return item1!!.user!!.name!!.lowercase(Locale.getDefault()).compareTo(item2!!.user!!.name!!.lowercase(Locale.getDefault()))
            } else if (Prefs.getInt("filter_chat", -1) == 3) {//ongoing dulu ke posisi teratas
                // Rule 3 treats a package as ongoing if any of its sessions has status "ongoing",
                // and puts ongoing packages above the rest.
                var status1 = false
                for(i in item1!!.sessionHistory!!) {
                    if (i.status.equals("ongoing")){
                        status1 = true
                    }
                }

                var status2 = false
                for(i in item2!!.sessionHistory!!) {
                    if (i.status.equals("ongoing")){
                        status2 = true
                    }
                }

                // Returns 0 when both are ongoing, so ongoing items count as equal to each
                // other.
                if (status1 && status2){
                    return 0
                }
                else if (status1 && !status2){
                    return -1
                }
                else if (!status1 && status2){
                    return 1
                }
                return 0
            }
            notifyDataSetChanged()
            // Any other filter value falls through to 0, including the -1 default when the
            // preference was never stored, so every pair compares as equal.
            return 0
        }
        else{
            ////sort kadaluarsa paling akhir
            if (Helper.isLog()) {
                Log.e("tag", "========= noted: masuk sini done urut")
            }
            // Sorts each item's session list by id in place, which changes the model's own list,
            // so its last element is the session with the highest id.
            val history1 = item1!!.sessionHistory!!
            history1.sortWith(Comparator { sessionA, sessionB -> sessionA.id!!.compareTo(sessionB.id!!) })
            var endDate1: String? = null

            val history2 = item2!!.sessionHistory!!
            history2.sortWith(Comparator { sessionA, sessionB -> sessionA.id!!.compareTo(sessionB.id!!) })
            var endDate2: String? = null

            // With both histories present, endDate1 is derived from item2 and endDate2 from item1,
            // so the order is by end date descending. If item1's date is "A" and item2's is "B"
            // with B > A, the result is positive and item1 sorts below item2.
            if (history1.isNotEmpty() && history2.isNotEmpty()) {
                endDate1 = history2[history2.size - 1].endDate
                // When the highest-id session has no end date, the package's own endDate is used
                // instead, unless the last "closed" session is that same final session.
                if (endDate1 == null) {
                    var status = -1
                    for (i in 0 until history2.size) {
                        if (history2[i].status == "closed") {
                            status = i
                        }
                    }
                    if (status == (history2.size - 1)) {
                        endDate1 = history2[status].endDate
                    } else {
                        endDate1 = item2.endDate
                    }
                }

                endDate2 = history1[history1.size - 1].endDate
                if (endDate2 == null) {
                    var status = -1
                    for (i in 0 until history1.size) {
                        if (history1[i].status == "closed") {
                            status = i
                        }
                    }
                    if (status == (history1.size - 1)) {
                        endDate2 = history1[status].endDate
                    } else {
                        endDate2 = item1.endDate
                    }
                }

                if (endDate1 != null && endDate2 != null) {
                    return endDate1.compareTo(endDate2)
                }
                return 0
            }

            else if((history1.isEmpty() && history2.isNotEmpty())){
                endDate1 = history2[history2.size - 1].endDate
                if (endDate1 == null) {
                    var status = -1
                    for (i in 0 until history2.size) {
                        if (history2[i].status == "closed") {
                            status = i
                        }
                    }
                    if (status == (history2.size - 1)) {
                        endDate1 = history2[status].endDate
                    } else {
                        endDate1 = item2.endDate
                    }
                }

                if (endDate1 != null && item1.endDate != null) {
                    return endDate1.compareTo(item1.endDate!!)
                }
                return 0
            }

            else if((history1.isNotEmpty() && history2.isEmpty())){
                endDate1 = history1[history1.size - 1].endDate
                if (endDate1 == null) {
                    var status = -1
                    for (i in 0 until history1.size) {
                        if (history1[i].status == "closed") {
                            status = i
                        }
                    }
                    if (status == (history1.size - 1)) {
                        endDate1 = history1[status].endDate
                    } else {
                        endDate1 = item1.endDate
                    }
                }

                if (item2.endDate != null && endDate1 != null) {
                    return item2.endDate!!.compareTo(endDate1)
                }
            }


        }
        // Reached when both histories are empty, or when a needed date is null in the branch
        // above, so such pairs compare as equal.
        return 0
    }

    /**
     * Inner class, so bind can read the adapter's context, isDone, isRoomChat, idShow and
     * onItemClickListener directly.
     */
    inner class ViewHolder(private val itemBinding: ItemSessionCounselingClientBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        @SuppressLint("SimpleDateFormat", "SetTextI18n")
        fun bind(item: UserPackage) {
            // Recycled holders keep the visibility from their previous item, so both header
            // variants and both badges start hidden and are switched back on only as the item
            // requires.
            itemBinding.tvBadgeInstant.visibility = View.GONE
            itemBinding.tvBadgePlus.visibility = View.GONE
            itemBinding.viewClientInstant.visibility = View.GONE
            itemBinding.viewClientPlus.visibility = View.GONE
            // setup rv
            val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            itemBinding.rvListSession.layoutManager = mLayoutManager
            itemBinding.rvListSession.itemAnimator = DefaultItemAnimator()
            itemBinding.rvListSession.isNestedScrollingEnabled = false


            // The instant or plus header is only filled for "active" or "pending" packages; rows
            // with any other status keep both headers hidden.
            if (item.status == "active" || item.status == "pending") {
                if (item.`package`?.isInstant == true) {
                    itemBinding.viewClientInstant.visibility = View.VISIBLE
                    itemBinding.divider.visibility = View.VISIBLE
                    itemBinding.rvListSession.visibility = View.VISIBLE
                } else {
                    itemBinding.viewClientPlus.visibility = View.VISIBLE
                    itemBinding.tvType.visibility = View.VISIBLE
                    itemBinding.tvType.text = item.`package`?.category?.replaceFirstChar { it.uppercase() }
                    // "Konseling Plus" is the default label, and the when replaces it only for the
                    // three known counselingType values.
                    itemBinding.tvCategoryName.text = "Konseling Plus"
                    when (item.konselingCategory?.counselingType) {
                        "plus" -> itemBinding.tvCategoryName.text = "Konseling Plus"
                        "offline" -> itemBinding.tvCategoryName.text = "Konseling Offline"
                        "couple" -> itemBinding.tvCategoryName.text = "Konseling Pasangan"
                    }



                    // No companyCode means a personal package: the company label is hidden and the
                    // personal icon for the packageType is shown. With a companyCode, the
                    // corporate icon and the company name are shown. An unrecognised packageType
                    // leaves the icon unchanged.
                    if (item.companyCode == null) {
                        itemBinding.tvCompany.visibility = View.GONE
                        when (item.packageType) {
                            "konseling" -> {
                                itemBinding.ivClientCounseling.setImageResource(R.drawable.ic_personal_chat)
                            }
                            "call" -> {
                                itemBinding.ivClientCounseling.setImageResource(R.drawable.ic_personal_call)
                            }
                            "video" -> {
                                itemBinding.ivClientCounseling.setImageResource(R.drawable.ic_personal_video)
                            }
                        }
                    }

                    else {
                        itemBinding.tvCompany.visibility = View.VISIBLE
                        itemBinding.tvCompany.text = "${item.companyName}"


                        when (item.packageType) {
                            "konseling" -> {
                                itemBinding.ivClientCounseling.setImageResource(R.drawable.ic_cooporate_chat)
                            }
                            "call" -> {
                                itemBinding.ivClientCounseling.setImageResource(R.drawable.ic_cooporate_call)
                            }
                            "video" -> {
                                itemBinding.ivClientCounseling.setImageResource(R.drawable.ic_cooporate_video)
                            }
                        }
                    }
                }
            }

            // sessionHistory must be non-null. It is sorted by id in place, the same list compare
            // sorts, so the nested list shows sessions in ascending id order.
            val history = item.sessionHistory!!
            history.sortWith(Comparator { sessionA, sessionB -> sessionA.id!!.compareTo(sessionB.id!!) })


            // A new nested adapter is created on every bind, so its flags and listener are always
            // the ones for the current item.
            val clientCounselingProgressAdapter = ClientCounselingProgressAdapter()
            clientCounselingProgressAdapter.setDataList(
                history,
                item.`package`,
                item.psikolog
            )
            clientCounselingProgressAdapter.isRoomChat = isRoomChat
            clientCounselingProgressAdapter.isInstant = (
                item.`package`?.isInstant ?: false
            )
            itemBinding.rvListSession.adapter = clientCounselingProgressAdapter
            clientCounselingProgressAdapter.setOnItemClickListener(object :
                ClientCounselingProgressAdapter.OnItemClickListener {
                override fun onItemClickListener(
                    position: Int,
                    data: SessionHistory
                ) {
                    // Adds the enclosing package's user, psychologist, package and category to the
                    // session the nested adapter reports.
                    onItemClickListener!!.onItemClickListener(
                        position,
                        data,
                        item.user,
                        item.psikolog,
                        item.`package`,
                        item.konselingCategory
                    )
                }
            })



            Log.e("latestDate", "======= item.latestDate " + item.latestDate)
            if (item.latestDate == null) {
                itemBinding.tvLastChat.visibility = View.GONE
                itemBinding.tvLastChatInstant.visibility = View.GONE
            } else {
                itemBinding.tvLastChat.visibility = View.VISIBLE
                itemBinding.tvLastChatInstant.visibility = View.VISIBLE
                // Both badges are shown unless unreadCount is exactly 0; they were hidden at the
                // top of bind, so a zero count leaves them hidden.
                if (item.unreadCount == null || item.unreadCount != 0) {
                    itemBinding.tvBadgeInstant.visibility = View.VISIBLE
                    itemBinding.tvBadgeInstant.text = "${item.unreadCount}"
                    itemBinding.tvBadgePlus.visibility = View.VISIBLE
                    itemBinding.tvBadgePlus.text = "${item.unreadCount}"
                }
                // Both last-chat labels get the relative form from getDateName, for example
                // "Kemarin, 09.30".
                itemBinding.tvLastChat.text = getDateName(item.latestDate!!)
                itemBinding.tvLastChatInstant.text = getDateName(item.latestDate!!)
            }


            // For finished packages, the last-chat times are hidden again and tvDate shows how the
            // package ended.
            if (isDone) {

                itemBinding.tvLastChat.visibility = View.GONE
                itemBinding.tvLastChatInstant.visibility = View.GONE

                // Ends as the index of the last session with status "closed", or -1 if there is
                // none.
                var status = -1
                for (i in 0 until history.size) {
                    if (history[i].status == "closed") {
                        status = i
                    }
                }

                var value1 = ""
                if (item.endDate == null) value1 = ""
                else value1 = Helper.getBuyDate2(item.endDate)
                // value1 and value2 both get a trailing space, so their length checks depend on
                // which branch ran, not on whether a date existed. If the final session is closed,
                // the text starts with "Berakhir pada"; otherwise it is "Kedaluwarsa pada" plus
                // the package endDate.
                value1 = "$value1 "

                var value2 = ""
                if (status == (history.size - 1) && history.size > 0) {
                    if (history.get(status).endDate == null) value2 = ""
                    else value2 = Helper.getBuyDate2(history.get(status).endDate)
                    value2 = "$value2 "
                }

                var result = ""
                if (value2.length > 0) {
                    result = "Berakhir pada $value2"
                } else if (value1.length > 0) {
                    result = "Kedaluwarsa pada $value1"
                }
                itemBinding.tvDate.text = result
                clientCounselingProgressAdapter.isDone = true
                clientCounselingProgressAdapter.notifyDataSetChanged()
            } else {

                // Active rows always show "Berakhir pada" followed by the package endDate, or by a
                // single space when it is null.
                var value = ""
                if (item.endDate != null) value = Helper.getBuyDate2(item.endDate)
                value = "$value "
                itemBinding.tvDate.text = "Berakhir pada $value"


                for(i in item.sessionHistory!!) {
                    i.status.equals("closed")
                }
                clientCounselingProgressAdapter.notifyDataSetChanged()
            }


            // The expand toggle only exists for members (the "is_member" preference) with an
            // active, non-instant package; other rows keep the visibility set earlier in bind.
            if (Prefs.getBoolean("is_member", false)) {

                if (item.`package`?.isInstant == false && item.status == "active") {
                    // A collapsed row turns the arrow back to 0° and hides the session list and
                    // divider. The row whose id matches idShow turns the arrow 180° and shows
                    // them.
                    if (item.id != idShow) {
                        itemBinding.ivIcon.animate().rotation(0f)
                        itemBinding.ivIcon.setColorFilter(
                            ContextCompat.getColor(
                                itemBinding.root.context,
                                R.color.neutral_level3
                            )
                        )
                        itemBinding.rvListSession.visibility = View.GONE
                        itemBinding.divider.visibility = View.GONE
                    } else {
                        itemBinding.ivIcon.animate().rotation(180f)
                        itemBinding.ivIcon.setColorFilter(
                            ContextCompat.getColor(
                                itemBinding.root.context,
                                R.color.neutral_level3
                            )
                        )
                        itemBinding.rvListSession.visibility = View.VISIBLE
                        itemBinding.divider.visibility = View.VISIBLE
                    }

                    // Tapping the expanded row sets idShow to null and collapses it. Tapping
                    // another row moves the expansion there, so at most one row is open. The full
                    // rebind applies the change to every visible row.
                    itemBinding.btnExpand.setOnClickListener {

                        idShow = if (item.id == idShow) null
                        else item.id
                        notifyDataSetChanged()
                    }
                }
            }

        }
    }

    /**
     * Compares day strings from Helper.getFullDateFromDate3 for the input, today and yesterday,
     * using the device clock at call time. A message at 14.05 today gives "Hari ini, 14.05", one
     * from yesterday gives "Kemarin, 14.05", and older ones use "dd MMM, HH.mm" in the Indonesian
     * locale.
     */
    fun getDateName(inputDate: Date): String {
        val calendar = Calendar.getInstance()
        val todayDate = Helper.getFullDateFromDate3(calendar.time)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val yesterdayDate = Helper.getFullDateFromDate3(calendar.time)
        val simpleDateFormat =
            SimpleDateFormat("dd MMM, " + "HH.mm", Locale("in", "ID"))
        val simpleDateFormat2 =
            SimpleDateFormat("HH.mm", Locale("in", "ID"))
        var messageDate = simpleDateFormat.format(inputDate)
        if (Helper.getFullDateFromDate3(inputDate) == todayDate) {
            messageDate = "Hari ini, " + simpleDateFormat2.format(inputDate)
        } else if (Helper.getFullDateFromDate3(inputDate) == yesterdayDate) {
            messageDate = "Kemarin, " + simpleDateFormat2.format(inputDate)
        }

        return messageDate
    }

    interface OnItemClickListener {
        /**
         * bind calls this method when a session is tapped, passing the package data that the
         * nested adapter does not have.
         */
        fun onItemClickListener(
            position: Int,
            session: SessionHistory,
            user: User?,
            psikologData: PsychologistProfile?,
            packageData: UserPackage.Package?,
            konselingCategory: UserPackage.KonselingCategory?
        )

        fun onItemMemberListener(
            position: Int,
            data: SessionHistory,
            nama: String?,
            image: String?,
            duration: Int,
            psi: String?,
            psikologData: PsychologistProfile?
        )
    }


}
