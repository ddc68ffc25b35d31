/*
 * Handles a good NPP_TransactionReport reply by turning each row under STMSG into a Beneficiary
 * and appending it to the given list. The activity's view pager then gets a new RefundPagerAdapter
 * over that list. Failed requests and a nonzero STCODE are handled by ReplyListener, so onSuccess
 * runs only on STCODE 0.
 */
package com.solritra.nppmoneytransfer;

import com.norvalia.BasePage;
import com.solritra.nppmoneytransfer.model.Beneficiary;
import com.solritra.nppmoneytransfer.refund.RefundPagerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The NPP_TransactionReport reply: its rows, an array or one object, are shown in the view pager. */
class TransactionReportListener extends ReplyListener {
    final NPPMTRefund activity;
    /**
     * Only appended to, never cleared here, so a caller that reuses one list across reports sees
     * the old rows followed by the new ones.
     */
    final ArrayList<Beneficiary> list;

    TransactionReportListener(NPPMTRefund activity, ArrayList<Beneficiary> list) {
        super(activity);
        this.activity = activity;
        this.list = list;
    }

    @Override
    void onSuccess(JSONObject reply) throws JSONException {
        JSONArray rows = BasePage.rows(reply, "STMSG");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            Beneficiary transfer = new Beneficiary();
            // getString throws JSONException when a key is missing. ReplyListener then shows the
            // common error, and any rows added before the failure stay in the list.
            transfer.setTrnId(row.getString("TRNID"));
            transfer.setBankRefNo(row.getString("BANKREFNO"));
            transfer.setSenderName(row.getString("SNAME"));
            transfer.setSenderMobile(row.getString("SMOBILE"));
            transfer.setBeneficiaryName(row.getString("RNAME"));
            transfer.setAccountNo(row.getString("ACNO"));
            transfer.setAmount(row.getString("AMOUNT"));
            transfer.setTransactionDate(row.getString("TRNDATE"));
            transfer.setStatus(row.getString("STATUS"));
            transfer.setTransactionMode(row.getString("MODE"));
            list.add(transfer);
        }
        // A new adapter is built on each reply, replacing the page with a fresh RefundFragment
        // over the full list.
        activity.pagerAdapter = new RefundPagerAdapter(activity.getSupportFragmentManager(), list);
        activity.viewPager.setAdapter(activity.pagerAdapter);
    }
}
