/*
 * Declares login with an email, an access key and an auth type, which reports the User or a
 * failure by callback, plus logout.
 */
package nozero.apps1.data.source;

import nozero.apps1.data.model.auth.User;
import nozero.apps1.utils.Action;

public interface UserRepository {

    void login(String email, String accessKey, String authType, Action<User> onSuccess, Action<Throwable> onError);

    void logout();

}
