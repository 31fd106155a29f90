/*
 * Declares HistoryRoomChatAdapter as an empty class with no members.
 */
package nozero.apps1.ui.counseling

class HistoryRoomChatAdapter
