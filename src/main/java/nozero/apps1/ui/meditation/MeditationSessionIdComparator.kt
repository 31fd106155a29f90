/*
 * Orders meditation sessions by ascending id; compareValues places null ids first.
 */
package nozero.apps1.ui.meditation

import nozero.apps1.data.model.view.MeditationSession

class MeditationSessionIdComparator : Comparator<MeditationSession> {
    override fun compare(a: MeditationSession, b: MeditationSession): Int = compareValues(a.id, b.id)
}
