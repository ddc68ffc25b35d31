package com.solritra.nppmoneytransfer;

import android.content.ContentValues;

import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.DbTables;
import com.solritra.nppmoneytransfer.model.Bank;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The NPP_GetBankList reply: the banks replace the bank table's rows and fill the bank autocomplete. */
class BankListResponseListener extends ReplyListener {
    final NPPAddRecipient activity;
    final DatabaseHelper dbHelper;

    BankListResponseListener(NPPAddRecipient activity, DatabaseHelper dbHelper) {
        super(activity);
        this.activity = activity;
        this.dbHelper = dbHelper;
    }

    @Override
    void onSuccess(JSONObject reply) throws JSONException {
        JSONArray banks = BasePage.rows(reply, "STMSG");
        activity.bankList.clear();
        activity.bankNames.clear();
        dbHelper.deleteTable(DbTables.BANK_TABLE);
        for (int i = 0; i < banks.length(); i++) {
            JSONObject row = banks.getJSONObject(i);
            Bank bank = new Bank();
            bank.setBankId(row.getInt("BANKID"));
            bank.setBankName(row.getString("BANKNAME"));
            bank.setIfscStatus(row.getString("IFSC"));
            bank.setAccVerification(row.getInt("ACCVER"));
            ContentValues values = new ContentValues();
            values.put("BankID", bank.getBankId());
            values.put("BankName", bank.getBankName());
            values.put("IFSCStatus", bank.getIfscStatus());
            values.put("ACC_VER", bank.getAccVerification());
            dbHelper.insert(DbTables.BANK_TABLE, values);
            activity.bankList.add(bank);
            activity.bankNames.add(bank.getBankName());
        }
        dbHelper.close();
        activity.bankAutoComplete.setDatas(activity.bankNames);
    }
}
