/*
 * Orders IMBuddyItem entries for a buddy list. When unreadFirst is set, entries with unread
 * messages go ahead of those with none. With groupByStatus, friends come before non-friends,
 * non-pending before pending, and presence 0 before any other presence. All remaining ties fall to
 * a locale collator comparing sort keys. compareBuddies repeats these same steps for typed
 * arguments.
 */
package com.belrozo.videobox.util;

import com.belrozo.videobox.view.IMBuddyItem;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import us.zoom.androidlib.utils.ZmStringUtils;

/**
 * This is a raw Comparator: both arguments are cast to IMBuddyItem, so any other type throws
 * ClassCastException.
 */
public final class BuddyItemComparator implements Comparator {
    private boolean groupByStatus;
    private Collator collator;
    private boolean unreadFirst;

    @Override
    public int compare(Object o1, Object o2) {
        IMBuddyItem b1 = (IMBuddyItem) o1;
        IMBuddyItem b2 = (IMBuddyItem) o2;
        if (b1 == b2) {
            return 0;
        }

        // Only counts of zero and above zero are told apart, so two buddies that both have unread
        // messages fall through to the later steps.
        if (this.unreadFirst) {
            if (b1.unreadMessageCount > 0 && b2.unreadMessageCount == 0) {
                return -1;
            }
            if (b2.unreadMessageCount > 0 && b1.unreadMessageCount == 0) {
                return 1;
            }
        }

        if (groupByStatus) {
            if (b1.isNoneFriend && !b2.isNoneFriend) {
                return 1;
            }
            if (!b1.isNoneFriend && b2.isNoneFriend) {
                return -1;
            }

            if (b1.isPending && !b2.isPending) {
                return 1;
            }

            if (b2.isPending && !b1.isPending) {
                return -1;
            }

            if (b1.presence != b2.presence) {
                int presenceOrder = comparePresence(b1.presence, b2.presence);
                if (presenceOrder != 0) {
                    return presenceOrder;
                }
            }
        }
        // Every earlier step returns only on a difference, so equal status ends in name order.
        String keyA = getSortKey(b1);
        String keyB = getSortKey(b2);
        return collator.compare(keyA, keyB);
    }

    public BuddyItemComparator(Locale locale, boolean allowUnreadFirst) {
        collator = Collator.getInstance(locale);
        // Primary strength compares base letters only, so differences in case or accents, such as
        // "anna" against "Anna", count as equal.
        collator.setStrength(Collator.PRIMARY);
        this.unreadFirst = allowUnreadFirst;
        // groupByStatus is set to true here and not changed anywhere in this class.
        groupByStatus = true;
    }

    /**
     * The same ordering as compare, for callers that already hold IMBuddyItem references.
     */
    private int compareBuddies(IMBuddyItem b1, IMBuddyItem b2) {
        if (b1 == b2) {
            return 0;
        }

        if (this.unreadFirst) {
            if (b1.unreadMessageCount > 0 && b2.unreadMessageCount == 0) {
                return -1;
            }
            if (b2.unreadMessageCount > 0 && b1.unreadMessageCount == 0) {
                return 1;
            }
        }

        if (groupByStatus) {
            if (b1.isNoneFriend && !b2.isNoneFriend) {
                return 1;
            }
            if (!b1.isNoneFriend && b2.isNoneFriend) {
                return -1;
            }

            if (b1.isPending && !b2.isPending) {
                return 1;
            }

            if (b2.isPending && !b1.isPending) {
                return -1;
            }

            if (b1.presence != b2.presence) {
                int presenceOrder = comparePresence(b1.presence, b2.presence);
                if (presenceOrder != 0) {
                    return presenceOrder;
                }
            }
        }
        String keyA = getSortKey(b1);
        String keyB = getSortKey(b2);
        return collator.compare(keyA, keyB);
    }

    /**
     * Sorts presence 0 before any other presence; all other presences are equal.
     */
    private static int comparePresence(int p1, int p2) {
        if (p1 == 0 && p2 != 0) {
            return -1;
        }

        if (p2 == 0 && p1 != 0) {
            return 1;
        }

        return 0;
    }

    /**
     * Falls back to the email and then to an empty string, so the collator is never handed null.
     */
    private static String getSortKey(IMBuddyItem item) {
        String key = item.sortKey;
        if (ZmStringUtils.isEmptyOrNull(key)) {
            key = item.email != null ? item.email : "";
        }
        return key;
    }
}
