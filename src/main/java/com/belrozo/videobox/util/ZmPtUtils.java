/*
 * Static helpers built on the PTApp singleton and the current user profile: they pick audio
 * options for scheduling, build the short list of meetings starting near now, map join error codes
 * to messages, route push notifications and set up login link text. getUpcomingMeetings drives the
 * main data path: it turns the meeting helper's filtered items into ScheduledMeetingItem objects,
 * moves recurring ones to their next occurrence with getNextRecurrenceStartTime, then merges
 * calendar events obtained through getCalendarMeetings and convertGoogCalendarEvent when
 * isZoomCalendarReady allows it. The class keeps no state of its own apart from the log tag, so
 * every call reads current values from PTApp.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.RemoteException;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.FingerprintHelper;
import com.belrozo.videobox.IConfService;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.AlertDialogFragment;
import com.belrozo.videobox.fragment.SelectCountryCodeFragment.CountryCodeItem;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.ABContactsCache;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.AlterHost;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto.MeetingType;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos.CountryCodePT;
import com.belrozo.videobox.ptapp.PTAppProtos.CountryCodelistProto;
import com.belrozo.videobox.ptapp.PTAppProtos.GoogCalendarEvent;
import com.belrozo.videobox.ptapp.PTAppProtos.GoogCalendarEventList;
import com.belrozo.videobox.ptapp.PTAppProtos.InvitationItem;
import com.belrozo.videobox.ptapp.PTUserProfile;
import com.belrozo.videobox.ptapp.UrlActionInfo;
import com.belrozo.videobox.ptapp.ZoomProductHelper;
import com.belrozo.videobox.ptapp.mm.BuddyNameUtil;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.FingerprintUtil;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmCollectionsUtils;
import us.zoom.androidlib.utils.ZmCountryRegionUtils;
import us.zoom.androidlib.utils.ZmLanguageUtils;
import us.zoom.androidlib.utils.ZmNetworkUtils;
import us.zoom.androidlib.utils.ZmOsUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.utils.ZmTimeUtils;
import us.zoom.androidlib.widget.ZMSpanny;
import us.zoom.videomeetings.R;

/**
 * Holds only static members; each method fetches what it needs from PTApp.getInstance() at call
 * time, so results follow the live sign-in and profile state.
 */
public final class ZmPtUtils {
    /**
     * Tag passed to every ZMLog call in this class.
     */
    private static final String LOG_TAG = "ZmPtUtils";

    // returns 1 to switch to the CN vendor, 0 to switch to the global vendor, 100 for no switch
    private static int isSpecialVendorType(@Nullable String url) {
        // Filled in by parseAppProtocol; its two meeting-region flags are read only when parsing
        // succeeds, and a failed parse falls through to the no-switch value.
        UrlActionInfo urlActionInfo = new UrlActionInfo();
        PTApp zp = PTApp.getInstance();
        if (zp.parseAppProtocol(urlActionInfo, url, false)) {
            boolean isCnMeeting = urlActionInfo.isCnMeeting();
            boolean isCurrHostCnMeeting = urlActionInfo.isCurrHostCnMeeting();
            if (isCnMeeting && !isCurrHostCnMeeting) {//to  cn
                return 1;
            }

            if (!isCnMeeting && isCurrHostCnMeeting) {//to global
                return 0;
            }
            return 100;
        }
        return 100;
    }

    /**
     * Acts only on the codes 1 and 0 produced by the URL check; any other value, including 100,
     * returns at once.
     */
    private static void switchVendor(int vendor) {
        if (vendor != 1 && vendor != 0) {
            return;
        }

        // True when moving to vendor 1; its negation is passed both to logout and to
        // setmNeedSwitchVendor.
        boolean switched = vendor == 1;

        PTApp zp = PTApp.getInstance();

        //a call about  to launch
        if (zp.hasActiveCall()) {
            return;
        }

        // Web sign-on is ended before vendorSwitchTo runs, so the switch never happens while the
        // old session is still signed in.
        if (zp.isWebSignedOn()) {
            zp.logout(0, !switched);
        }

        ZoomProductHelper productHelper = zp.getZoomProductHelper();
        // Without a product helper nothing is switched and the need-switch flag is left unchanged,
        // although any logout above has already taken place.
        if (productHelper != null) {
            ZMLog.i(LOG_TAG, "vendor=" + vendor);
            productHelper.vendorSwitchTo(vendor);
            zp.setmNeedSwitchVendor(!switched);
        }
    }

