/*
 * Bundles the string identifiers needed to store a schedule; only sessionPlanId may be null.
 */
package nozero.apps1.data.model.counseling

data class StoreSchedulePayload(
    val sessionId: String,
    val scheduleOpId: String,
    val scheduleOpHourId: String,
    val packageId: String,
    val sessionPlanId: String?
)
