package nozero.apps1.data.model

/**
 * Reminders stored on the server; types and time feed AlarmReceiver.setRepeatingAlarm.
 */
data class ReminderMeditation(
    val data: List<Data>
) {
    /**
     * Every field may be null. Check types and time before building an alarm from them.
     */
    data class Data(
        val id: Int?,
        val types: String?,
        val time: String?
    )
}
