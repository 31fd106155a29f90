package nozero.apps1.data.model.counseling

/**
 * A psychologist's schedule for one day with its hour slots. hours and isSelected are changed by
 * the schedule screen (filtered, sorted, selected).
 */
data class CounselingPlusPsychologistSetScheduleResponse(
    val data: Data?
) {
    data class Data(
        val psychologSchedules: List<PsychologSchedule>?
    ) {
        /**
         * hours is var so the screen can replace it with a filtered, sorted copy. isAvailable is a
         * primitive, so a missing key reads as false.
         */
        data class PsychologSchedule(
            val id: String,
            val isAvailable: Boolean,
            var hours: List<Hour>
        ) {
            /**
             * isSelected is screen state. When the key is absent it stays false; isHourPassed also
             * reads false if missing.
             */
            data class Hour(
                val id: String,
                val hour: String,
                val status: String?,
                val isHourPassed: Boolean,
                var isSelected: Boolean = false
            )
        }
    }
}
