/*
 * Builds the user and chat room repositories once per instance, giving the context only to the
 * user repository; MyApplication creates one at startup.
 */
package nozero.apps1

import android.content.Context
import nozero.apps1.data.source.ChatRoomRepository
import nozero.apps1.data.source.UserRepository
import nozero.apps1.data.source.impl.ChatRoomRepositoryImpl
import nozero.apps1.data.source.impl.UserRepositoryImpl

class AppComponent(context: Context) {

    val userRepository : UserRepository = UserRepositoryImpl(context)
    val chatRoomRepository : ChatRoomRepository = ChatRoomRepositoryImpl()

}
