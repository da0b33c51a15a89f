// Stands in for the shake-to-feedback library's menu row (library not served).
package com.linkedin.android.shaky;

/**
 * One row of the feedback menu: its texts, icon and the feedback type announced when it is chosen.
 */
public class FeedbackItem {
  public final String title;
  public final String description;
  public final int icon;
  public final int feedbackType;

  public FeedbackItem(String title, String description, int icon, int feedbackType) {
    this.title = title;
    this.description = description;
    this.icon = icon;
    this.feedbackType = feedbackType;
  }
}
