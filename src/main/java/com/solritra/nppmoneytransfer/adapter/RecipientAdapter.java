/*
 * Shows the looked-up sender's RecipientModel list, binding each row's name, bank and account
 * number. A tapped recipient is passed to the consumer given at construction. Rows use the
 * oldbeneficiary_list layout, and refresh redraws every row after the backing list changes.
 */
package com.solritra.nppmoneytransfer.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solritra.nppmoneytransfer.R;
import com.solritra.nppmoneytransfer.model.RecipientModel;

import java.util.List;
import java.util.function.Consumer;

/** The sender's recipients; a tapped row goes to the consumer. */
public class RecipientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<RecipientModel> recipients;
    private final Consumer<RecipientModel> onPick;

    public RecipientAdapter(List<RecipientModel> recipients, Consumer<RecipientModel> onPick) {
        this.recipients = recipients;
        this.onPick = onPick;
    }

    /** Draws the list again; refreshCount counts the pulls. */
    public void refresh(int refreshCount) {
        // The list is held by reference, so it must already contain the new recipients when this
        // is called.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oldbeneficiary_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below requires the layout's root view to be a TextView; any other root throws
        // ClassCastException at bind.
        RecipientModel recipient = recipients.get(position);
        ((TextView) holder.itemView).setText(recipient.getRecipientName() + "\n" + recipient.getBankName() + "\nA/c " + recipient.getAccountNo());
        holder.itemView.setOnClickListener(v -> onPick.accept(recipient));
    }

    @Override
    public int getItemCount() {
        return recipients.size();
    }
}
