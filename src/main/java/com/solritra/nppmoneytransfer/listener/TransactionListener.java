package com.solritra.nppmoneytransfer.listener;

import com.solritra.nppmoneytransfer.model.Beneficiary;

import java.util.ArrayList;

/** Receives the transaction report's rows and the actions taken on them. */
public interface TransactionListener {
    void onItemsLoaded(ArrayList<Beneficiary> mtTransactionArrayList);

    void onTransactionsLoaded(String transactionStatus, int responseCode, String statusDescription, ArrayList<Beneficiary> mtTransactionArrayList);

    void onActionSelected(int item);
}
