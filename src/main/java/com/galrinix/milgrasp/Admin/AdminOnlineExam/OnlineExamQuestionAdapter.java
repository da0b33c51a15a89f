/*
 * Binds a list of exam question items into a RecyclerView and picks, from each item's type text,
 * which answer widget its row shows. Each bind writes the question number, the HTML-rendered
 * question text, the type and both marks values. One type branch then makes its own widget
 * visible, hides the others and fills it from the item's option list: a nested option adapter for
 * MCQ and Fill Ups, a spinner for Drop Down, scale labels and radio buttons for Linear Scale, and
 * an OnlineExamTableView for the two grid types. Because holders are recycled, every branch sets
 * the visibility of all six answer widgets on each bind.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentResult.OnlineExamTableView;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter instance serves every row. The context and list passed in are kept and read on every
 * bind.
 */
public class OnlineExamQuestionAdapter extends RecyclerView.Adapter<OnlineExamQuestionAdapter.ViewHolder> {

    Context context;
    List<OnlineExamQuestionPaperData> data;
    String name, department, username, academicyear, branch, usertype;
    /**
     * Replaced on each MCQ or Fill Ups bind, so it only ever refers to the manager of the most
     * recent such row. Each nested RecyclerView keeps its own manager.
     */
    LinearLayoutManager layoutManager;
    /**
     * Replaced in the same way as layoutManager. The nested RecyclerView of each row holds its own
     * adapter, so overwriting this field does not detach earlier rows.
     */
    OnlineExamOptionAdapter onlineExamOptionAdapter;

