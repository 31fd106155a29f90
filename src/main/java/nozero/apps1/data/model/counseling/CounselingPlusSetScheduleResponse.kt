package nozero.apps1.data.model.counseling

/**
 * Reply to storing a counselling schedule. The screen only shows its confirmation, so no field is
 * read.
 */
class CounselingPlusSetScheduleResponse
