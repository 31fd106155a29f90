package nozero.apps1.data.model

/**
 * Reply to storing one reminder: the stored entry.
 */
data class ReminderMeditation2(
    val data: ReminderMeditation.Data
)