    // audio types: 0 VoIP only, 1 telephony only, 2 both, 3 third-party audio
    public static int getDefaultAudioType(@NonNull PTUserProfile profile) {
        // Explicit profile settings are checked in a fixed order and the first one that holds
        // wins; disabled PSTN outranks all of them and forces VoIP only.
        int audioType;
        if (profile.isDisablePSTN()) {
            audioType = 0;
        } else if (profile.alwaysUseVoipOnlyAsDefaultAudio()) {
            audioType = 0;
        } else if (profile.alwaysUseTelephonyAsDefaultAudio()) {
            audioType = 1;
        } else if (profile.alwaysUseBothAsDefaultAudio()) {
            audioType = 2;
        } else if (profile.alwaysUse3rdPartyAsDefaultAudio()) {
            audioType = 3;
        } else {
            // With no profile override, the last saved schedule choice is used, and if none is
            // stored the default is 2 (both).
            audioType = PreferenceUtil.readIntValue("schedule_opt.audio_option", 2);
        }
        //  check
        if (audioType == 3 && !profile.hasSelfTelephony()) {
            if (profile.isDisablePSTN()) {
                return 0;
            }
            return 2;
        } else if (audioType == 1 && profile.isDisablePSTN()) {
            return 0;
        }

        return audioType;
    }

    /**
     * Returns one of the four audio codes documented on getDefaultAudioType, using the meeting's
     * own flags unless the profile locks the audio type.
     */
    public static int getAudioTypeForMeeting(@NonNull PTUserProfile profile,
            @NonNull ScheduledMeetingItem meetingItem) {
        int audioType;
        // A locked audio type ignores the meeting's settings and falls back to the profile
        // default, including its saved preference.
        if (profile.isLockAudioType()) {
            audioType = getDefaultAudioType(profile);
        } else {
            // Self telephony on the meeting outranks its VoIP and telephony flags; when the
            // profile lacks self telephony, the result becomes both, or VoIP only if PSTN is
            // disabled.
            if (meetingItem.isSelfTelephoneOn()) {
                if (profile.hasSelfTelephony()) {
                    audioType = 3;
                } else if (profile.isDisablePSTN()) {
                    audioType = 0;
                } else {
                    audioType = 2;
                }
            } else if (meetingItem.isTelephonyOff() || profile.isDisablePSTN()) {
                audioType = 0;
            } else if (meetingItem.isVoipOff()) {
                audioType = 1;
            } else {
                audioType = 2;
            }
        }
        return audioType;
    }

    /**
     * Applies the same decision order as getAudioTypeForMeeting to the raw proto fields, but it
     * does not consult isLockAudioType, so a locked profile default is not applied here.
     */
    public static int getAudioTypeForProto(@NonNull PTUserProfile profile,
            @NonNull MeetingInfoProto meetingItem) {
        int audioType;
        if (meetingItem.getIsSelfTelephonyOn()) {
            if (profile.hasSelfTelephony()) {
                audioType = 3;
            } else if (profile.isDisablePSTN()) {
                audioType = 0;
            } else {
                audioType = 2;
            }
        } else if (meetingItem.getTelephonyOff() || profile.isDisablePSTN()) {
            audioType = 0;
        } else if (meetingItem.getVoipOff()) {
            audioType = 1;
        } else {
            audioType = 2;
        }
        return audioType;
    }

