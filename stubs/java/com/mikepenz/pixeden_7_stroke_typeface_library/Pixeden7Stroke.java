// Stand-in for com.mikepenz.pixeden_7_stroke_typeface_library (library not served): the "pe7" iconics font.
package com.mikepenz.pixeden_7_stroke_typeface_library;

import android.content.Context;
import android.graphics.Typeface;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class Pixeden7Stroke implements ITypeface {
    private static final String TTF_FILE = "fonts/Pe-icon-7-stroke.ttf";
    private static Typeface typeface;

    /** Throws IllegalArgumentException for a name that is not an Icon. */
    @Override public IIcon getIcon(String key) { return Icon.valueOf(key); }

    @Override
    public HashMap<String, Character> getCharacters() {
        HashMap<String, Character> chars = new HashMap<>();
        for (Icon i : Icon.values()) chars.put(i.name(), i.character);
        return chars;
    }

    @Override
    public Collection<String> getIcons() {
        Collection<String> names = new ArrayList<>();
        for (Icon i : Icon.values()) names.add(i.name());
        return names;
    }

    @Override public String getMappingPrefix() { return "pe7"; }
    @Override public String getFontName() { return "Pixeden 7 Stroke"; }
    @Override public String getVersion() { return "1.2.0"; }
    @Override public int getIconCount() { return Icon.values().length; }
    @Override public String getAuthor() { return "DejaVu fonts (stand-in glyphs)"; }
    @Override public String getUrl() { return "https://dejavu-fonts.github.io/"; }
    @Override public String getDescription() { return "Stand-in for the pe7 stroke icons: symbols of DejaVu Sans"; }
    @Override public String getLicense() { return "DejaVu Fonts License"; }
    @Override public String getLicenseUrl() { return "https://dejavu-fonts.github.io/License.html"; }

    @Override
    public Typeface getTypeface(Context context) {
        if (typeface == null) typeface = Typeface.createFromAsset(context.getAssets(), TTF_FILE);
        return typeface;
    }

    /**
     * Each icon maps to an ordinary Unicode symbol, not to the private-use code points of the real
     * Pe-icon-7-stroke font. Only the names listed here resolve, so getIcon throws for any other
     * pe7 name that the library knows.
     */
    public enum Icon implements IIcon {
        pe7_7s_attention('\u26A0'), pe7_7s_bell('\u2691'), pe7_7s_calculator('\u229E'), pe7_7s_call('\u260E'),
        pe7_7s_cash('$'), pe7_7s_chat('\u2706'), pe7_7s_clock('\u25F7'), pe7_7s_comment('\u275D'), pe7_7s_date('\u25A6'),
        pe7_7s_diamond('\u25C6'), pe7_7s_diskette('\u25A3'), pe7_7s_display1('\u25AD'), pe7_7s_display2('\u25A2'),
        pe7_7s_global('\u2295'), pe7_7s_graph2('\u259F'), pe7_7s_help2('?'), pe7_7s_id('\u2637'), pe7_7s_like('\u2665'),
        pe7_7s_look('\u25C9'), pe7_7s_mail('\u2709'), pe7_7s_medal('\u2605'), pe7_7s_menu('\u2630'),
        pe7_7s_news_paper('\u25A4'), pe7_7s_next_2('\u21E8'), pe7_7s_note('\u266A'), pe7_7s_note2('\u266B'),
        pe7_7s_notebook('\u25A5'), pe7_7s_pen('\u270E'), pe7_7s_photo_gallery('\u25A8'), pe7_7s_plus('+'),
        pe7_7s_portfolio('\u25B0'), pe7_7s_repeat('\u21BB'), pe7_7s_right_arrow('\u2192'), pe7_7s_search('\u26B2'),
        pe7_7s_shield('\u25C8'), pe7_7s_ticket('\u2702'), pe7_7s_timer('\u25D4'), pe7_7s_trash('\u2716'),
        pe7_7s_users('\u2687'), pe7_7s_volume('\u266C'), pe7_7s_wallet('\u25AC');

        private static ITypeface font;
        final char character;

        Icon(char character) { this.character = character; }

        @Override public String getFormattedName() { return "{" + name() + "}"; }
        @Override public String getName() { return name(); }
        @Override public char getCharacter() { return character; }

        @Override
        public ITypeface getTypeface() {
            if (font == null) font = new Pixeden7Stroke();
            return font;
        }
    }
}
