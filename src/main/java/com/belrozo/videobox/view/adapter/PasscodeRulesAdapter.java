package com.belrozo.videobox.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.PRules;

import us.zoom.videomeetings.R;

/** The passcode rules under a passcode field: each rule with a mark telling whether the passcode meets it. */
public class PasscodeRulesAdapter extends RecyclerView.Adapter<PasscodeRulesAdapter.RuleHolder> {
    private final Context context;
    private PRules rules;

    public PasscodeRulesAdapter(Context context, PRules rules) {
        this.context = context;
        this.rules = rules;
    }

    public void updateRules(PRules rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RuleHolder(LayoutInflater.from(context).inflate(R.layout.zm_passcode_rule_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RuleHolder holder, int position) {
        PRules.Rule rule = rules.getRules().get(position);
        holder.text.setText((rule.met ? "\u2713 " : "\u2717 ") + rule.text);
        holder.text.setTextColor(context.getResources().getColor(rule.met ? R.color.zm_rule_met : R.color.zm_rule_unmet));
    }

    @Override
    public int getItemCount() {
        return rules.getmRuleListSize();
    }

    static class RuleHolder extends RecyclerView.ViewHolder {
        final TextView text;

        RuleHolder(View view) {
            super(view);
            text = view.findViewById(R.id.txtPasscodeRule);
        }
    }
}
