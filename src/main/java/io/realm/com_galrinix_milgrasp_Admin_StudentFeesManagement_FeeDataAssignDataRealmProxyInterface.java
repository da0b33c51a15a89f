/*
 * Declares a getter and setter for each of sixty-three persisted fields, which Realm's proxy
 * implements so every call on a managed object reads or writes the stored row. All fields are
 * Strings except paidfees, a boxed Integer. Three runs of twelve fields (one to twelve, onedue to
 * twelvedue, oneamount to twelveamount) are separate columns with nothing tying them together.
 * Code that walks them must therefore name each accessor itself. Setters on managed objects need
 * an open write transaction.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_StudentFeesManagement_FeeDataAssignDataRealmProxyInterface {
    public String realmGet$mid();
    public String realmGet$username();
    public String realmGet$id();
    public String realmGet$firstname();
    public String realmGet$middlename();
    public String realmGet$lastname();
    public String realmGet$grno();
    public String realmGet$_class();
    public String realmGet$rollno();
    public String realmGet$sPic();
    public String realmGet$academicyear();
    public String realmGet$refundable();
    /**
     * one through twelve are twelve independent String columns with no indexed accessor, so
     * iterating them means calling realmGet$one() through realmGet$twelve() one by one.
     */
    public String realmGet$one();
    public String realmGet$two();
    public String realmGet$three();
    public String realmGet$four();
    public String realmGet$five();
    public String realmGet$six();
    public String realmGet$seven();
    public String realmGet$eight();
    public String realmGet$nine();
    public String realmGet$ten();
    public String realmGet$eleven();
    public String realmGet$twelve();
    public String realmGet$profilename();
    public String realmGet$category();
    /**
     * paidfees is the only non-String field, a boxed Integer that can be null; unboxing null
     * throws NullPointerException. It is a String in the payment history interface, so copying a
     * value between the two needs Integer.parseInt or String.valueOf.
     */
    public Integer realmGet$paidfees();
    public String realmGet$ip();
    public String realmGet$studentbarcode();
    /**
     * The due fields hold text, and as text "9" orders after "10", so parse them before any
     * numeric comparison.
     */
    public String realmGet$onedue();
    public String realmGet$twodue();
    public String realmGet$threedue();
    public String realmGet$fourdue();
    public String realmGet$fivedue();
    public String realmGet$sixdue();
    public String realmGet$sevendue();
    public String realmGet$eightdue();
    public String realmGet$ninedue();
    public String realmGet$tendue();
    public String realmGet$elevendue();
    public String realmGet$twelvedue();
    /**
     * The twelve amount fields are Strings, so a sum requires parsing each one: "100" and "250"
     * parse to 350, while joining them as Strings gives "100250".
     */
    public String realmGet$oneamount();
    public String realmGet$twoamount();
    public String realmGet$threeamount();
    public String realmGet$fouramount();
    public String realmGet$fiveamount();
    public String realmGet$sixamount();
    public String realmGet$sevenamount();
    public String realmGet$eightamount();
    public String realmGet$nineamount();
    public String realmGet$tenamount();
    public String realmGet$elevenamount();
    public String realmGet$twelveamount();
    public String realmGet$datetime();
    public String realmGet$branch();
    public String realmGet$catid();
    /**
     * amount, discountamount, actualfees and assignedfees are stored independently; nothing in
     * this contract derives one from another, so changing one leaves the rest as they were.
     */
    public String realmGet$amount();
    public String realmGet$feesprofile();
    public String realmGet$discountamount();
    public String realmGet$feescategory();
    public String realmGet$actualfees();
    public String realmGet$assignedfees();
    public String realmGet$rid();
    /**
     * On a managed object every setter below must run inside a write transaction, or Realm throws
     * IllegalStateException.
     */
    public void realmSet$mid(String value);
    public void realmSet$username(String value);
    public void realmSet$id(String value);
    public void realmSet$firstname(String value);
    public void realmSet$middlename(String value);
    public void realmSet$lastname(String value);
    public void realmSet$grno(String value);
    public void realmSet$_class(String value);
    public void realmSet$rollno(String value);
    public void realmSet$sPic(String value);
    public void realmSet$academicyear(String value);
    public void realmSet$refundable(String value);
    public void realmSet$one(String value);
    public void realmSet$two(String value);
    public void realmSet$three(String value);
    public void realmSet$four(String value);
    public void realmSet$five(String value);
    public void realmSet$six(String value);
    public void realmSet$seven(String value);
    public void realmSet$eight(String value);
    public void realmSet$nine(String value);
    public void realmSet$ten(String value);
    public void realmSet$eleven(String value);
    public void realmSet$twelve(String value);
    public void realmSet$profilename(String value);
    public void realmSet$category(String value);
    /**
     * Passing null stores null rather than zero.
     */
    public void realmSet$paidfees(Integer value);
    public void realmSet$ip(String value);
    public void realmSet$studentbarcode(String value);
    public void realmSet$onedue(String value);
    public void realmSet$twodue(String value);
    public void realmSet$threedue(String value);
    public void realmSet$fourdue(String value);
    public void realmSet$fivedue(String value);
    public void realmSet$sixdue(String value);
    public void realmSet$sevendue(String value);
    public void realmSet$eightdue(String value);
    public void realmSet$ninedue(String value);
    public void realmSet$tendue(String value);
    public void realmSet$elevendue(String value);
    public void realmSet$twelvedue(String value);
    public void realmSet$oneamount(String value);
    public void realmSet$twoamount(String value);
    public void realmSet$threeamount(String value);
    public void realmSet$fouramount(String value);
    public void realmSet$fiveamount(String value);
    public void realmSet$sixamount(String value);
    public void realmSet$sevenamount(String value);
    public void realmSet$eightamount(String value);
    public void realmSet$nineamount(String value);
    public void realmSet$tenamount(String value);
    public void realmSet$elevenamount(String value);
    public void realmSet$twelveamount(String value);
    public void realmSet$datetime(String value);
    public void realmSet$branch(String value);
    public void realmSet$catid(String value);
    public void realmSet$amount(String value);
    public void realmSet$feesprofile(String value);
    public void realmSet$discountamount(String value);
    public void realmSet$feescategory(String value);
    public void realmSet$actualfees(String value);
    public void realmSet$assignedfees(String value);
    public void realmSet$rid(String value);
}
