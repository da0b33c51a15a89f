/*
 * Keeps an in-memory list of recent search keywords, most recent first and capped at five, inside
 * a lazily created singleton. save writes the list to preferences as one string, with each keyword
 * followed by ';', and then empties the list. load splits that string and appends the keywords
 * back in their stored order.
 */
package com.belrozo.videobox.util;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 最近搜索的列表辅助类
 * 
 */
public final class SearchRecentHistory {
	// 最多保存的条数
	private final static int MAX_SIZE = 5;
	// 保存最近搜索时使用的 Key
	private final static String HISTORY_KEY = "recent_search_key";
	private final static String TAG = "SearchRecentHistoryHelper";

	public final static class RecentSearchList {
		private ArrayList<String> items = new ArrayList<String>();
		private int maxSize = MAX_SIZE;

		public void add(String keyword) {
			if (TextUtils.isEmpty(keyword)) {
				return;
			}
			if (items == null) {
				return;
			}
			// A repeated keyword moves to the front instead of being added twice; for example,
			// [a,b,c] plus b gives [b,a,c].
			if (items.remove(keyword)) {
				items.add(0, keyword);
				return;
			}

			// When the list is full, the oldest entry is dropped first: [a,b,c,d,e] plus f gives
			// [f,a,b,c,d].
			if (items.size() > (maxSize - 1)) {
				items.remove(maxSize - 1);
			}
			items.add(0, keyword);
		}

		/**
		 * Appends at the end, keeping the stored order, and ignores keywords past the cap.
		 */
		public void addIfAbsent(String keyword) {
			if (TextUtils.isEmpty(keyword)) {
				return;
			}
			if (items == null) {
				return;
			}
			if (items.contains(keyword)) {
				return;
			}

			if (items.size() < maxSize) {
				items.add(keyword);
			}
		}

		public void clear() {
			if (items != null) {
				items.clear();
			}
		}

		public String serialize() {
			if (items == null) {
				return "";
			}

			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < items.size(); ++i) {
				builder.append(items.get(i) + ";");
			}
			return builder.toString();
		}

	}

	private static final class SingletonHolder {
		private static final SearchRecentHistory INSTANCE = new SearchRecentHistory();
	}

	public static SearchRecentHistory getInstance() {
		return SingletonHolder.INSTANCE;
	}

	private RecentSearchList history = new RecentSearchList();

	private SearchRecentHistory() {
	}

	public void add(String key) {
		if (history == null) {
			return;
		}
		history.add(key);
	}

	public ArrayList<String> getHistory() {
		if (history == null) {
			return null;
		}
		// Returns the live list, so changes made by the caller change the history.
		return history.items;
	}

	public void save() {
		if (history == null) {
			return;
		}
		PreferenceUtil.saveString(PreferenceUtil.resolveKey(HISTORY_KEY), history.serialize());
		// After save, the list stays empty until load runs again.
		history.clear();

	}

	public void load() {
		if (history == null) {
			return;
		}
		String history_key = PreferenceUtil.readString(PreferenceUtil.resolveKey(HISTORY_KEY), "");
		if (TextUtils.isEmpty(history_key)) {
			return;
		}

		// split drops the trailing empty string, so "a;b;" gives ["a","b"].
		String[] keys = history_key.split(";");
		for (int i = 0; i < keys.length; i++) {
			history.addIfAbsent(keys[i]);
		}
	}
}