    /**
     * The list reference is stored as given. Later changes to it reach the screen only after the
     * adapter is notified, as RecyclerView requires.
     */
    public OnlineExamQuestionAdapter(Context context, List<OnlineExamQuestionPaperData> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because RecyclerView adds the row view itself. Passing the parent
        // still gives the row correct layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.online_exam_question_paper_single_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        String exam_id = CommonValidation.getNonNullStringCustom(data.get(position).getExamId(), "");
        String question = CommonValidation.getNonNullStringCustom(data.get(position).getQuestion(), "");
        // type is matched below with equalsIgnoreCase, so "mcq" and "MCQ" take the same branch.
        String type = CommonValidation.getNonNullStringCustom(data.get(position).getType(), "");
        String question_no = CommonValidation.getNonNullStringCustom(data.get(position).getQuestionNo(), "");
        String marks_correct_answer = CommonValidation.getNonNullStringCustom(data.get(position).getMarksCorrectAnswer(), "");
        String marks_correct_incorrect_answer = CommonValidation.getNonNullStringCustom(data.get(position).getMarksCorrectIncorrectAnswer(), "");

        // The question text may carry HTML markup. fromHtml turns it into styled text instead of
        // showing the tags.
        viewHolder.tv_question.setText(Html.fromHtml(question));
        // Appends a period, so a question number "3" shows as "3.".
        viewHolder.tv_question_no.setText(question_no + ".");
        viewHolder.tv_question_type.setText(type);
        viewHolder.tv_marks.setText(marks_correct_answer);
        viewHolder.tv_negative_marks.setText(marks_correct_incorrect_answer);

        // MCQ and Fill Ups share one layout: a nested list of the item's options.
        if (type.equalsIgnoreCase("MCQ") || type.equalsIgnoreCase("Fill Ups")) {

            viewHolder.recycler_view.setVisibility(View.VISIBLE);
            viewHolder.radio_group_true_false.setVisibility(View.GONE);
            viewHolder.edit_subjective.setVisibility(View.GONE);
            // Like the other branches this one hides card_drop_down, so a recycled row from a
            // Drop Down question does not show it.
            viewHolder.card_drop_down.setVisibility(View.GONE);
            viewHolder.tableLayout.setVisibility(View.GONE);
            viewHolder.layout_linear_Scale.setVisibility(View.GONE);

            // Tells the nested list that its size does not change with its content, which lets it
            // skip some layout passes.
            viewHolder.recycler_view.setHasFixedSize(true);
            // A new manager is needed on each bind because a LayoutManager can be attached to only
            // one RecyclerView at a time.
            layoutManager = new LinearLayoutManager(context);
            viewHolder.recycler_view.setLayoutManager(layoutManager);
            viewHolder.recycler_view.setItemAnimator(new DefaultItemAnimator());
            List<OnlineExamQuestionOptionData> option_data = data.get(position).getOption();
            // toString is called on the option list, so getOption must return a non-null list for
            // these types.
            Log.d("option_data",option_data.toString());
            // A fresh option adapter is built on every bind, so a recycled row always shows the
            // options of its current item.
            onlineExamOptionAdapter = new OnlineExamOptionAdapter(context, option_data);
            viewHolder.recycler_view.setAdapter(onlineExamOptionAdapter);

        } else if (type.equalsIgnoreCase("True or False")) {

            viewHolder.recycler_view.setVisibility(View.GONE);
            viewHolder.radio_group_true_false.setVisibility(View.VISIBLE);
            viewHolder.edit_subjective.setVisibility(View.GONE);
            viewHolder.card_drop_down.setVisibility(View.GONE);
            viewHolder.layout_linear_Scale.setVisibility(View.GONE);
            viewHolder.tableLayout.setVisibility(View.GONE);

        } else if (type.equalsIgnoreCase("Subjective")) {

            viewHolder.edit_subjective.setVisibility(View.VISIBLE);
            viewHolder.tableLayout.setVisibility(View.GONE);
            viewHolder.recycler_view.setVisibility(View.GONE);
            viewHolder.radio_group_true_false.setVisibility(View.GONE);
            viewHolder.card_drop_down.setVisibility(View.GONE);
            viewHolder.layout_linear_Scale.setVisibility(View.GONE);

        } else if (type.equalsIgnoreCase("Drop Down")) {

            viewHolder.edit_subjective.setVisibility(View.GONE);
            viewHolder.recycler_view.setVisibility(View.GONE);
            viewHolder.radio_group_true_false.setVisibility(View.GONE);
            viewHolder.card_drop_down.setVisibility(View.VISIBLE);
            viewHolder.tableLayout.setVisibility(View.GONE);
            viewHolder.layout_linear_Scale.setVisibility(View.GONE);

            // The name list is cleared and the option list replaced first because the holder is
            // recycled, and options from a previous question must not stay in the spinner.
            viewHolder.dropdownList.clear();
            viewHolder.dropdownOptionData = new ArrayList<>();
            // This drops the empty list and points at the question's own option list, which is
            // only read, not changed, in this branch.
            viewHolder.dropdownOptionData = data.get(position).getOption();
            // The prompt sits at spinner position 0, so option j appears at position j + 1. For
            // example, options A and B give the list "-select-", "A", "B".
            viewHolder.dropdownList.add("-select-");

            for (int j = 0; j < viewHolder.dropdownOptionData.size(); j++) {

                // Log.d rejects a null message, so each option's answer must be non-null here.
                String option = viewHolder.dropdownOptionData.get(j).getAnswer();
                Log.d("dropdown list",option);
                viewHolder.dropdownList.add(option);
            }

            // ArrayAdapter wraps the holder's own list, not a copy. This is why the branch clears
            // that list rather than replacing it.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, viewHolder.dropdownList);
            // simple_spinner_item draws the closed spinner, and the dropdown resource draws each
            // row of the open list.
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewHolder.spinner_option.setAdapter(arrayAdapter);

        }
        else if (type.equalsIgnoreCase("Linear Scale")) {

            viewHolder.edit_subjective.setVisibility(View.GONE);
            viewHolder.recycler_view.setVisibility(View.GONE);
            viewHolder.radio_group_true_false.setVisibility(View.GONE);
            viewHolder.card_drop_down.setVisibility(View.GONE);
            viewHolder.layout_linear_Scale.setVisibility(View.VISIBLE);
            viewHolder.tableLayout.setVisibility(View.GONE);

            // This replaces whatever list the holder pointed at, so a previous question's own
            // option list is left as it was.
            viewHolder.dropdownOptionData = new ArrayList<>();
            viewHolder.dropdownOptionData = data.get(position).getOption();

            String lower_scale = "";
            String higher_scale = "";
            String linear_low = "";
            String linear_high = "";

            // Every pass reads index 0, so all four values come from the first option, whatever
            // the list size. The strings "Low", "High", "0" and "10" are passed as the custom
            // values to getNonNullStringCustom. With an empty option list the loop never runs and
            // all four stay empty strings.
            for (int j = 0; j < viewHolder.dropdownOptionData.size(); j++) {

                 lower_scale = CommonValidation.getNonNullStringCustom(viewHolder.dropdownOptionData.get(0).getLowerScale(), "Low");
                 higher_scale = CommonValidation.getNonNullStringCustom(viewHolder.dropdownOptionData.get(0).getHigherScale(), "High");
                 linear_low = CommonValidation.getNonNullStringCustom(viewHolder.dropdownOptionData.get(0).getLinearLow(), "0");
                 linear_high = CommonValidation.getNonNullStringCustom(viewHolder.dropdownOptionData.get(0).getLinearHigh(), "10");

            }

            // The two labels are placed at the ends of the scale.
            viewHolder.tv_linear_scale_low.setText(lower_scale);
            viewHolder.tv_linear_scale_high.setText(higher_scale);

            // A low end of "0" shows buttons zero and one, and "1" hides zero and shows one. Any
            // other value changes neither button.
            if (linear_low.equalsIgnoreCase("0"))
            {
                viewHolder.rb_linear_zero.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_one.setVisibility(View.VISIBLE);
            }
            else if (linear_low.equalsIgnoreCase("1"))
            {
                viewHolder.rb_linear_zero.setVisibility(View.GONE);
                viewHolder.rb_linear_one.setVisibility(View.VISIBLE);
            }

            // For a high end n from "2" to "10", buttons two through n are shown and the rest are
            // hidden. For example, low "1" and high "5" shows buttons one to five and hides zero
            // and six to ten. Any other high value leaves buttons two to ten unchanged.
            if (linear_high.equalsIgnoreCase("2"))
            {
                viewHolder.rb_linear_two.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_three.setVisibility(View.GONE);
                viewHolder.rb_linear_four.setVisibility(View.GONE);
                viewHolder.rb_linear_five.setVisibility(View.GONE);
                viewHolder.rb_linear_six.setVisibility(View.GONE);
                viewHolder.rb_linear_seven.setVisibility(View.GONE);
                viewHolder.rb_linear_eight.setVisibility(View.GONE);
                viewHolder.rb_linear_nine.setVisibility(View.GONE);
                viewHolder.rb_linear_ten.setVisibility(View.GONE);

            }
            else if (linear_high.equalsIgnoreCase("3"))
            {
                viewHolder.rb_linear_two.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_three.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_four.setVisibility(View.GONE);
                viewHolder.rb_linear_five.setVisibility(View.GONE);
                viewHolder.rb_linear_six.setVisibility(View.GONE);
                viewHolder.rb_linear_seven.setVisibility(View.GONE);
                viewHolder.rb_linear_eight.setVisibility(View.GONE);
                viewHolder.rb_linear_nine.setVisibility(View.GONE);
                viewHolder.rb_linear_ten.setVisibility(View.GONE);

            }
            else if (linear_high.equalsIgnoreCase("4"))
            {
                viewHolder.rb_linear_two.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_three.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_four.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_five.setVisibility(View.GONE);
                viewHolder.rb_linear_six.setVisibility(View.GONE);
                viewHolder.rb_linear_seven.setVisibility(View.GONE);
                viewHolder.rb_linear_eight.setVisibility(View.GONE);
                viewHolder.rb_linear_nine.setVisibility(View.GONE);
                viewHolder.rb_linear_ten.setVisibility(View.GONE);

            }
            else if (linear_high.equalsIgnoreCase("5"))
            {
                viewHolder.rb_linear_two.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_three.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_four.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_five.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_six.setVisibility(View.GONE);
                viewHolder.rb_linear_seven.setVisibility(View.GONE);
                viewHolder.rb_linear_eight.setVisibility(View.GONE);
                viewHolder.rb_linear_nine.setVisibility(View.GONE);
                viewHolder.rb_linear_ten.setVisibility(View.GONE);

            }
            else if (linear_high.equalsIgnoreCase("6"))
            {
                viewHolder.rb_linear_two.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_three.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_four.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_five.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_six.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_seven.setVisibility(View.GONE);
                viewHolder.rb_linear_eight.setVisibility(View.GONE);
                viewHolder.rb_linear_nine.setVisibility(View.GONE);
                viewHolder.rb_linear_ten.setVisibility(View.GONE);

            }
            else if (linear_high.equalsIgnoreCase("7"))
            {
                viewHolder.rb_linear_two.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_three.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_four.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_five.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_six.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_seven.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_eight.setVisibility(View.GONE);
                viewHolder.rb_linear_nine.setVisibility(View.GONE);
                viewHolder.rb_linear_ten.setVisibility(View.GONE);

            }
            else if (linear_high.equalsIgnoreCase("8"))
            {
                viewHolder.rb_linear_two.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_three.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_four.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_five.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_six.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_seven.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_eight.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_nine.setVisibility(View.GONE);
                viewHolder.rb_linear_ten.setVisibility(View.GONE);

            }
            else if (linear_high.equalsIgnoreCase("9"))
            {
                viewHolder.rb_linear_two.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_three.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_four.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_five.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_six.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_seven.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_eight.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_nine.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_ten.setVisibility(View.GONE);

            }
            else if (linear_high.equalsIgnoreCase("10"))
            {
                viewHolder.rb_linear_two.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_three.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_four.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_five.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_six.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_seven.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_eight.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_nine.setVisibility(View.VISIBLE);
                viewHolder.rb_linear_ten.setVisibility(View.VISIBLE);

            }
        }
        else if (type.equalsIgnoreCase("Multiple choice grid")) {

            viewHolder.tableLayout.setVisibility(View.VISIBLE);
            viewHolder.edit_subjective.setVisibility(View.GONE);
            viewHolder.recycler_view.setVisibility(View.GONE);
            viewHolder.radio_group_true_false.setVisibility(View.GONE);
            viewHolder.card_drop_down.setVisibility(View.GONE);
            viewHolder.layout_linear_Scale.setVisibility(View.GONE);
            // Passes 1 where the Checkbox Grid branch passes 2. createRow then builds the table
            // from the whole question item.
            OnlineExamTableView radioGridView = new OnlineExamTableView(context, viewHolder.tableLayout, 1);
            radioGridView.createRow(data.get(position));

            // rowIndex and columnIndex both index the same option list. The row label comes from
            // option rowIndex's newrow and the column label from option columnIndex's newcolumn.
            // For example, a tap reported as row 0 and column 2 shows option 0's newrow and option
            // 2's newcolumn. Both indexes must be below the option count.
            radioGridView.setOnRowItemSelectedListener(new OnlineExamTableView.OnRowItemSelectedListener() {
                @Override
                public void onSelected(int rowIndex, int columnIndex) {

                    CommonToast.showToast(context, "Row : " + data.get(position).getOption().get(rowIndex).getNewrow()+ "\n" +"Column : " + data.get(position).getOption().get(columnIndex).getNewcolumn());

                }
            });
        }
        else if (type.equalsIgnoreCase("Checkbox Grid")) {

            viewHolder.tableLayout.setVisibility(View.VISIBLE);
            viewHolder.edit_subjective.setVisibility(View.GONE);
            viewHolder.recycler_view.setVisibility(View.GONE);
            viewHolder.radio_group_true_false.setVisibility(View.GONE);
            viewHolder.card_drop_down.setVisibility(View.GONE);
            viewHolder.layout_linear_Scale.setVisibility(View.GONE);
            OnlineExamTableView radioGridView = new OnlineExamTableView(context, viewHolder.tableLayout, 2);
            radioGridView.createRow(data.get(position));

            // Uses the same index rule as the other grid listener: both indexes look into one
            // option list.
            radioGridView.setOnRowItemSelectedListener(new OnlineExamTableView.OnRowItemSelectedListener() {
                @Override
                public void onSelected(int rowIndex, int columnIndex) {

                    CommonToast.showToast(context, "Row : " + data.get(position).getOption().get(rowIndex).getNewrow()+ "\n" +"Column : " + data.get(position).getOption().get(columnIndex).getNewcolumn());

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count is read from the stored list on each call, so a null list fails here.
        return data.size();
    }


    /**
     * Looks up every child view once when the holder is created, so binding never calls
     * findViewById. The holder also carries the per-row lists that the Drop Down and Linear Scale
     * branches reuse.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView  tv_question, tv_question_type,tv_question_no, tv_marks, tv_negative_marks, tv_linear_scale_low, tv_linear_scale_high;
        RecyclerView recycler_view;
        RadioGroup radio_group_true_false;
        EditText edit_subjective;
        CardView card_drop_down;
        Spinner spinner_option;
        LinearLayout layout_linear_Scale;
        RadioButton rb_linear_zero, rb_linear_one, rb_linear_two, rb_linear_three, rb_linear_four, rb_linear_five,rb_linear_six,rb_linear_seven,rb_linear_eight,rb_linear_nine ,rb_linear_ten;
        TableLayout tableLayout;

        /**
         * Owned by one holder and reused across binds. It backs that holder's spinner adapter.
         */
        List<String> dropdownList = new ArrayList<>();
        /**
         * Starts empty. After a Drop Down or Linear Scale bind it points at that item's option
         * list.
         */
        List<OnlineExamQuestionOptionData> dropdownOptionData = new ArrayList<>();

        public ViewHolder(View view) {
            super(view);

            // Each id must exist in online_exam_question_paper_single_row. Otherwise the field
            // stays null and the first bind that touches it throws.
            tv_question_no = view.findViewById(R.id.tv_question_no);
            tv_question_type = view.findViewById(R.id.tv_question_type);
            tv_question = view.findViewById(R.id.tv_question);
            tv_marks = view.findViewById(R.id.tv_marks);
            tv_negative_marks = view.findViewById(R.id.tv_negative_marks);
            recycler_view =  view.findViewById(R.id.recycler_view);
            radio_group_true_false = view.findViewById(R.id.radio_group_true_false);
            edit_subjective = view.findViewById(R.id.edit_subjective);
            card_drop_down = view.findViewById(R.id.card_drop_down);
            spinner_option = view.findViewById(R.id.spinner_option);
            layout_linear_Scale = view.findViewById(R.id.layout_linear_Scale);
            rb_linear_zero = view.findViewById(R.id.rb_linear_zero);
            rb_linear_one = view.findViewById(R.id.rb_linear_one);
            rb_linear_two = view.findViewById(R.id.rb_linear_two);
            rb_linear_three = view.findViewById(R.id.rb_linear_three);
            rb_linear_four = view.findViewById(R.id.rb_linear_four);
            rb_linear_five = view.findViewById(R.id.rb_linear_five);
            rb_linear_six = view.findViewById(R.id.rb_linear_six);
            rb_linear_seven = view.findViewById(R.id.rb_linear_seven);
            rb_linear_eight = view.findViewById(R.id.rb_linear_eight);
            rb_linear_nine = view.findViewById(R.id.rb_linear_nine);
            rb_linear_ten = view.findViewById(R.id.rb_linear_ten);
            tv_linear_scale_low = view.findViewById(R.id.tv_linear_scale_low);
            tv_linear_scale_high = view.findViewById(R.id.tv_linear_scale_high);
            tableLayout = view.findViewById(R.id.tableLayout);

        }
    }


}
