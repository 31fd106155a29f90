package nozero.apps1.data.source.impl;

import android.content.Context;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;

import nozero.apps1.data.model.auth.User;
import nozero.apps1.data.source.UserRepository;
import nozero.apps1.utils.Action;

/**
 * Chat login through the Peldavik SDK, which keeps the logged-in chat account itself. The context
 * is taken for AppComponent's sake; nothing else is stored here.
 */
public class UserRepositoryImpl implements UserRepository {

    public UserRepositoryImpl(Context context) {
    }

    /**
     * authType carries the user's display name, which becomes the chat username. Both callbacks
     * run on the main thread.
     */
    @Override
    public void login(String email, String accessKey, String authType, Action<User> onSuccess, Action<Throwable> onError) {
        // The SDK listener is adapted to the app's Action callbacks. Success is mapped to a User,
        // and errors pass the SDK's Throwable through unchanged.
        PeldavikCore.login(email, accessKey, authType, new PeldavikCore.SetUserListener() {
            @Override
            public void onSuccess(PeldavikAccount account) {
                onSuccess.call(mapFromAccount(account));
            }

            @Override
            public void onError(Throwable throwable) {
                onError.call(throwable);
            }
        });
    }

    @Override
    public void logout() {
        // Clears only the chat SDK's user. App session data is not touched here.
        PeldavikCore.clearUser();
    }

    /**
     * The chat account as an app User: e-mail and name from the account. The other text fields are
     * empty rather than unset, so the User can be put in an Intent (writeToParcel reads them all).
     */
    private User mapFromAccount(PeldavikAccount account) {
        User user = new User();
        user.setEmail(account.getEmail());
        user.setName(account.getUsername());
        user.setLink("");
        user.setSecretKey("");
        user.setImage("");
        user.setCountRespon("");
        user.setPassword("");
        user.setPhone("");
        user.setBornDay("");
        user.setGender("");
        user.setAddress("");
        user.setFacebookId("");
        user.setGoogleId("");
        user.setFirebaseToken("");
        // The chat id and secret are left empty, and the account's own values are not copied into
        // the User.
        user.setPeldavikId("");
        user.setPeldavikSecret("");
        user.setReferralCode("");
        user.setReferralId("");
        user.setReminderTime("");
        return user;
    }
}
