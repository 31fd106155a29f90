/*
 * Loads chat rooms from the chat SDK's API in one RxJava chain, saves each room to the local
 * store, keeps those with a last comment and hands the list to the caller on the Android main
 * thread.
 */
package nozero.apps1.data.source.impl;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;

import java.util.List;

import nozero.apps1.data.source.ChatRoomRepository;
import nozero.apps1.utils.Action;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatRoomRepositoryImpl implements ChatRoomRepository{

    @Override
    public void getChatRooms(Action<List<PeldavikChatRoom>> onSuccess, Action<Throwable> onError) {
        // The request and the per-room work run on an io thread, and both callbacks run on the
        // main thread. Any failure in the chain goes to onError. If no room passes the filter,
        // onSuccess gets an empty list.
        PeldavikApi.getInstance().getAllChatRooms(true, false, true,1,100)
                .flatMap(Observable::from)
                .doOnNext(room -> {
                    // Runs before the filter, so rooms dropped by the filter are still saved to
                    // the local store.
                    PeldavikCore.getDataStore().addOrUpdate(room);
                })
                .filter(c -> c.getLastComment().getId() != 0)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess::call, onError::call);
    }
}
