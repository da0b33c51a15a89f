/*
 * Binds selectable member rows to a list. Each row shows a name and phone from one data item and a
 * checkbox that mirrors that item's selected flag. The adapter keeps the caller's list rather than
 * a copy, and getTeacherList() hands that same list back so callers can change flags and then
 * redraw.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class TeacherCommunicationCreateGroupAdapter
    extends RecyclerView.Adapter<TeacherCommunicationCreateGroupAdapter.ViewHolder> {

    private List<TeacherCommunicationCreateGroupData> communicationCreateGroupDataList;

    public TeacherCommunicationCreateGroupAdapter(List<TeacherCommunicationCreateGroupData> teacherCommunicationCreateGroupDataList) {
        this.communicationCreateGroupDataList = teacherCommunicationCreateGroupDataList;
    }

    @Override
    public TeacherCommunicationCreateGroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.teacher_communication_chat_group_members_add_single_view, null);
        TeacherCommunicationCreateGroupAdapter.ViewHolder viewHolder = new TeacherCommunicationCreateGroupAdapter.ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TeacherCommunicationCreateGroupAdapter.ViewHolder viewHolder, final int pos) {
        // Every bind sets the checkbox from the item's flag, so a recycled row never keeps the
        // tick of the item it showed before.
        viewHolder.tv_username.setText(communicationCreateGroupDataList.get(pos).getFullname());
        viewHolder.tv_phone.setText(communicationCreateGroupDataList.get(pos).getPhone());
        viewHolder.chkSelected.setChecked(communicationCreateGroupDataList.get(pos).isSelected());
        // The item is stored as the checkbox tag so the click handler can find the item the box
        // belongs to.
        viewHolder.chkSelected.setTag(communicationCreateGroupDataList.get(pos));

        viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCompatCheckBox cb = (AppCompatCheckBox) v;
                TeacherCommunicationCreateGroupData teacherCommunicationCreateGroupData = (TeacherCommunicationCreateGroupData) cb.getTag();

                // Both the tagged item and the item at the bound position get the new state. For a
                // row bound once these are the same object.
                teacherCommunicationCreateGroupData.setSelected(cb.isChecked());
                communicationCreateGroupDataList.get(pos).setSelected(cb.isChecked());
                String fname = communicationCreateGroupDataList.get(pos).getFullname();

                // Only unticking shows a toast, naming the removed member; ticking is silent.
                if( cb.isChecked() != true ) {
                    Toast.makeText(v.getContext(), fname + " removed ", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return communicationCreateGroupDataList.size();
    }

    /**
     * Returns the live list, not a copy, so flag changes made through it show after the next
     * notify call.
     */
    public List<TeacherCommunicationCreateGroupData> getTeacherList() {
        return communicationCreateGroupDataList;
    }

    /**
     * Holds the three views looked up once per inflated row, so binding does not search the row
     * layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_username;
        public TextView tv_phone;
        public AppCompatCheckBox chkSelected;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            tv_username = (TextView) itemLayoutView.findViewById(R.id.tv_username);
            tv_phone = (TextView)  itemLayoutView.findViewById(R.id.tv_phone);
            chkSelected = (AppCompatCheckBox) itemLayoutView.findViewById(R.id.chkSelected);
        }
    }
}
