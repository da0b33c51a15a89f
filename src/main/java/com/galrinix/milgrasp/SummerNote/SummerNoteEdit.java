package com.galrinix.milgrasp.SummerNote;

import com.galrinix.milgrasp.Admin.AdminNotice.AdminNoticeSummernote2;

/**
 * The rich-text description editor the add/edit screens open (extras "datatoedit", "mod"); it is
 * AdminNoticeSummernote2, which returns the text as "summerdata".
 */
public class SummerNoteEdit extends AdminNoticeSummernote2 {
}
