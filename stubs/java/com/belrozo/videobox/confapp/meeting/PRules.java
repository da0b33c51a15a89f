// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the account's passcode rules checked against a typed passcode.
package com.belrozo.videobox.confapp.meeting;

import com.belrozo.videobox.ptapp.PTUserProfile;

import java.util.ArrayList;
import java.util.List;

public class PRules {
    /** One rule: its text and whether the passcode typed last meets it. */
    public static class Rule {
        public final String text;
        public boolean met;

        Rule(String text) {
            this.text = text;
        }
    }

    private final PTUserProfile profile;
    private final List<Rule> rules = new ArrayList<>();

    public PRules(PTUserProfile profile) {
        this.profile = profile;
        if (profile.passcodeMinLength > 0) rules.add(new Rule("At least " + profile.passcodeMinLength + " characters"));
        if (profile.passcodeOnlyNumeric) rules.add(new Rule("Numbers only"));
        if (profile.passcodeNeedsLetter) rules.add(new Rule("At least one letter"));
        if (profile.passcodeNeedsNumber) rules.add(new Rule("At least one number"));
        if (profile.passcodeNeedsSpecialChar) rules.add(new Rule("At least one special character"));
    }

    public int getmRuleListSize() {
        return rules.size();
    }

    public List<Rule> getRules() {
        return rules;
    }

    public void updateRulesItem(String passcode) {
        String p = passcode == null ? "" : passcode;
        int i = 0;
        if (profile.passcodeMinLength > 0) rules.get(i++).met = p.length() >= profile.passcodeMinLength;
        if (profile.passcodeOnlyNumeric) rules.get(i++).met = !p.isEmpty() && p.matches("\\d+");
        if (profile.passcodeNeedsLetter) rules.get(i++).met = p.matches(".*[A-Za-z].*");
        if (profile.passcodeNeedsNumber) rules.get(i++).met = p.matches(".*\\d.*");
        if (profile.passcodeNeedsSpecialChar) rules.get(i).met = p.matches(".*[^A-Za-z0-9].*");
    }

    /** The texts of the rules not met, separated by ", ". */
    public StringBuffer getUnmetRules() {
        StringBuffer unmet = new StringBuffer();
        for (Rule rule : rules) {
            if (rule.met) continue;
            if (unmet.length() > 0) unmet.append(", ");
            unmet.append(rule.text);
        }
        return unmet;
    }
}
