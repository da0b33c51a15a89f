package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellalix.payment.kit.R;

import java.util.List;

import datamodels.EmiPlansModel;
import listeners.EmiPlanListener;

/** The EMI plans of the chosen bank; choosing one tells the EMI screen (EmiPlanListener). */
public class EmiPlansAdapter extends RecyclerView.Adapter<EmiPlansAdapter.PlanViewHolder> {
    private final List<EmiPlansModel> plans;
    private final Context context;
    private EmiPlanListener emiPlanListener;
    private int selected = -1;

    public EmiPlansAdapter(List<EmiPlansModel> plans, Context context) {
        this.plans = plans;
        this.context = context;
    }

    public void setEmiPlanListener(EmiPlanListener emiPlanListener) {
        this.emiPlanListener = emiPlanListener;
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanViewHolder(LayoutInflater.from(context).inflate(R.layout.item_emi_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(final PlanViewHolder holder, int position) {
        EmiPlansModel plan = plans.get(position);
        String rupees = context.getString(R.string.rupees);
        holder.tenure.setText(String.format(java.util.Locale.US, "%.0f months @ %.2f%%", plan.getEmi_tenure(), plan.getEmi_roi()));
        holder.amount.setText(String.format(java.util.Locale.US, "%s %.2f / month", rupees, plan.getEmi_amount()));
        holder.select.setChecked(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                selected = pos;
                notifyDataSetChanged();
                if (emiPlanListener != null) emiPlanListener.selectPlan(plans.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    static class PlanViewHolder extends RecyclerView.ViewHolder {
        final RadioButton select;
        final TextView tenure, amount;

        PlanViewHolder(View view) {
            super(view);
            select = view.findViewById(R.id.rb_emi_plan);
            tenure = view.findViewById(R.id.text_emi_plan_tenure);
            amount = view.findViewById(R.id.text_emi_plan_amount);
        }
    }
}
