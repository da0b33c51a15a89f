/*
 * Shows a chat list of fifteen generated sample messages through AdminCommunicationChatAdpater,
 * scrolled to the newest.
 */
package com.galrinix.milgrasp.Admin.AdminCommunication;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

import java.util.ArrayList;

public class AdminCommunicationNew extends AppCompatActivity {

    ListView listMsg;
    AdminCommunicationChatAdpater adapter;
    ArrayList<AdminCommunicationMessage> listMessages;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_communication_new);
        listMsg = (ListView) findViewById(R.id.chat_list);
        listMessages=new ArrayList<>();
        for (int i=0 ; i <15 ; i++){
            // Each sample differs only by its index suffix; the boolean and the date are the same
            // for all fifteen.
            listMessages.add(new AdminCommunicationMessage("cle"+i,"user"+i,"message"+i,"attachement"+i,true,"a"+i,"b"+i,"11/2/2016"));

        }
        adapter = new AdminCommunicationChatAdpater(this, listMessages);
        listMsg.setAdapter(adapter);

        listMsg.setDivider(null);
        // Selecting the last index, 14 here, scrolls the list to the bottom.
        listMsg.setSelection(adapter.getCount() - 1);
    }
}
