/*
 * Holds two nullable integer values, email and wa, either possibly absent.
 */
package nozero.apps1.data.model.setting

data class NotificationCounselingPayload(
    val email: Int?,
    val wa: Int?
)
