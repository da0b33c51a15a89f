/*
 * Binds a list of member entries to rows that show each entry's full name and phone, with a
 * checkbox that mirrors the entry's selected flag. The adapter keeps the list it is given and
 * exposes it through getTeacherList. Callers can then change flags directly and call
 * notifyDataSetChanged. Clicking a row's checkbox writes the new state back to the entry, and
 * unchecking it shows a toast.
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

public class TeacherCommunicationChatGroupMembersAddAdapter extends RecyclerView.Adapter<TeacherCommunicationChatGroupMembersAddAdapter.ViewHolder> {
    /**
     * This is the same list object the caller passed in, shared with anyone who calls
     * getTeacherList.
     */
    private List<TeacherCommunicationChatGroupMembersAddData> teacherCommunicationChatGroupMembersAddDataList;

    public TeacherCommunicationChatGroupMembersAddAdapter(List<TeacherCommunicationChatGroupMembersAddData> teacherCommunicationChatGroupMembersAddDataList) {
        this.teacherCommunicationChatGroupMembersAddDataList = teacherCommunicationChatGroupMembersAddDataList;
    }

    @Override
    public TeacherCommunicationChatGroupMembersAddAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null root means the root's layout_* attributes from the XML are not
        // applied as layout params.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_communication_chat_group_members_add_single_view, null);

        TeacherCommunicationChatGroupMembersAddAdapter.ViewHolder viewHolder = new TeacherCommunicationChatGroupMembersAddAdapter.ViewHolder(layoutView);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final TeacherCommunicationChatGroupMembersAddAdapter.ViewHolder viewHolder, final int pos) {
        // Holders are recycled, so every field, including the checked state, is set again from the
        // entry at pos. Otherwise a reused row would keep the previous entry's check.
        viewHolder.tv_username.setText(teacherCommunicationChatGroupMembersAddDataList.get(pos).getFullname());
        viewHolder.tv_phone.setText(teacherCommunicationChatGroupMembersAddDataList.get(pos).getPhone());
        viewHolder.chkSelected.setChecked(teacherCommunicationChatGroupMembersAddDataList.get(pos).isSelected());
        // The entry is stored as the checkbox's tag so the click handler can find it from the view
        // alone.
        viewHolder.chkSelected.setTag(teacherCommunicationChatGroupMembersAddDataList.get(pos));

        // A new listener replaces any earlier one on this checkbox at each bind. Because
        // setChecked above does not fire a click listener, binding never changes the data.
        viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AppCompatCheckBox cb = (AppCompatCheckBox) v;
                TeacherCommunicationChatGroupMembersAddData teacherData = (TeacherCommunicationChatGroupMembersAddData) cb.getTag();

                // The tag and the list item at pos are the same entry object at bind time, so both
                // writes set the same flag.
                teacherData.setSelected(cb.isChecked());
                teacherCommunicationChatGroupMembersAddDataList.get(pos).setSelected(cb.isChecked());
                String T = teacherCommunicationChatGroupMembersAddDataList.get(pos).getFullname();
                // Only unchecking gives feedback, for example "Teacher 3 removed ". Checking a box
                // is silent.
                if (!cb.isChecked()) {
                    Toast.makeText(v.getContext(), T+ " removed ", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return teacherCommunicationChatGroupMembersAddDataList.size();
    }



    /**
     * Returns the adapter's own backing list. Changes made through it appear in the rows only
     * after the caller notifies the adapter.
     */
    public List<TeacherCommunicationChatGroupMembersAddData> getTeacherList() {

        return teacherCommunicationChatGroupMembersAddDataList;
    }

    /**
     * Caches each row's name, phone and checkbox views so binding does not have to look them up
     * each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TeacherCommunicationChatGroupMembersAddData singlestudent;
        public TextView tv_username, tv_phone;
        public AppCompatCheckBox chkSelected ;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            tv_username = (TextView) itemLayoutView.findViewById(R.id.tv_username);
            tv_phone = (TextView) itemLayoutView.findViewById(R.id.tv_phone);
            chkSelected = (AppCompatCheckBox) itemLayoutView.findViewById(R.id.chkSelected);
        }
    }

}
