/*
 * Binds a list of cancellation reasons into RecyclerView rows, each showing the reason text and a
 * radio button checked from the model's selected flag. Clicking either the row layout or the radio
 * button hands that reason and its position to the registered CancelReasonListener. The adapter
 * never changes the selected flag itself, so a row's radio state only changes when the list is
 * updated and the adapter is rebound. The listener must be set with setCancelReasonListener before
 * any row is clicked, because both click handlers call it without a null check.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mellalix.payment.kit.R;

import datamodels.CancellationReasonModel;

import java.util.List;

import listeners.CancelReasonListener;

public class CancellationReasonAdapter  extends RecyclerView.Adapter<CancellationReasonAdapter.CancellViewHolder>  {


    public Context context;
    public AppCompatActivity activity;

    private CancelReasonListener c_r_Listener;

    public void setCancelReasonListener(CancelReasonListener c_r_Listener) {
        this.c_r_Listener = c_r_Listener;
    }

    /**
     * Held by reference, not copied, so changes the caller makes to this same list appear once the
     * adapter is notified.
     */
    private List<CancellationReasonModel> CRList;

    public CancellationReasonAdapter(List<CancellationReasonModel> CRList, Context context, AppCompatActivity activity) {

        this.CRList = CRList;
        this.context = context;
        this.activity=activity;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public CancellViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_cancellation_reason, viewGroup, false);

        return new CancellViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CancellViewHolder customViewHolder, final int position) {

        customViewHolder.tv_reason.setText(CRList.get(position).getReason());

        // The radio button is set in both branches because view holders are recycled, and a check
        // left over from an earlier row would otherwise stay visible.
        if(CRList.get(position).isSelected_flag())
        {
            customViewHolder.rb_select_reason.setChecked(true);
        }
        else
            {
            customViewHolder.rb_select_reason.setChecked(false);
        }



        // listeners
        customViewHolder.linearRootHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches make the same call, so the listener always receives the reason,
                // true and the position, whatever the current flag is.
                if (!CRList.get(position).isSelected_flag()) {

                    c_r_Listener.selectReason(CRList.get(position), true, position);

                } else {

                    c_r_Listener.selectReason(CRList.get(position), true, position);
                }
            }
        });

        customViewHolder.rb_select_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!CRList.get(position).isSelected_flag()) {

                    c_r_Listener.selectReason(CRList.get(position), true, position);

                } else {

                    c_r_Listener.selectReason(CRList.get(position), true, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return CRList.size();
    }


    /**
     * Looks up the row's three views once per inflated layout, so binding only sets values on
     * them.
     */
    public class CancellViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_reason;
        private RadioButton rb_select_reason;
        private LinearLayout linearRootHolder;


        CancellViewHolder(View itemView) {
            super(itemView);



            linearRootHolder = (LinearLayout) itemView.findViewById(R.id.linear_root_c_reason);
            tv_reason = (TextView) itemView.findViewById(R.id.txt_cn_reason);
            rb_select_reason = (RadioButton) itemView.findViewById(R.id.rb_cn_reason);

        }

    }
}
