/*
 * Holds one shareable event built by hand from its five strings; there are no Gson annotations.
 * All fields are final, so an instance never changes after construction. The brochure and gift
 * voucher flags stay strings, and each is paired with its own message.
 */
package com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3;

/**
 * An event that can be shared with a visitor from the timetable (Web/get_mis_events): its name and
 * whether a brochure and a gift voucher go with it, each with its message.
 */
public class ShareEvents {

    private final String name;
    private final String brochure;
    private final String giftVoucher;
    private final String brochureMessage;
    private final String giftVoucherMessage;

    /**
     * The arguments are stored in the order given, so a caller that swaps two of them stores them
     * swapped without any error.
     */
    public ShareEvents(String name, String brochure, String giftVoucher, String brochureMessage, String giftVoucherMessage) {
        this.name = name;
        this.brochure = brochure;
        this.giftVoucher = giftVoucher;
        this.brochureMessage = brochureMessage;
        this.giftVoucherMessage = giftVoucherMessage;
    }

    public String getName() {
        return name;
    }

    public String getBrochure() {
        return brochure;
    }

    public String getGiftVoucher() {
        return giftVoucher;
    }

    public String getBrochureMessage() {
        return brochureMessage;
    }

    public String getGiftVoucherMessage() {
        return giftVoucherMessage;
    }
}
