// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the signed-in user's account settings (here: the account's meeting passcode policy).
package com.belrozo.videobox.ptapp;

public class PTUserProfile {
    public int passcodeMinLength;
    public boolean passcodeNeedsLetter, passcodeNeedsNumber, passcodeNeedsSpecialChar, passcodeOnlyNumeric;
}
