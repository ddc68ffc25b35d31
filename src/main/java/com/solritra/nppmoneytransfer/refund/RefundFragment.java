/*
 * Shows the transfers it receives in a plain ListView, one row per transfer built from the
 * refund_row layout. The list travels in the arguments Bundle, so the fragment must be created
 * with newInstance; onCreateView reads the list back. The receipt button hands the row's fields to
 * the host as an NPPBasePage, then reports the position to the host as a TransactionListener. The
 * host activity must therefore be both types.
 */
package com.solritra.nppmoneytransfer.refund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.R;
import com.solritra.nppmoneytransfer.listener.TransactionListener;
import com.solritra.nppmoneytransfer.model.Beneficiary;

import java.util.ArrayList;

/** The transfers of the report; a row's receipt button prints its receipt and runs the report again. */
public class RefundFragment extends Fragment {

    /**
     * Keeping the list in the arguments lets the framework recreate the fragment with the same
     * data. This works only because Beneficiary is Serializable.
     */
    static RefundFragment newInstance(ArrayList<Beneficiary> transfers) {
        RefundFragment fragment = new RefundFragment();
        Bundle args = new Bundle();
        args.putSerializable("transfers", transfers);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when the fragment was created without
        // newInstance.
        ArrayList<Beneficiary> transfers = (ArrayList<Beneficiary>) requireArguments().getSerializable("transfers");
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<Beneficiary>(getContext(), R.layout.refund_row, transfers) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                // Only a missing row is inflated; a recycled row is reused, and its text and click
                // listener are set again below on every call.
                if (row == null) {
                    row = inflater.inflate(R.layout.refund_row, parent, false);
                }
                Beneficiary t = getItem(position);
                ((TextView) row.findViewById(R.id.refundDetails)).setText("Trn ID " + t.getTrnId() + "  " + t.getTransactionDate()
                        + "\n" + t.getBeneficiaryName() + "  Rs. " + t.getAmount() + "\n" + t.getStatus() + "  " + t.getTransactionMode());
                // The click uses the position and transfer captured at this bind, so a recycled
                // row acts on the transfer it currently shows. requireActivity throws if the
                // fragment is no longer attached.
                row.findViewById(R.id.btnReceipt).setOnClickListener(v -> {
                    ((NPPBasePage) requireActivity()).buildReceiptView(requireActivity(), t.getBankRefNo(), t.getTrnId(), t.getSenderName(),
                            t.getSenderMobile(), t.getBeneficiaryName(), t.getStatus(), t.getAccountNo(), t.getAmount(),
                            t.getTransactionDate(), t.getStatus(), t.getTransactionMode());
                    ((TransactionListener) requireActivity()).onActionSelected(position);
                });
                return row;
            }
        });
        return list;
    }
}
