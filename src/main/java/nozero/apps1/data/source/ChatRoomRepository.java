/*
 * Declares the one call that loads chat rooms, which answers asynchronously through a success
 * callback and an error callback.
 */
package nozero.apps1.data.source;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import java.util.List;

import nozero.apps1.utils.Action;

public interface ChatRoomRepository {
        void getChatRooms(Action<List<PeldavikChatRoom>> onSuccess, Action<Throwable> onError);
}
