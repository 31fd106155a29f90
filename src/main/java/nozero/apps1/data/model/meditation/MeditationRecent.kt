package nozero.apps1.data.model.meditation

/**
 * Meditations the user played recently. sessionTotal and sessionDone come as text.
 */
data class MeditationRecent(
    val data: List<DataRecent>?
) {
    data class DataRecent(
        val meditasiClass: MeditasiClass
    )

    /**
     * sessionTotal and sessionDone are text. Done "2" of total "5" must be parsed first, giving
     * 2/5 = 40 percent progress.
     */
    data class MeditasiClass(
        val id: Int?,
        val title: String,
        val minutes: String?,
        val link: String?,
        val sessionTotal: String,
        val sessionDone: String,
        val newClass: Boolean?,
        val premium: Boolean?,
        val meditasiCategory: MeditasiCategory?
    )

    data class MeditasiCategory(
        val id: Int?
    )
}
