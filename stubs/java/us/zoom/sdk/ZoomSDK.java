// Stand-in for the meeting SDK's entry point (us.zoom.sdk.ZoomSDK): no meeting engine here; state in memory.
package us.zoom.sdk;

public class ZoomSDK {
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

    /** No engine is reachable here, so the SDK is never initialized by itself. */
    public boolean isInitialized() { return initialized; }

    public boolean isLoggedIn() { return loggedIn; }

    public boolean logoutZoom() {
        boolean was = loggedIn;
        loggedIn = false;
        return was;
    }

    public PreMeetingService getPreMeetingService() { return preMeetingService; }

    public MeetingService getMeetingService() { return meetingService; }

    public AccountService getAccountService() { return accountService; }
}
