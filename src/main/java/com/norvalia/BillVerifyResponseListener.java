package com.norvalia;

import android.view.ViewGroup;
import android.widget.EditText;

import com.norvalia.model.ResponseStatus;
import com.android.volley.Response;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Handles the bill verification reply: on STCODE "0" it fills the amount and customer-name fields
 * and lists the STMSG entries in a dialog, otherwise it shows STMSG as an error.
 */
class BillVerifyResponseListener implements Response.Listener<String> {

    //Creation of the BillVerifyResponseListener class implementing the Response.Listener<String> interface.
    final VerifyClickListener outer;

    /**
     * Layout holding the tagged field views that are filled from the reply.
     */
    final ViewGroup container;


    //The constructor of the BillVerifyResponseListener class with two parameters: owner of type VerifyClickListener and fieldContainer of type ViewGroup.
    BillVerifyResponseListener(final VerifyClickListener owner, final ViewGroup fieldContainer) {
        outer = owner;
        container = fieldContainer;
    }

    /**
     * The onResponse method is called to handle the server's response.
     * It takes a String as input and processes it.
     *
     * @param response The response from the server.
     */
    @Override
    public void onResponse(final String response) {

        //the onResponse method's logic. It parses a JSON response, extracts relevant information from it, and displays a dialog box with that information.
        try {
            //Converting the JSON object.
            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));

            // jsonObject holds only the text from the first '{' through the last '}', so any text
            // around it is dropped. A reply without braces makes substring throw, and the catch
            // below shows an error.
            JSONObject reply = jsonObject.getJSONObject("MRRESP");
            String statusCode = reply.getString("STCODE");
            // The code is stored in ResponseStatus before it is checked, so it stays set even if
            // later parsing fails.
            ResponseStatus.setStatusCode(statusCode);
            //Checking for the result status code.

            if (ResponseStatus.getStatusCode().equals("0")) {

                // On success STMSG is read as an object; on failure it is read as a plain string
                // in the else branch.
                JSONObject messageObject = reply.getJSONObject("STMSG");
                Iterator<String> keys = messageObject.keys();
                //Extracting the key and value
                StringBuilder message = new StringBuilder();
                while (keys.hasNext()) {

                    String key = keys.next();
                    String value = messageObject.getString(key);
                    // Each key becomes one line with dashes turned into spaces, e.g. "Due-Amount":
                    // "150" gives "Due Amount : 150".
                    message.append(key.replace("-", " ")).append(" : ").append(value);
                    message.append("\n");
                }

                //Displaying the bill amount and customer name.
                //Iterating over the field list and displaying the respective values.
                EditText editText;
                for (int i = 0; i < outer.outer.detailScreen.fieldList.size(); i++) {
                    editText = container.findViewWithTag("txtField" + outer.outer.detailScreen.fieldList.get(i).getFieldName());
                    if (outer.outer.detailScreen.fieldList.get(i).getAmountFlag() == 1) {
                        // Amount fields prefer BAMT, then STMSG's Due-Amount, else they are
                        // cleared. A missing BAMT key counts as empty.
                        if (!reply.optString("BAMT").equals("")) {
                            editText.setText(reply.getString("BAMT"));
                        } else if (messageObject.has("Due-Amount")) {
                            editText.setText(messageObject.getString("Due-Amount"));
                        } else {
                            editText.setText("");
                        }
                    }
                    editText = container.findViewWithTag("txtField" + outer.outer.detailScreen.fieldList.get(i).getFieldName());
                    // The match is on a label containing "Customer Name", not on the field name.
                    // The field keeps its text when Customer-Name is absent.
                    if (outer.outer.detailScreen.fieldList.get(i).getLabel().contains("Customer Name") && editText != null) {
                        if (messageObject.has("Customer-Name")) {
                            editText.setText(messageObject.getString("Customer-Name"));
                        }
                    }

                }
                //Displaying the Result dialog
                c.c.a.a.f_2 infoDialog = new c.c.a.a.f_2(outer.outer.detailScreen);
                infoDialog.c(StringIds.app_name);
                infoDialog.a(message.toString());
                infoDialog.b(ColorIds.dialogInfoBackgroundColor);
                infoDialog.a(DrawableIds.ic_dialog_info, ColorIds.white);
                infoDialog.a(true);
                infoDialog.b(outer.outer.detailScreen.getString(StringIds.dialog_ok_button));
                infoDialog.h(ColorIds.dialogInfoBackgroundColor);
                infoDialog.g(ColorIds.white);
                infoDialog.b(new OkDialogListener(this));
                infoDialog.d();
            } else {
                BasePage.showMessage(outer.outer.detailScreen, reply.getString("STMSG"), DrawableIds.error);
            }

            //Any exception while handling the response is printed and shown as an error.
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.showMessage(outer.outer.detailScreen, "581  " + outer.outer.detailScreen.getString(StringIds.error_occured), DrawableIds.error);
        }

        // Outside the try, so the progress dialog closes on success, on a failure code and after
        // any exception.
        BasePage.closeProgressDialog();
    }
}
