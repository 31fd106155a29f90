package nozero.apps1.ui.meditation

import nozero.apps1.data.model.view.MeditationSession

// Orders meditation sessions by their id.
class PlayMeditationActivitySetupSesiComparator<T> : Comparator<MeditationSession> {

    /**
     * Both arguments are force-unwrapped, so a null session in the sorted list throws; sessions
     * with equal ids compare as equal.
     */
    override fun compare(a: MeditationSession?, b: MeditationSession?): Int = compareValues(a!!.id,b!!.id)

}
