// Stand-in for the meeting SDK's entry point (us.zoom.sdk.ZoomSDK): no meeting engine here; start-up, accounts and sign-in in memory.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ZoomSDK {
    /** sign-in results: 0 signed in, 1 not started or already signing in, 2 wrong e-mail or password */
    public static final int RESULT_OK = 0, RESULT_NOT_READY = 1, RESULT_WRONG_ACCOUNT = 2;
    private final Map<String, String> accounts = new HashMap<>();
    private final Set<ZoomSDKAuthenticationListener> authListeners = new LinkedHashSet<>();
    private boolean signingIn;
    private static ZoomSDK instance;
    private boolean initialized;
    private boolean loggedIn;
    private final PreMeetingService preMeetingService = new PreMeetingService();
    private final MeetingService meetingService = new MeetingService(this);
    private final AccountService accountService = new AccountService();

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) instance = new ZoomSDK();
        return instance;
    }

    /** Not started until initialize() is called. */
    public boolean isInitialized() { return initialized; }

    public boolean isLoggedIn() { return loggedIn; }

    public boolean logoutZoom() {
        boolean was = loggedIn;
        loggedIn = false;
        if (was) post(() -> {
            for (ZoomSDKAuthenticationListener l : new ArrayList<>(authListeners)) l.onZoomSDKLogoutResult(RESULT_OK);
        });
        return was;
    }

    /** Starts the SDK; there is no engine to reach, so it is ready at once (result 0 on the main looper). */
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        // In this stub the context and params are ignored and start-up never fails. The SDK reads
        // its domain and credentials from params and can report an error code.
        initialized = true;
        post(() -> listener.onZoomSDKInitializeResult(RESULT_OK, 0));
    }

    /** A meeting account the stand-in knows (no account exists unless a caller adds one). */
    public void addAccount(String email, String password) {
        // The SDK has no such method, because its accounts live with the meeting service.
        accounts.put(email, password);
    }

    /**
     * Signs in with a meeting account: returns 1 when the SDK is not started or a sign-in is under
     * way, else 0 and answers the listeners on the main looper (0 signed in, 2 wrong account).
     */
    public int loginWithZoom(String email, String password) {
        if (!initialized || signingIn) return RESULT_NOT_READY;
        signingIn = true;
        post(() -> {
            signingIn = false;
            loggedIn = password != null && password.equals(accounts.get(email));
            long result = loggedIn ? RESULT_OK : RESULT_WRONG_ACCOUNT;
            for (ZoomSDKAuthenticationListener l : new ArrayList<>(authListeners)) l.onZoomSDKLoginResult(result);
        });
        return RESULT_OK;
    }

    public void addAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        authListeners.add(listener);
    }

    public void removeAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        authListeners.remove(listener);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public PreMeetingService getPreMeetingService() { return preMeetingService; }

    public MeetingService getMeetingService() { return meetingService; }

    public AccountService getAccountService() { return accountService; }
}
