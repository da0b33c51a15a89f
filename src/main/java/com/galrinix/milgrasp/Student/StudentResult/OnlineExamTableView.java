/*
 * Builds a grid of answer controls for one exam question inside a supplied TableLayout and reports
 * each pick to a listener. createRow reads the question's options and sizes the grid from how many
 * carry a row label and how many carry a column label, plus one header row and one header column.
 * It then adds, for each row, a thin divider line followed by a TableRow of centred cells: headers
 * along the top and left, and either radio buttons or check boxes elsewhere. Every answer control
 * carries a "row col" tag that onClick turns into zero-based indices for
 * OnRowItemSelectedListener. In radio mode each row is a ToggleRadioButtonTableRow, which allows
 * at most one checked radio per row before passing the click on.
 */
package com.galrinix.milgrasp.Student.StudentResult;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionOptionData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamQuestionPaperData;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class OnlineExamTableView implements View.OnClickListener {

    /**
     * Values for selectedLayout. RADIO_BUTTON_LAYOUT gives one choice per row; CHECK_BOX_LAYOUT
     * allows any number per row.
     */
    public static final int RADIO_BUTTON_LAYOUT = 1;
    public static final int CHECK_BOX_LAYOUT = 2;

    /**
     * Applied with COMPLEX_UNIT_SP in createHeader, so header text scales with the user's font
     * setting.
     */
    private static final float textSize = 14; // textSize should be in "sp"
    private final TableLayout mTableLayout;
    /**
     * Fixed at construction, so one instance always builds the same kind of control.
     */
    private final int selectedLayout;
    private final int leftRowMargin = 0;
    private final int topRowMargin = 0;
    private final int rightRowMargin = 0;
    private final int bottomRowMargin = 0;
    private final Context context;
    /**
     * May stay null; onClick then drops selections silently.
     */
    private OnRowItemSelectedListener onRowItemSelectedListener;

    public OnlineExamTableView(Context context, TableLayout mTableLayout, int selectedLayout) {
        this.mTableLayout = mTableLayout;
        this.context = context;
        this.selectedLayout = selectedLayout;
    }

    public void setOnRowItemSelectedListener(OnRowItemSelectedListener onRowItemSelectedListener) {
        this.onRowItemSelectedListener = onRowItemSelectedListener;
    }

    /**
     * Appends to mTableLayout and does not clear it first, so calling this twice stacks a second
     * grid under the first. With an empty option list both counts stay 0 and nothing is added.
     */
    public void createRow(OnlineExamQuestionPaperData rows_data) {

        // Rows and columns are counted separately, so a question can be non-square, e.g. 4 row
        // labels and 2 column labels give a 5x3 grid.
        int row_count = 0;
        int column_count = 0;

        List<OnlineExamQuestionOptionData> option = rows_data.getOption();


        //count the row and column labels; one extra row and column hold the headers
        for (int i = 0; i < option.size(); i++) {
            if (!CommonValidation.getNonNullStringCustom(option.get(i).getNewrow(), "").isEmpty()) {
                row_count++;
            }
            if (!CommonValidation.getNonNullStringCustom(option.get(i).getNewcolumn(), "").isEmpty()) {
                column_count++;
            }
        }

        // Adds the header row and header column. For 3 options that each have both labels, this
        // gives a 4x4 grid holding 3x3 answer cells.
        if (option.size() > 0) {
            row_count++;
            column_count++;
        }

        for (int i = 0; i < row_count; i++) {
            // The divider goes in before each row, so it sits above that row, including above the
            // header row.
            addLine(column_count);
            final TableRow tableRow;
            // The toggling row must be chosen before any cell is added, because it wires radio
            // clicks inside its addView overrides.
            if (RADIO_BUTTON_LAYOUT == selectedLayout) {
                tableRow = new ToggleRadioButtonTableRow(context);
            } else {
                tableRow = new TableRow(context);
            }
            // Row ids run from 1 to row_count, with the header row as 1.
            tableRow.setId(i + 1);
            TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            tableRowParams.setMargins(leftRowMargin, topRowMargin, rightRowMargin, bottomRowMargin);
            tableRow.setPadding(getDpToPx(0), getDpToPx(0), getDpToPx(0), getDpToPx(0));
            tableRow.setLayoutParams(tableRowParams);
            for (int j = 0; j < column_count; j++) {
                final LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER);

                linearLayout.setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));

                linearLayout.setPadding(getDpToPx(20), getDpToPx(0), getDpToPx(20), getDpToPx(0));

                // Column header j is read from option j-1's column label and row header i from
                // option i-1's row label, so the labels are matched to cells by their position in
                // the option list.
                if (i == 0 && j == 0) {
                    linearLayout.addView(createHeader(""));
                } else if (i < 1) {
                    linearLayout.addView(createHeader(option.get(j - 1).getNewcolumn()));
                } else if (j < 1) {
                    linearLayout.addView(createHeader(option.get(i - 1).getNewrow()));
                } else if (RADIO_BUTTON_LAYOUT == selectedLayout) {
                    linearLayout.addView(createRadio(i, j));
                } else if (CHECK_BOX_LAYOUT == selectedLayout) {
                    linearLayout.addView(createCheckBox(i, j));
                }

                tableRow.addView(linearLayout);

            }

            mTableLayout.addView(tableRow, tableRowParams);
        }
    }

    /**
     * Null or missing labels go through getNonNullStringCustom with an empty fallback, which gives
     * the blank top-left corner cell.
     */
    private TextView createHeader(String strHeader) {
        TextView headerText = new TextView(context);
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        headerText.setLayoutParams(layoutParams);
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        headerText.setPadding(getDpToPx(0), getDpToPx(15), getDpToPx(0), getDpToPx(15));
        headerText.setText(CommonValidation.getNonNullStringCustom(strHeader, ""));
        headerText.setTextColor(context.getResources().getColor(R.color.black));
        headerText.setGravity(Gravity.CENTER);

        return headerText;
    }

    private RadioButton createRadio(int row, int col) {
        RadioButton radioButton = new RadioButton(context);
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        radioButton.setLayoutParams(layoutParams);
        // The tag holds grid coordinates including the header offset, e.g. the first answer cell
        // is "1 1"; onClick depends on this format.
        radioButton.setTag((row) + " " + (col));
        return radioButton;
    }

    private CheckBox createCheckBox(int row, int col) {
        CheckBox checkBox = new CheckBox(context);
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        checkBox.setLayoutParams(layoutParams);
        checkBox.setTag((row) + " " + (col));
        // Check boxes report straight to onClick, which fires on both checking and unchecking; the
        // listener is not told which state resulted.
        checkBox.setOnClickListener(this);
        return checkBox;
    }

    /**
     * The divider is a 1-pixel-high coloured TextView whose span covers every column, so it
     * stretches the full width of the grid.
     */
    private void addLine(int column_count) {

        TableRow tableRow = new TableRow(context);
        TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        tableRowParams.setMargins(getDpToPx(0), getDpToPx(0), getDpToPx(0), getDpToPx(0));
        tableRow.setLayoutParams(tableRowParams);

        TextView textView = new TextView(context);
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        layoutParams.span = column_count;

        textView.setLayoutParams(layoutParams);
        textView.setBackgroundColor(Color.parseColor("#d9d9d9"));
        textView.setHeight(1);
        tableRow.addView(textView);

        mTableLayout.addView(tableRow, tableRowParams);

    }

    /**
     * Converts with the screen density and truncates, e.g. 20 dp at density 2.0 gives 40 px, and 0
     * dp always gives 0.
     */
    private int getDpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {

        try {
            // Splits the "row col" tag set by createRadio or createCheckBox and removes the header
            // offset, so tag "2 3" becomes onSelected(1, 2).
            String[] s = v.getTag().toString().split(" ");
            int i = Integer.parseInt(s[0]) - 1;
            int j = Integer.parseInt(s[1]) - 1;

            if (onRowItemSelectedListener != null) {
                onRowItemSelectedListener.onSelected(i, j);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface OnRowItemSelectedListener {
        void onSelected(int i, int j);
    }

    /**
     * Each row has its own instance and its own activeRadioButton, so each row keeps its own
     * single choice while the radios in other rows are unaffected.
     */
    private class ToggleRadioButtonTableRow extends TableRow implements View.OnClickListener {
        private RadioButton activeRadioButton;

        public ToggleRadioButtonTableRow(Context context) {
            super(context);
        }

        public ToggleRadioButtonTableRow(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        /**
         * The previous radio is unchecked before the new one is marked, so clicking the same radio
         * twice leaves it checked.
         */
        public void onClick(View view) {
            RadioButton checkedRadioButton = (RadioButton) view;
            if (activeRadioButton != null) {
                activeRadioButton.setChecked(false);
            }
            checkedRadioButton.setChecked(true);
            activeRadioButton = checkedRadioButton;
            // Forwards to the outer class so the tag is parsed and the listener notified.
            OnlineExamTableView.this.onClick(view);

        }

        /**
         * The single-argument addView used in createRow goes through ViewGroup to this
         * three-argument overload. Every child must be a LinearLayout or the cast throws.
         */
        public void addView(View child, int index, ViewGroup.LayoutParams params) {
            super.addView(child, index, params);
            LinearLayout linearLayout = (LinearLayout) child;
            setChildrenOnClickListener(linearLayout);
        }

        public void addView(View child, ViewGroup.LayoutParams params) {
            super.addView(child, params);
            LinearLayout linearLayout = (LinearLayout) child;
            setChildrenOnClickListener(linearLayout);
        }

        /**
         * Only direct children of the cell are scanned, and a RadioButton added to the cell later
         * would not get the listener.
         */
        private void setChildrenOnClickListener(LinearLayout tr) {
            final int c = tr.getChildCount();
            for (int i = 0; i < c; i++) {
                final View v = tr.getChildAt(i);
                if (v instanceof RadioButton) {
                    v.setOnClickListener(this);

                }
            }
        }

        /**
         * Returns -1 until a radio in this row has been clicked.
         */
        public int getCheckedRadioButtonId() {
            if (activeRadioButton != null) {
                return activeRadioButton.getId();
            }
            return -1;
        }
    }
}
