package com.solritra.nppmoneytransfer;

import com.norvalia.BasePage;
import com.solritra.nppmoneytransfer.model.OldBeneficiary;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The DMR_SearchBeneficiary reply: lists the beneficiaries found in a dialog. */
class BeneficiarySearchListener extends ReplyListener {
    final NPPAddRecipient activity;

    BeneficiarySearchListener(NPPAddRecipient activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    void onSuccess(JSONObject reply) throws JSONException {
        JSONArray found = BasePage.rows(reply, "STMSG");
        activity.oldBeneficiaries = new ArrayList<>();
        for (int i = 0; i < found.length(); i++) {
            JSONObject row = found.getJSONObject(i);
            activity.oldBeneficiaries.add(new OldBeneficiary(row.getString("BANKNAME"), row.getString("RMNO"),
                    row.getString("ACNO"), row.getString("RNM"), row.getString("IFSC")));
        }
        activity.showBeneficiaryDialog(activity.oldBeneficiaries);
    }
}
