package app.core;

import android.util.Log;

/**
 * Stand-in for the analytics service's session (the analytics SDK is not available here):
 * keeps the user identity set on it and logs it.
 */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private final UserInfo userInfo = new UserInfo();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static final class UserInfo {
        private String userId;
        private String identityType;

        public void setUserId(String userId) {
            this.userId = userId;
            Log.d("Analytics", "userId=" + userId);
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
            Log.d("Analytics", "identityType=" + identityType);
        }
    }
}
