/*
 * Binds each fixture to a row showing its title, its description parsed from HTML, and its date
 * span. The adapter reads only the list it was given, so showing a new list means building a new
 * adapter, which the activity does on each load.
 */
package com.galrinix.milgrasp.Admin.AdminAnnualFixture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AnnualFixtureAdapter extends RecyclerView.Adapter<AnnualFixtureAdapter.ViewHolder>{

    private Context context;

    private List<AnnualFixtureData> list;

    public AnnualFixtureAdapter(Context context, List<AnnualFixtureData> list) {
        this.context = context;
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

       TextView textView_annual_fixture_title, textView_annual_fixture_desc, textView_annual_fixture_date;

        public ViewHolder(View itemView) {
            super(itemView);

            textView_annual_fixture_title = itemView.findViewById(R.id.textView_annual_fixture_title);
            textView_annual_fixture_desc = itemView.findViewById(R.id.textView_annual_fixture_desc);
            textView_annual_fixture_date = itemView.findViewById(R.id.textView_annual_fixture_date);


        }
    }

    @Override
    public AnnualFixtureAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater =  LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_annual_fixture, parent, false);
        return new AnnualFixtureAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnnualFixtureAdapter.ViewHolder viewHolder, int position) {

        AnnualFixtureData annualfixture = list.get(position);

        // A null description becomes empty text before HTML parsing, so the parser never gets
        // null.
        String description = CommonValidation.getNonNullStringCustom(annualfixture.getDescription(), "");

        viewHolder.textView_annual_fixture_title.setText(CommonValidation.getNonNullStringCustom(annualfixture.getTitle(), ""));
        viewHolder.textView_annual_fixture_desc.setText(CommonHTMLParser.getParsedHTML(description));
        // Equal from and to dates show a single date. Otherwise both are joined, so dates A and B
        // show "A to B". The comparison calls equals on the from date.
        if (annualfixture.getFromdate().equals(annualfixture.getTodate())) {
            viewHolder.textView_annual_fixture_date.setText(CommonValidation.getNonNullStringCustom(annualfixture.getFromdate(),
                    ""));
        } else {
            viewHolder.textView_annual_fixture_date.setText(CommonValidation.getNonNullStringCustom(annualfixture.getFromdate()
                            + " to " + annualfixture.getTodate(),
                    ""));
        }

    }


    @Override
    public int getItemCount() {
        // The count is the full size of the list passed in, with no filtering.
        return list.size();
    }
}
