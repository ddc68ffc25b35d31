/*
 * Shows OldBeneficiary rows in a RecyclerView. Each row is inflated from the layout passed in and
 * shows the name, bank and account number in one TextView. Tapping a row hands all five of its
 * fields to the RecipientSelectListener, so the caller can fill a form from an earlier
 * registration.
 */
package com.solritra.nppmoneytransfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solritra.nppmoneytransfer.R;
import com.solritra.nppmoneytransfer.listener.RecipientSelectListener;
import com.solritra.nppmoneytransfer.model.OldBeneficiary;

import java.util.ArrayList;

/** The rows of old beneficiaries; a tapped row goes to the RecipientSelectListener. */
public class OldBeneficiaryAdapter extends RecyclerView.Adapter<OldBeneficiaryAdapter.RowHolder> {
    private final Context context;
    private final ArrayList<OldBeneficiary> beneficiaries;
    /**
     * The layout must contain a TextView with id oldBenDetails, or findViewById returns null and
     * binding fails.
     */
    private final int layout;
    private final RecipientSelectListener listener;

    public OldBeneficiaryAdapter(Context context, ArrayList<OldBeneficiary> beneficiaries, int layout, RecipientSelectListener listener) {
        this.context = context;
        this.beneficiaries = beneficiaries;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        OldBeneficiary row = beneficiaries.get(position);
        // Builds three lines: for name A, bank B and account 123 the text is "A", "B", "A/c 123".
        // A null field prints as "null".
        holder.details.setText(row.getRecipientName() + "\n" + row.getBankName() + "\nA/c " + row.getAccountNumber());
        // The listener is set again on every bind because rows are recycled. The lambda captures
        // the row bound now, so a reused view always reports the item it currently shows.
        holder.itemView.setOnClickListener(v -> listener.onRecipientSelected(row.getBankName(), row.getRecipientMobile(),
                row.getAccountNumber(), row.getRecipientName(), row.getIfsc()));
    }

    @Override
    public int getItemCount() {
        return beneficiaries.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView details;

        RowHolder(View row) {
            super(row);
            // Looked up once per holder, so binding does not search the view tree each time.
            details = row.findViewById(R.id.oldBenDetails);
        }
    }
}
