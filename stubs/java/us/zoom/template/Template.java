// Stands in for the meeting SDK's text templates (us.zoom.template, not served): fills $(name) placeholders.
package us.zoom.template;

import java.util.Map;

public class Template {
    private final String text;

    public Template(String text) {
        this.text = text;
    }

    public String format(Map<String, String> values) {
        String out = text;
        for (Map.Entry<String, String> e : values.entrySet()) out = out.replace("$(" + e.getKey() + ")", e.getValue());
        return out;
    }
}
