/*
 * Declares a getter and setter for each of seventy-five persisted fields, all Strings, which
 * Realm's proxy implements so calls on a managed object read or write the stored row. The fields
 * include twelve due fields (onedue to twelvedue) and twelve installmentNactual fields. Other
 * groups share prefixes such as neft, rtgs, dd, cheque and other, and all are declared in no
 * numeric order. Nothing here links these families, so a value written to two fields stays two
 * separate copies. Setters on a managed object must run inside a write transaction.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_StudentFeesManagement_MyPaymentHistoryDataRealmProxyInterface {
    public String realmGet$penalty();
    public String realmGet$fourdue();
    public String realmGet$studentbarcode();
    public String realmGet$eightdue();
    public String realmGet$id();
    public String realmGet$feespaid();
    public String realmGet$user();
    /**
     * paidon, date and datetime are separate String columns with no format enforced, so comparing
     * them as text orders correctly only when they share a zero-padded, year-first layout.
     */
    public String realmGet$paidon();
    public String realmGet$onedue();
    public String realmGet$usertype();
    public String realmGet$_class();
    public String realmGet$fivedue();
    public String realmGet$paymentid();
    public String realmGet$paymentprovider();
    public String realmGet$ip();
    public String realmGet$rid();
    public String realmGet$academicyear();
    public String realmGet$datetime();
    public String realmGet$sevendue();
    public String realmGet$twelvedue();
    public String realmGet$assigned();
    /**
     * installmentno and installNo are distinct columns; writing one leaves the other unchanged, so
     * readers must use the same field that writers fill.
     */
    public String realmGet$installmentno();
    public String realmGet$installNo();
    public String realmGet$nrefid();
    public String realmGet$sixdue();
    public String realmGet$threedue();
    public String realmGet$mop();
    public String realmGet$chequenote();
    public String realmGet$installmentamt();
    public String realmGet$elevendue();
    /**
     * neftdate, rtgsdate, dddate, cchequedate and otherdate are plain Strings; Realm applies no
     * date type or validity check to them.
     */
    public String realmGet$neftdate();
    public String realmGet$featureid();
    public String realmGet$cashnote();
    public String realmGet$rrefid();
    public String realmGet$cchequeno();
    public String realmGet$status();
    public String realmGet$paymentnote();
    public String realmGet$dddbname();
    public String realmGet$ninedue();
    public String realmGet$rifsc();
    public String realmGet$platform();
    public String realmGet$ddno();
    public String realmGet$neftnote();
    public String realmGet$ddnote();
    public String realmGet$tendue();
    public String realmGet$otherbname();
    /**
     * The twelve installmentNactual fields are declared out of numeric order, so code that walks
     * them should go by name, since Java's reflection order for declared methods is unspecified
     * anyway.
     */
    public String realmGet$installment9actual();
    public String realmGet$cchequedate();
    public String realmGet$twodue();
    public String realmGet$actual();
    public String realmGet$installment8actual();
    public String realmGet$otherdate();
    public String realmGet$date();
    public String realmGet$installment3actual();
    public String realmGet$receipt_no();
    public String realmGet$cdbname();
    public String realmGet$installment1actual();
    public String realmGet$remark();
    public String realmGet$rdbname();
    public String realmGet$installment7actual();
    public String realmGet$installment();
    public String realmGet$ndbname();
    public String realmGet$dddate();
    public String realmGet$installment5actual();
    public String realmGet$installment6actual();
    public String realmGet$otherrefid();
    public String realmGet$installment2actual();
    public String realmGet$installment10actual();
    public String realmGet$rtgsdate();
    public String realmGet$installment11actual();
    public String realmGet$branch();
    public String realmGet$installment12actual();
    public String realmGet$rtgsnote();
    public String realmGet$installment4actual();
    /**
     * paidfees is a String here, separate from feespaid, but a boxed Integer in the fee assignment
     * interface. Moving a value across needs Integer.parseInt, which throws NumberFormatException
     * on empty or non-numeric text.
     */
    public String realmGet$paidfees();
    /**
     * On a managed object each setter needs an open write transaction, or Realm throws
     * IllegalStateException; on an unmanaged object it only sets the field until the object is
     * copied into Realm.
     */
    public void realmSet$penalty(String value);
    public void realmSet$fourdue(String value);
    public void realmSet$studentbarcode(String value);
    public void realmSet$eightdue(String value);
    public void realmSet$id(String value);
    public void realmSet$feespaid(String value);
    public void realmSet$user(String value);
    public void realmSet$paidon(String value);
    public void realmSet$onedue(String value);
    public void realmSet$usertype(String value);
    public void realmSet$_class(String value);
    public void realmSet$fivedue(String value);
    public void realmSet$paymentid(String value);
    public void realmSet$paymentprovider(String value);
    public void realmSet$ip(String value);
    public void realmSet$rid(String value);
    public void realmSet$academicyear(String value);
    public void realmSet$datetime(String value);
    public void realmSet$sevendue(String value);
    public void realmSet$twelvedue(String value);
    public void realmSet$assigned(String value);
    public void realmSet$installmentno(String value);
    public void realmSet$installNo(String value);
    public void realmSet$nrefid(String value);
    public void realmSet$sixdue(String value);
    public void realmSet$threedue(String value);
    public void realmSet$mop(String value);
    public void realmSet$chequenote(String value);
    public void realmSet$installmentamt(String value);
    public void realmSet$elevendue(String value);
    public void realmSet$neftdate(String value);
    public void realmSet$featureid(String value);
    public void realmSet$cashnote(String value);
    public void realmSet$rrefid(String value);
    public void realmSet$cchequeno(String value);
    public void realmSet$status(String value);
    public void realmSet$paymentnote(String value);
    public void realmSet$dddbname(String value);
    public void realmSet$ninedue(String value);
    public void realmSet$rifsc(String value);
    public void realmSet$platform(String value);
    public void realmSet$ddno(String value);
    public void realmSet$neftnote(String value);
    public void realmSet$ddnote(String value);
    public void realmSet$tendue(String value);
    public void realmSet$otherbname(String value);
    public void realmSet$installment9actual(String value);
    public void realmSet$cchequedate(String value);
    public void realmSet$twodue(String value);
    public void realmSet$actual(String value);
    public void realmSet$installment8actual(String value);
    public void realmSet$otherdate(String value);
    public void realmSet$date(String value);
    public void realmSet$installment3actual(String value);
    public void realmSet$receipt_no(String value);
    public void realmSet$cdbname(String value);
    public void realmSet$installment1actual(String value);
    public void realmSet$remark(String value);
    public void realmSet$rdbname(String value);
    public void realmSet$installment7actual(String value);
    public void realmSet$installment(String value);
    public void realmSet$ndbname(String value);
    public void realmSet$dddate(String value);
    public void realmSet$installment5actual(String value);
    public void realmSet$installment6actual(String value);
    public void realmSet$otherrefid(String value);
    public void realmSet$installment2actual(String value);
    public void realmSet$installment10actual(String value);
    public void realmSet$rtgsdate(String value);
    public void realmSet$installment11actual(String value);
    public void realmSet$branch(String value);
    public void realmSet$installment12actual(String value);
    public void realmSet$rtgsnote(String value);
    public void realmSet$installment4actual(String value);
    public void realmSet$paidfees(String value);
}