    /**
     * Gives false on devices below Android N, on devices that report no fingerprint support, or
     * when no FingerprintHelper instance exists; only otherwise does it report the helper's login
     * flag.
     */
    private static boolean isFingerprintLoginEnabled(ZMActivity activity) {
        if (ZmOsUtils.isAtLeastN()) {
            FingerprintUtil fUtil = new FingerprintUtil(activity);
            if (fUtil.isSupportFingerprint()) {
                FingerprintHelper helper = FingerprintHelper.getInstance();
                if (helper != null) {
                    return helper.isLoginEnabled();
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Runs the same checks as isFingerprintLoginEnabled but reports the helper's sign-in flag
     * instead of its login flag.
     */
    private static boolean isFingerprintSignInEnabled(ZMActivity activity) {
        if (ZmOsUtils.isAtLeastN()) {
            FingerprintUtil fUtil = new FingerprintUtil(activity);
            if (fUtil.isSupportFingerprint()) {
                FingerprintHelper helper = FingerprintHelper.getInstance();
                if (helper != null) {
                    return helper.isSignInEnabled();
                }
            }
            return false;
        }
        return false;
    }

    /**
     * True only when a profile exists, the calendar feature is on and a calendar account is
     * configured; getUpcomingMeetings merges calendar events only in that case.
     */
    public static boolean isZoomCalendarReady() {
        PTApp ptApp = PTApp.getInstance();
        PTUserProfile profile = ptApp.getCurrentUserProfile();
        return profile != null
                && (profile.isEnableZoomCalendar() && profile.hasCalendarAccountConfigured());
    }

    /**
     * True when the calendar feature is off or an account is configured, so only the combination
     * of feature on and no account counts as blocked; a missing profile also gives false.
     */
    public static boolean isCalendarNotBlocked() {
        PTApp ptApp = PTApp.getInstance();
        PTUserProfile profile = ptApp.getCurrentUserProfile();
        return profile != null
                && (!profile.isEnableZoomCalendar() || profile.hasCalendarAccountConfigured());
    }

    @Nullable
    private static ScheduledMeetingItem convertGoogCalendarEvent(
            @Nullable GoogCalendarEvent googCalendarEvent,
            @NonNull String email) {
        // A null event yields null, and getCalendarMeetings skips null results.
        if (googCalendarEvent == null) {
            return null;
        }

        // An event with meeting number 0 and no personal link is converted as a non-meeting entry
        // before any start or end time check, so such events are kept even when their times are
        // empty.
        if (googCalendarEvent.getMeetNo() == 0 && ZmStringUtils
                .isEmptyOrNull(googCalendarEvent.getPersonalLink())) {
            return ScheduledMeetingItem.fromGoogCalendarEventForNotZoomMeeting(googCalendarEvent);
        }

        // A meeting event missing either its start or its end time is dropped.
        if (ZmStringUtils.isEmptyOrNull(googCalendarEvent.getStartTime()) || ZmStringUtils
                .isEmptyOrNull(googCalendarEvent.getEndTime())) {
            return null;
        }

        MeetingHelper meetingHelper = PTApp.getInstance().getMeetingHelper();
        MeetingInfoProto meetingInfoProto = null;
        // Looks up the stored meeting with the event's number; when there is no helper or no
        // match, the proto stays null and the event is never excluded.
        if (meetingHelper != null) {
            meetingInfoProto = meetingHelper.getMeetingItemByNumber(googCalendarEvent.getMeetNo());
        }

        boolean isAlterHost = false;
        if (meetingInfoProto != null) {
            List<AlterHost> alterHosts = meetingInfoProto.getAlterHostList();
            if (!ZmCollectionsUtils.isListEmpty(alterHosts)) {
                // Stops at the first alternative host whose email matches the event creator, so
                // isAlterHost reflects whether any host in the list matched.
                for (AlterHost alterHost : alterHosts) {
                    isAlterHost = ZmStringUtils.isSameStringForNotAllowNull(
                            googCalendarEvent.getCreatorEmail(), alterHost.getEmail());
                    if (isAlterHost) {
                        break;
                    }
                }
            }
        }
        // Compares the signed-in user's email with the creator's email to tell whether the user
        // created this event.
        boolean isMe =
                ZmStringUtils.isSameStringForNotAllowNull(email, googCalendarEvent.getCreatorEmail());

        // A non-recurring meeting that is already in the meeting list and was created
        // by the current user or an alternative host is excluded.
        boolean shouldExclude =
                meetingInfoProto != null && (isMe || isAlterHost) && meetingInfoProto.getType()
                        != MeetingType.REPEAT;
        // Recurring stored meetings are not excluded, so their calendar events pass through and
        // getCalendarMeetings can turn them into dated copies.
        if (!shouldExclude) {
            return ScheduledMeetingItem.fromGoogCalendarEvent(googCalendarEvent, isAlterHost);
        }

        return null;
    }

    /**
     * Returns null when the event list is null or empty, when there is no profile or when the
     * profile email is empty; otherwise returns a list that may be empty. noneZoomMeetings must be
     * non-null because its size is read straight away.
     */
    public static List<ScheduledMeetingItem> getCalendarMeetings(GoogCalendarEventList googCalendarEventList,
                                                                 LongSparseArray<ScheduledMeetingItem> noneZoomMeetings) {
        if (googCalendarEventList == null || googCalendarEventList.getGoogCalendarEventCount() == 0) {
            return null;
        }
        PTApp ptApp = PTApp.getInstance();
        PTUserProfile profile = ptApp.getCurrentUserProfile();
        if (profile == null) {
            return null;
        }
        String email = profile.getEmail();
        if (ZmStringUtils.isEmptyOrNull(email)) {
            return null;
        }

        List<ScheduledMeetingItem> calendarMeetings = new ArrayList<>();

        int size = googCalendarEventList.getGoogCalendarEventCount();
        // An empty map means no stored meeting can match, so every converted event is kept.
        boolean bEmptyNoneZoomMeetings = noneZoomMeetings.size() == 0;

        for (int i = 0; i < size; ++i) {
            GoogCalendarEvent calendarEvent = googCalendarEventList.getGoogCalendarEvent(i);
            ScheduledMeetingItem meetingItem = convertGoogCalendarEvent(calendarEvent, email);
            if (meetingItem == null) {
                continue;
            }

            // Matches the event to a stored meeting by meeting number; item is null when there is
            // no such stored meeting.
            ScheduledMeetingItem item = noneZoomMeetings.get(meetingItem.getMeetingNo());

            boolean isCreatedByPermittedScheduler = false;
            // A stored meeting counts as created by a permitted scheduler only when it is
            // recurring and its extend type is 2; any other stored match leads to the event being
            // skipped.
            if (item != null && item.isRecurring() && item.getExtendMeetingType()
                    == 2) {
                isCreatedByPermittedScheduler = true;
            }

            // Meetings already in the meeting list are skipped, except recurring ones
            if (bEmptyNoneZoomMeetings || noneZoomMeetings.indexOfKey(meetingItem.getMeetingNo()) < 0
                    || isCreatedByPermittedScheduler) {
                if (isCreatedByPermittedScheduler) {
                    // update item
                    ScheduledMeetingItem newItem = ScheduledMeetingItem.fromMeetingItem(item);
                    newItem.setmIsRecCopy(true);
                    newItem.setmRecCopyStartTime(meetingItem.getStartTime());
                    calendarMeetings.add(newItem);
                } else {
                    calendarMeetings.add(meetingItem);
                }
            }
        }

        return calendarMeetings;
    }

    /**
     * Returns null only when there is no meeting helper; otherwise returns meetings starting
     * within ten minutes either side of now on the same date, ordered by signed offset from now,
     * earliest first.
     */
    public static List<ScheduledMeetingItem> getUpcomingMeetings() {
        PTApp ptApp = PTApp.getInstance();
        MeetingHelper meetingHelper = ptApp.getMeetingHelper();
        if (meetingHelper == null) {
            return null;
        }

        int size = meetingHelper.getFilteredMeetingCount();
        // Captured once so every item, including calendar ones, is measured against the same
        // instant.
        long currentTimeInMillis = System.currentTimeMillis();

        // Map keyed by meeting number that is later passed to getCalendarMeetings. Items are added
        // before the recurrence and time filters, so it holds every filtered meeting that is not a
        // disabled PMI meeting and not extend type 1, even those outside the time window.
        LongSparseArray<ScheduledMeetingItem> noneZoomMeetings = new LongSparseArray<>();
        // Keys are the signed difference in milliseconds between start and now, so the TreeMap
        // orders meetings that began a few minutes ago ahead of those about to start; meetings
        // with the same difference share one list in insertion order.
        SortedMap<Long, List<ScheduledMeetingItem>> sortedMeetings = new TreeMap<>();

        if (size > 0) {
            MeetingInfoProto meetingInfoProto;
            ScheduledMeetingItem meetingItem;
            for (int i = 0; i < size; ++i) {
                meetingInfoProto = meetingHelper.getFilteredMeetingItemByIndex(i);
                if (meetingInfoProto == null) {
                    continue;
                }
                meetingItem = ScheduledMeetingItem
                        .fromMeetingInfo(meetingInfoProto);
                if (meetingItem.isDisablePMIMeeting()) {
                    continue;
                }

                if (meetingItem.getExtendMeetingType() == 1) {
                    continue;
                }

                noneZoomMeetings.put(meetingItem.getMeetingNo(), meetingItem);

                ZMLog.i(LOG_TAG,
                        "topic=%s starttime=%s meetingId=%s",
                        meetingItem.getTopic(),
                        ZmTimeUtils.formatFullDate(VideoBoxApplication.getInstance(),
                                meetingItem.getStartTime()),
                        String.valueOf(meetingItem.getMeetingNo())
                );

                // skip recurring meetings without a repeat type or that ended more than ten minutes ago
                if (meetingItem.isRecurring()) {
                    // A repeat end time of zero or below means no end limit, so only a positive
                    // end time can exclude a recurring meeting.
                    if (meetingItem.getRepeatType() == 0 ||
                            (meetingItem.getRepeatEndTime() > 0 && meetingItem.getRepeatEndTime() - currentTimeInMillis < -10 * DateUtils.MINUTE_IN_MILLIS)) {
                        continue;
                    }
                }

                long itemStartTime = meetingItem.getStartTime();
                boolean isRecurring = meetingItem.isRecurring();

                if (isRecurring) {
                    // Recurring meetings are measured by their next occurrence rather than their
                    // first start, and an occurrence falling today is flagged as a recurrence copy
                    // with that start time.
                    itemStartTime = getNextRecurrenceStartTime(currentTimeInMillis, meetingItem);
                    boolean isSameDate = ZmTimeUtils.isSameDate(itemStartTime, currentTimeInMillis);
                    if (isSameDate) {
                        meetingItem.setmIsRecCopy(true);
                        meetingItem.setmRecCopyStartTime(itemStartTime);
                    }
                }

                //check date
                if (!ZmTimeUtils.isSameDate(itemStartTime, currentTimeInMillis)) {
                    continue;
                }

                // Example: at 9:00, a meeting at 8:55 gets the key minus five minutes and one at
                // 9:08 gets plus eight minutes, both kept; one at 9:15 is more than ten minutes
                // away and is skipped.
                long diff = itemStartTime - currentTimeInMillis;
                if (Math.abs(diff) > 10 * DateUtils.MINUTE_IN_MILLIS) {
                    continue;
                }
                //check date end
                List<ScheduledMeetingItem> list = sortedMeetings.get(diff);
                if (list == null) {
                    list = new ArrayList<>();
                    sortedMeetings.put(diff, list);
                }
                list.add(meetingItem);
            }
        }

        // Calendar events are merged only when the calendar feature is on and an account is
        // configured, and they share the same sorted map as the stored meetings.
        if (isZoomCalendarReady()) {
            List<ScheduledMeetingItem> exchangeAccountMeetings =
                    getCalendarMeetings(meetingHelper.getCalendarEvents(), noneZoomMeetings);
            if (!ZmCollectionsUtils.isListEmpty(exchangeAccountMeetings)) {
                for (ScheduledMeetingItem scheduledMeetingItem : exchangeAccountMeetings) {
                    if (scheduledMeetingItem == null) {
                        continue;
                    }

                    // Calendar items are measured by getRealStartTime, then pass the same date and
                    // ten-minute filters as stored meetings.
                    long itemStartTime = scheduledMeetingItem.getRealStartTime();
                    //check date
                    if (!ZmTimeUtils.isSameDate(itemStartTime, currentTimeInMillis)) {
                        continue;
                    }

                    long diff = itemStartTime - currentTimeInMillis;
                    if (Math.abs(diff) > 10 * DateUtils.MINUTE_IN_MILLIS) {
                        continue;
                    }
                    //check date end
                    List<ScheduledMeetingItem> list = sortedMeetings.get(diff);
                    if (list == null) {
                        list = new ArrayList<>();
                        sortedMeetings.put(diff, list);
                    }
                    list.add(scheduledMeetingItem);
                }
            }
        }

        // Flattens the sorted buckets into one list in ascending order of their offset from now.
        List<ScheduledMeetingItem> calList = new ArrayList<>();
        for (Map.Entry<Long, List<ScheduledMeetingItem>> entry : sortedMeetings.entrySet()) {
            calList.addAll(entry.getValue());
        }
        return calList;
    }

    /**
     * Needs both the messenger flag and an actual messenger object; any chat option other than 2
     * counts as enabled.
     */
    public static boolean isChatEnabled() {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        return PTApp.getInstance().hasZoomMessenger() &&
                (zoomMessenger != null)
                && (zoomMessenger.imChatGetOption() != 2);
    }

    /**
     * Applies the same messenger checks as isChatEnabled, then reports whether the messenger says
     * the chat option has changed.
     */
    private static boolean hasIMChatOptionChanged() {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        return PTApp.getInstance().hasZoomMessenger() &&
                (zoomMessenger != null) && zoomMessenger.isIMChatOptionChanged();
    }

    /**
     * Returns the first start when it is not earlier than current; otherwise rolls the start
     * forward by whole repeat periods according to the repeat type.
     */
    public static long getNextRecurrenceStartTime(long current, ScheduledMeetingItem item) {
        final long oneDay = DateUtils.DAY_IN_MILLIS;
        ZMLog.i(LOG_TAG, "getRepeatEndTime=" + item.getRepeatEndTime());
        long itemStarTime = item.getStartTime();
        if (itemStarTime >= current) {
            return itemStarTime;
        }

        int repeatType = item.getRepeatType();

        if (repeatType == 1) {
            // daily
            int dateDiff = ZmTimeUtils.dateDiff(current, itemStarTime);
            return itemStarTime + dateDiff * oneDay;
        } else if (repeatType == 2) {
            // weekly
            int dateDiff = ZmTimeUtils.dateDiff(current, itemStarTime);
            // Rounds the elapsed day count up to the next multiple of seven. For example, if
            // dateDiff gives 10, then 10 % 7 is not 0 and the result is the start plus (10 / 7 +
            // 1) * 7 = 14 days; if it gives 14, the start plus 14 days is returned.
            return dateDiff % 7 == 0 ? (itemStarTime + dateDiff * oneDay) :
                    (itemStarTime + (dateDiff / 7 + 1) * 7 * oneDay);
        } else if (repeatType == 3) {
            // every two weeks
            int dateDiff = ZmTimeUtils.dateDiff(current, itemStarTime);
            // Same rounding as the weekly case with a 14-day period; for example, a dateDiff of 20
            // gives the start plus 28 days.
            return dateDiff % 14 == 0 ? (itemStarTime + dateDiff * oneDay) :
                    (itemStarTime + (dateDiff / 14 + 1) * 14 * oneDay);
        } else if (repeatType == 4) {
            // monthly
            int months = ZmTimeUtils.monthsDiff(itemStarTime, current);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(itemStarTime);
            calendar.add(Calendar.MONTH, months);
            return calendar.getTimeInMillis();
        } else {
            // Every repeat type not handled above is rolled forward by whole years using the year
            // difference.
            int years = ZmTimeUtils.yearsDiff(itemStarTime, current);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(itemStarTime);
            calendar.add(Calendar.YEAR, years);
            return calendar.getTimeInMillis();
        }
    }

    @Nullable
    private static CountryCodeItem getDefaultCountryCodeItem(Context context) {
        PTApp ptApp = PTApp.getInstance();
        PTUserProfile profile = ptApp.getCurrentUserProfile();
        if (profile == null) {
            return null;
        }
        // A country saved in preferences is preferred; only when it is missing or has an empty ISO
        // code is one built from the device region.
        CountryCodeItem cci = CountryCodeItem.readFromPreference("callme.select_country");
        if (cci == null || ZmStringUtils.isEmptyOrNull(cci.isoCountryCode)) {
            String iso = ZmCountryRegionUtils.getIsoCountryCode(context);
            if (iso == null) {
                return null;
            }
            String code = ZmCountryRegionUtils.isoCountryCode2PhoneCountryCode(iso);
            // A Locale with an empty language and only the region lets getDisplayCountry produce
            // the country's name in the device language.
            Locale locale = new Locale("", iso.toLowerCase(Locale.US));
            String name = locale.getDisplayCountry();
            cci = new CountryCodeItem(code, iso, name);
        }

        CountryCodelistProto countryCodeList = profile.getCallinCountryCodes();
        if (countryCodeList == null) {
            return null;
        }
        List<CountryCodePT> countryCodePtList = countryCodeList.getCallinCountryCodesList();
        if (ZmCollectionsUtils.isListEmpty(countryCodePtList)) {
            return null;
        }
        //---check iso country code
        boolean countryCodeValid = false;
        // Compares ISO codes without regard to case against the call-in entry ids, since the
        // device code and the list may differ in case.
        for (CountryCodePT pt : countryCodePtList) {
            if (cci.isoCountryCode.equalsIgnoreCase(pt.getId())) {
                countryCodeValid = true;
                break;
            }
        }

        if (!countryCodeValid) {
            // Falls back to the first call-in entry when the chosen country is not offered; a
            // leading plus is removed from its code, so "+44" becomes "44".
            CountryCodePT pt = countryCodePtList.get(0);
            String code = pt.getCode();
            if (code.startsWith("+")) {
                code = code.substring(1);
            }
            cci = new CountryCodeItem(code, pt.getId(), pt.getName(), pt.getNumber(), pt.getDisplaynumber(), pt.getCalltype());
        }
        return cci;
    }

    /**
     * A non-zero meeting number joins by number and ignores webLink; a number of 0 joins through
     * webLink instead. A missing profile gives an empty display name.
     */
    public static void joinMeetingById(Context context, long meetingNumber, String webLink, String password) {
        PTApp ptApp = PTApp.getInstance();
        PTUserProfile profile = ptApp.getCurrentUserProfile();
        String displayName = profile != null ? profile.getUserName() : "";
        if (meetingNumber != 0) {
            ConfActivity.joinById(context, meetingNumber, displayName, "", password, false, false);
        } else {
            ConfActivity.joinById(context, 0, displayName, webLink, password, false, false);
        }
    }

    /**
     * Does nothing when no conference service is bound; a RemoteException from the service is
     * logged and not rethrown.
     */
    public static void onCallError(long meetingNumber) {
        ZMLog.d(LOG_TAG, "onCallError meetingNo=" + meetingNumber);
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        IConfService confService = app.getConfService();
        if (confService != null) {
            try {
                confService.notifyCallError(1, meetingNumber);
            } catch (RemoteException e) {
                ZMLog.e(LOG_TAG, e, "onCallError failure.");
            }
        }
    }

    /**
     * Maps a join failure code to a message from resources and returns an empty string for any
     * unmapped code, so an empty result means there is no specific message.
     */
    public static String getJoinFailureMessage(Resources res, int errorCode, int userCount) {
        String retStr;
        switch (errorCode) {
            case 8:
                retStr = res.getString(R.string.zm_msg_conffail_callnotthere_confirm_167974);
                break;
            case 9: {
                // The user-full message needs a positive count; with a count of 0 the generic
                // unknown-error message is shown, with the code itself formatted in.
                if (userCount > 0) {
                    retStr = res.getString(R.string.zm_msg_conffail_userfull_confirm, userCount);
                } else {
                    retStr = res.getString(R.string.zm_msg_conffail_unknownerror_confirm, errorCode);
                }
            }
            break;
            case 6:
                retStr = res.getString(R.string.zm_msg_conffail_callover_confirm);
                break;
            case 11:
                retStr = res.getString(R.string.zm_msg_conffail_no_mmr_confirm);
                break;
            case 1:
                retStr = res.getString(R.string.zm_msg_conffail_neterror_confirm, userCount);
                break;
            case 3:
                retStr = res.getString(R.string.zm_msg_conffail_retry_confirm);
                break;
            case 10:
                retStr = res.getString(R.string.zm_msg_conffail_needupdate_confirm);
                break;
            case 13:
                retStr = res.getString(R.string.zm_msg_conffail_single_meeting_restricted_confirm);
                break;
            case 14:
                retStr = res.getString(R.string.zm_msg_conffail_single_meeting_restricted_jbh_confirm);
                break;
            case 12:
                retStr = res.getString(R.string.zm_msg_conffail_locked_confirm);
                break;
            case 28:
                retStr = res.getString(R.string.zm_msg_conffail_join_webinar_withsameemail);
                break;
            case 27:
                retStr = res.getString(R.string.zm_msg_conffail_meeting_name_unvalid);
                break;
            case 24: {
                // This message needs the web domain and the support URL formatted into it.
                String webDomain = UrlUtils.getWebDomain();
                String supportUrl = res.getString(R.string.zm_firewall_support_url);
                retStr = res.getString(R.string.zm_msg_conffail_certificate_changed, webDomain, supportUrl);
            }
            break;
            case 19:
                retStr = res.getString(R.string.zm_msg_conffail_webinar_register_full);
                break;
            case 20:
                retStr = res.getString(R.string.zm_msg_conffail_webinar_register_with_host_email);
                break;
            case 21:
                retStr = res.getString(R.string.zm_msg_conffail_webinar_register_with_panelist_email);
                break;
            case 22:
                retStr = res.getString(R.string.zm_msg_conffail_webinar_register_denied);
                break;
            case 23:
                retStr = res.getString(R.string.zm_msg_conffail_webinar_register_enforce_login);
                break;
            // These codes share one connection message, and the numeric code is formatted into it
            // so users can report which one occurred.
            case 5003:
            case 5004:
                retStr = res.getString(R.string.zm_msg_unable_to_connect_50129, errorCode);
                break;
            case 10107000:
            case 100006000:
            case 1006007000:
                retStr = res.getString(R.string.zm_msg_unable_to_connect_50129, errorCode);
                break;
            case 61:
                retStr = res.getString(R.string.zm_msg_conffail_cannot_rejoin_by_removed_44379);
                break;
            case 67:
                retStr = res.getString(R.string.zm_unable_to_join_meeting_msg_multiple_devices_155685);
                break;
            case 3105:
                retStr = res.getString(R.string.zm_alert_pmi_disabled_153610);
                break;
            default:
                retStr = "";
                break;
        }
        return retStr;
    }

    /**
     * Returns the item unchanged when it already has a sender name; otherwise tries to build a
     * copy with a name found from the sender, and returns the original when no name is found.
     */
    private static InvitationItem fillSenderScreenName(@NonNull InvitationItem item) {
        if (!ZmStringUtils.isEmptyOrNull(item.getFromUserScreenName())) {
            return item;
        }

        String senderJID = item.getSenderJID();
        String callerPhoneNumber = item.getCallerPhoneNumber();
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger != null) {
            ZoomBuddy buddy = null;
            // A sender id with '@' after its first character is looked up as a JID; any other
            // value is treated as a phone number.
            if (senderJID.indexOf('@') > 0) {
                buddy = zoomMessenger.getBuddyWithJID(senderJID);
            } else {
                buddy = zoomMessenger.getBuddyWithPhoneNumber(senderJID);
            }
            if (buddy != null) {
                String name =
                        BuddyNameUtil.getBuddyDisplayName(buddy, null);
                if (ZmStringUtils.isEmptyOrNull(name) && !ZmStringUtils
                        .isEmptyOrNull(callerPhoneNumber)) {
                    // When the buddy has no display name, the first address-book contact with the
                    // caller's number supplies one, and without a contact the raw number is used.
                    ABContactsCache.Contact contact =
                            ABContactsCache.getInstance()
                                    .getFirstContactByPhoneNumber(callerPhoneNumber);
                    name = contact != null ? contact.displayName
                            : callerPhoneNumber;

                }
                if (!ZmStringUtils.isEmptyOrNull(name)) {
                    // The message is rebuilt through its builder with the name set, and the new
                    // copy replaces the local reference.
                    item = InvitationItem.newBuilder(item).setFromUserScreenName(name)
                            .build();
                }
            }
        }
        return item;
    }

    /**
     * Makes sure the application and mainboard exist before handing the notification to PTApp,
     * because the notification can arrive when neither has been set up.
     */
    public static void handleNotificationReceived(String notificationType, String notificationData) {
        Mainboard mainboard = Mainboard.getMainboard();

        if (mainboard == null || !mainboard.isInitialized()) {
            // The application is initialized only when its instance is missing; mainboard setup
            // and automatic sign-in follow in that order before the notification is passed on.
            if (VideoBoxApplication.getInstance() == null) {
                VideoBoxApplication.initialize(VideoBoxApplication.getGlobalContext(), false, 0);
            }
            VideoBoxApplication.getInstance().initPTMainboard();
            PTApp.getInstance().autoSignin();
        }
        // Passes the data first and the type second, which is the reverse of this method's
        // parameter order.
        PTApp.getInstance().nos_NotificationReceived(notificationData, notificationType);
    }

    // the network essential, otherwise show a dialog
    public static boolean checkNetworkConnected(Fragment f) {
        // With no data network, shows an alert through the fragment's manager and returns false,
        // so callers should stop their network action.
        if (!ZmNetworkUtils.hasDataNetwork(VideoBoxApplication.getInstance())) {
            AlertDialogFragment.newInstance(R.string.zm_alert_network_disconnected).show(
                    f.getFragmentManager(),
                    AlertDialogFragment.class.getName());
            return false;
        }
        return true;
    }

    /**
     * Text in login layout
     *
     * @param activity  non null
     * @param link_text non null
     */
    public static void setPrivacyTermsText(final ZMActivity activity, TextView link_text) {

        // Both link labels are formatted into one sentence and then located in it by their text,
        // so each label must appear in the formatted string for its spans to apply.
        String privacy = activity.getString(R.string.zm_title_privacy_policy);
        String terms = activity.getString(R.string.zm_msg_terms_service_137212);
        String privacy_term = activity.getString(R.string.zm_lbl_cn_login_privacy_137212,
                                                 privacy, terms);

        ZMSpanny spanny = new ZMSpanny(privacy_term);
        // Each label gets bold text, the blue UI color and a click handler; the privacy handler
        // opens the policy URL only when that URL is not empty.
        spanny.setSpans(
                privacy,
                new StyleSpan(Typeface.BOLD),
                new ForegroundColorSpan(activity.getResources().getColor(
                        R.color.zm_ui_kit_color_blue_0E71EB)),
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        String privacyURL = UrlUtils.getPrivacyPolicyUrl();
                        if (!ZmStringUtils.isEmptyOrNull(privacyURL)) {
                            WebPageUtils.showWebPage(activity, privacyURL, privacy);
                        }
                    }
                }
                   );

        spanny.setSpans(
                terms,
                new StyleSpan(Typeface.BOLD),
                new ForegroundColorSpan(activity.getResources().getColor(
                        R.color.zm_ui_kit_color_blue_0E71EB)),
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The terms URL type depends on whether the UI language is Chinese, and
                        // nothing opens when PTApp returns an empty URL.
                        int urlType = ZmLanguageUtils.isChineseLanguage() ? 22 : 23;
                        String termsURL = PTApp.getInstance().getURLByType(urlType);
                        if (!ZmStringUtils.isEmptyOrNull(termsURL)) {
                            WebPageUtils.showWebPage(activity, termsURL, terms);
                        }
                    }
                }
                   );
        link_text.setText(spanny);
        // A LinkMovementMethod is needed for the ClickableSpans to receive taps; without it the
        // spans are drawn but never clicked.
        link_text.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * True for vendor codes 1, 4 and 5 and false for all others; unlike the private URL overload,
     * it takes a vendor code and returns a boolean.
     */
    public static boolean isSpecialVendorType(int vendor) {
        return vendor == 1 || vendor == 5 || vendor == 1 || vendor == 4;
    }
}
