package com.solritra.nppmoneytransfer;

import com.solritra.nppmoneytransfer.model.Bank;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

/** A picked bank sets bankId and, where the bank has one IFSC, fills the IFSC field. */
class BankItemClickListener implements KMPAutoComplTextView.OnPopupItemClickListener {
    final NPPAddRecipient activity;

    BankItemClickListener(NPPAddRecipient activity) {
        this.activity = activity;
    }

    @Override
    public void onPopupItemClick(CharSequence text) {
        for (Bank bank : activity.bankList) {
            if (bank.getBankName().contentEquals(text)) {
                activity.bankId = bank.getBankId();
                if (!bank.getIfscStatus().isEmpty()) {
                    activity.ifscField.setText(bank.getIfscStatus());
                }
            }
        }
    }
}
