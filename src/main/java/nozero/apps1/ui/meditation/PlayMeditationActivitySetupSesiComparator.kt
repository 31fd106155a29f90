package nozero.apps1.ui.meditation

import nozero.apps1.data.model.view.MeditationSession

// Orders meditation sessions by their id.
class PlayMeditationActivitySetupSesiComparator<T> : Comparator<MeditationSession> {

    /**
     * Both arguments are force-unwrapped, so a null session in the sorted list throws; sessions
     * with equal ids compare as equal.
     */
    override fun compare(p0: MeditationSession?, p1: MeditationSession?): Int = compareValues(p0!!.id,p1!!.id)

}
