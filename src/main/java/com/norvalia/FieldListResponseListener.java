/*
 * Turns a field-list response into a dynamic form on OSerDynamicDetail. The reply is trimmed to
 * its JSON and checked for status "0"; any other status ends with an error message. On success,
 * STMSG fills detailScreen.fieldList and ISVBE sets verificationRequired. A vertical layout then
 * gets a label and spinner for each master or choice field, each spinner fed by its own
 * master-list request, and a text input for every other field. An optional SMS PIN field, an
 * optional verify button and the submit button follow, and the layout is added to formContainer
 * before the progress dialog closes.
 */
package com.norvalia;

import app.ui.dimen.DimenIds;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import android.graphics.Typeface;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.config.AppConfig;
import com.norvalia.model.ServiceField;
import com.norvalia.model.ResponseStatus;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FieldListResponseListener implements Response.Listener<String> {
    final OSerDynamicDetail detailScreen;
    final String requestTag;
    /**
     * The caller supplies this button and it is configured and added to the form here. It must not
     * already have a parent, because addView throws IllegalStateException for a child that has
     * one.
     */
    final Button submitButton;

    FieldListResponseListener(OSerDynamicDetail detail, String tag, Button button) {
        this.detailScreen = detail;
        this.requestTag = tag;
        this.submitButton = button;
    }

    @Override
    public void onResponse(String response) {
        // Both loops below reuse this counter, and it is reset to 0 before each.
        int index;

        ///region Response
        Log.d("581", response);
        // Cancels every request still queued under the tag ServiceField_Req, so no other request
        // pending under that tag delivers a response after this one.
        AppController.getInstance().getRequestQueue().cancelAll("ServiceField_Req");
        try {
            // Keeps the text from the first { to the last }, dropping any envelope around the
            // JSON. With no braces, substring(-1, 0) throws StringIndexOutOfBoundsException, which
            // the final catch handles.
            response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
            JSONObject responseObject = new JSONObject(response).getJSONObject("MRRESP");
            // The status is stored in the shared static ResponseStatus before it is checked, so
            // other code sees it even on failure.
            ResponseStatus.setStatusCode(responseObject.getString("STCODE"));
            // Any code other than "0", such as "1", counts as failure. STMSG is then read as the
            // error text, no form is built, and fieldList keeps its earlier contents because it is
            // only replaced below.
            if (!ResponseStatus.getStatusCode().equals("0")) {
                ResponseStatus.setStatusMessage(responseObject.getString("STMSG"));
                BasePage.closeProgressDialog();
                BasePage.showMessage(this.detailScreen,
                        ResponseStatus.getStatusMessage(), DrawableIds.error);
                return;
            }
            // Each successful response starts a new list, replacing the fields from any earlier
            // response.
            detailScreen.fieldList = new ArrayList<ServiceField>();
            detailScreen.stMsg = responseObject.get("STMSG");
            // STMSG is an array when there are several fields and a single object when there is
            // one. Both branches read the same keys. A missing key or a wrong type throws
            // JSONException, which leaves formContainer untouched.
            if (detailScreen.stMsg instanceof JSONArray) {
                JSONArray fieldArray = responseObject.getJSONArray("STMSG");
                index = 0;
                while (index < fieldArray.length()) {
                    JSONObject fieldObject = fieldArray.getJSONObject(index);
                    ServiceField field = new ServiceField();
                    field.setFieldId(fieldObject.getString("FLDID"));
                    field.setFieldName(fieldObject.getString("FLDNAME"));
                    field.setFieldType(fieldObject.getString("FLDTYPE"));
                    field.setMaxLength(fieldObject.getInt("MAXLEN"));
                    field.setPf(fieldObject.getInt("ISPF"));
                    field.setAf(fieldObject.getInt("ISAF"));
                    // Only an ISMND of 1 marks a field mandatory; 0, 2 or any other value leaves
                    // it optional.
                    if (fieldObject.getInt("ISMND") == 1) {
                        field.setMandatory(true);
                    } else {
                        field.setMandatory(false);
                    }
                    detailScreen.fieldList.add(field);
                    index++;
                }
            } else {
                JSONObject fieldObject = responseObject.getJSONObject("STMSG");
                ServiceField field = new ServiceField();
                field.setFieldId(fieldObject.getString("FLDID"));
                field.setFieldName(fieldObject.getString("FLDNAME"));
                field.setFieldType(fieldObject.getString("FLDTYPE"));
                field.setMaxLength(fieldObject.getInt("MAXLEN"));
                field.setPf(fieldObject.getInt("ISPF"));
                field.setAf(fieldObject.getInt("ISAF"));
                if (fieldObject.getInt("ISMND") == 1) {
                    field.setMandatory(true);
                } else {
                    field.setMandatory(false);
                }
                detailScreen.fieldList.add(field);
            }

            // Only an ISVBE of 1 adds the verify button further down.
            detailScreen.verificationRequired = (responseObject.getInt("ISVBE") == 1);

            // This margin is used as padding on all four sides of the form. Repeated setPadding
            // calls with the same value give the same result as one call. With an empty STMSG
            // array and no SMS PIN, no padding is set.
            int margin = detailScreen.getResources().getDimensionPixelOffset(DimenIds.activity_horizontal_margin);
            LinearLayout formLayout = new LinearLayout(detailScreen);
            formLayout.setOrientation(LinearLayout.VERTICAL);

            // Master and choice fields get a spinner filled by a master-list request, other fields a text input.
            index = 0;
            while (index < detailScreen.fieldList.size()) {
                // The comparison ignores case, so "Master" and "CHOICE" both take this branch.
                if (detailScreen.fieldList.get(index).getFieldType().equalsIgnoreCase("master")
                        || detailScreen.fieldList.get(index).getFieldType().equalsIgnoreCase("choice")) {

                    TextView textView = new TextView(detailScreen);
                    textView.setText(detailScreen.fieldList.get(index).getFieldName());
                    LinearLayout.LayoutParams labelParams = detailScreen.createLayoutParams(0);

                    textView.setLayoutParams(labelParams);
                    formLayout.setPadding(margin, margin, margin, margin);
                    formLayout.addView(textView, labelParams);

                    Spinner spinner = new Spinner(detailScreen);
                    // The prefix plus the field name keeps the tags unique per field, e.g. the field
                    // "Board" gives "spinnerBoard" or "txtFieldBoard"; every reader looks them up so.
                    spinner.setTag("spinner" + detailScreen.fieldList.get(index).getFieldName());
                    OSerDynamicDetail.SpinnerItem selectItem = detailScreen.new SpinnerItem();
                    selectItem.setLabel("--- Select ---");
                    selectItem.setValue("");
                    // insert runs on the same detailScreen.spinnerItems once for each master or
                    // choice field. With two such fields it runs twice, each time placing a "---
                    // Select ---" entry with an empty value at position 0.
                    detailScreen.spinnerItems.insert(0, selectItem);
                    OSerDynamicDetail.SpinnerAdapter spinnerAdapter = detailScreen.new SpinnerAdapter(detailScreen, LayoutIds.listview_raw, detailScreen.spinnerItems.getItems());
                    spinner.setAdapter(spinnerAdapter);

                    // API 21 and later use the theme-aware getDrawable(id, theme); older versions
                    // use the single-argument form.
                    spinner.setBackground(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? detailScreen.getResources().getDrawable(DrawableIds.white_background_border, null) : detailScreen.getResources().getDrawable(DrawableIds.white_background_border));
                    // The spinner fills the parent's width and is dpToPx(35.0F, detailScreen)
                    // pixels high.
                    int spinnerHeight = OSerDynamicDetail.dpToPx(35.0F, detailScreen);
                    LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, spinnerHeight);
                    spinner.setLayoutParams(spinnerParams);
                    formLayout.setPadding(margin, margin, margin, margin);
                    formLayout.addView(spinner, spinnerParams);
                    try {
                        // masterId and soapBody are detailScreen fields that are overwritten for
                        // each master or choice field. After the loop they hold the values for the
                        // last such field.
                        detailScreen.masterId = XmlRequestBuilder.build(detailScreen.fieldList.get(index).getFieldId());
                        detailScreen.soapBody = detailScreen.soapBuilder.buildSoapRequest(detailScreen.masterId, "UB_GetMasterList");
                        String url = AppConfig.getBaseUrl() + "service.asmx";

                        Request<String> masterRequest = new MasterListRequest(this, Request.Method.POST, url,
                                new MasterListResponseListener(this, spinnerAdapter), new MasterListErrorListener(this));
                        // Volley's DefaultRetryPolicy gives one retry here. A backoff multiplier
                        // of 1.0 doubles the timeout for that retry, so a 20 s timeout becomes 40
                        // s.
                        masterRequest.setRetryPolicy(new DefaultRetryPolicy(BasePage.requestTimeout, 1, 1.0F));
                        // All master-list requests share the tag master_Req, so they can be
                        // cancelled together.
                        AppController.getInstance().addToRequestQueue(masterRequest, "master_Req");
                    } catch (Exception e) {
                        e.printStackTrace();
                        c.d.a.a_2.a(e);
                        BasePage.showMessage(detailScreen, "581  " + detailScreen.getResources().getString(StringIds.error_occured), DrawableIds.error);
                        // break ends the field loop, so later fields get no views. The method
                        // still goes on to add the SMS PIN field, the buttons and the form, and
                        // closes the progress dialog.
                        break;
                    }
                } else {
                    // Every field type other than master or choice gets an EditText.
                    EditText textField = new EditText(detailScreen);
                    textField.setTag("txtField" + detailScreen.fieldList.get(index).getFieldName());
                    textField.setTypeface(null, Typeface.BOLD);
                    // LengthFilter caps the typed length at MAXLEN; with MAXLEN 10, input stops at
                    // 10 characters.
                    textField.setFilters(new InputFilter[]{new InputFilter
                            .LengthFilter(detailScreen.fieldList.get(index).getMaxLength())});
                    TextInputLayout textFieldLayout = new TextInputLayout(detailScreen);
                    // The hint is set before the EditText is added to the TextInputLayout, because
                    // the layout takes the child's hint as its floating label when the child is
                    // added.
                    textField.setHint(detailScreen.fieldList.get(index).getFieldName());
                    textFieldLayout.setHintAnimationEnabled(true);
                    LinearLayout.LayoutParams textFieldParams = detailScreen.createLayoutParams(0);
                    formLayout.setPadding(margin, margin, margin, margin);
                    // Only "Numeric", in any case, gets the number keyboard; all other types get
                    // plain text.
                    if (detailScreen.fieldList.get(index).getFieldType().equalsIgnoreCase("Numeric")) {
                        textField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        textField.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    textField.setLayoutParams(textFieldParams);
                    // One LayoutParams object is shared by the field, its TextInputLayout and both
                    // addView calls.
                    textFieldLayout.setLayoutParams(textFieldParams);
                    textFieldLayout.addView(textField, textFieldParams);
                    formLayout.addView(textFieldLayout, textFieldParams);
                }
                ++index;
            }

            // ResponseStatus.isSmsPinRequired is shared static state. When it is true, a numeric
            // PIN input tagged txtFieldSMSPin, capped at the smspin_length integer resource,
            // follows the service fields.
            if (ResponseStatus.isSmsPinRequired()) {
                EditText smsPinField = new EditText(detailScreen);
                smsPinField.setTag("txtFieldSMSPin");
                smsPinField.setTypeface(null, Typeface.BOLD);
                smsPinField.setFilters(new InputFilter[]{new InputFilter
                        .LengthFilter(detailScreen.getResources().getInteger(IntegerIds.smspin_length))});
                TextInputLayout smsPinLayout = new TextInputLayout(detailScreen);
                smsPinField.setHint(detailScreen.getResources().getString(StringIds.smspin));
                smsPinLayout.setHintAnimationEnabled(true);
                LinearLayout.LayoutParams smsPinParams = detailScreen.createLayoutParams(0);
                formLayout.setPadding(margin, margin, margin, margin);
                smsPinField.setInputType(InputType.TYPE_CLASS_NUMBER);
                smsPinField.setLayoutParams(smsPinParams);
                smsPinLayout.setLayoutParams(smsPinParams);
                smsPinLayout.addView(smsPinField, smsPinParams);
                formLayout.addView(smsPinLayout, smsPinParams);
            }
            // buttonMargin is 40 dp in pixels. It is passed to createLayoutParams for the submit
            // button.
            int buttonMargin = OSerDynamicDetail.dpToPx(40.0F, detailScreen);

            // The verify button is added only when ISVBE was 1, and it goes above the submit
            // button.
            if (detailScreen.verificationRequired) {
                Button verifyButton = new Button(detailScreen);
                LinearLayout.LayoutParams paramsVerify = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                verifyButton.setId(ViewIds.btnVerify);
                verifyButton.setBackgroundResource(DrawableIds.buttonshape);
                verifyButton.setText(StringIds.btn_verify);
                verifyButton.setTextSize(15.0F);
                buttonMargin = OSerDynamicDetail.dpToPx(40.0F, detailScreen);
                paramsVerify.setMargins(0, buttonMargin, 0, 0);
                paramsVerify.gravity = Gravity.CENTER;
                verifyButton.setGravity(Gravity.CENTER);
                // API 23 and later use the theme-aware getColor(id, theme); older versions use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    verifyButton.setTextColor(detailScreen.getResources().getColor(ColorIds.btn_text, null));
                } else {
                    verifyButton.setTextColor(detailScreen.getResources().getColor(ColorIds.btn_text));
                }
                // VerifyClickListener receives this listener, which gives it the screen and the
                // submit button.
                verifyButton.setOnClickListener(new VerifyClickListener(this));
                verifyButton.setLayoutParams(paramsVerify);
                formLayout.addView(verifyButton, paramsVerify);

            }
            LinearLayout.LayoutParams submitParams = detailScreen.createLayoutParams(buttonMargin);

            submitButton.setId(ViewIds.btnSubmit);
            submitButton.setBackgroundResource(DrawableIds.buttonshape);
            submitButton.setText(StringIds.btn_submit);
            submitButton.setTextSize(15.0F);
            int submitTop = OSerDynamicDetail.dpToPx(40.0F, detailScreen);
            // setMargins replaces all four margins set by createLayoutParams, leaving a 40 dp top
            // margin and zero on the other sides.
            submitParams.setMargins(0, submitTop, 0, 0);
            submitParams.gravity = Gravity.CENTER;
            submitButton.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                submitButton.setTextColor(detailScreen.getResources().getColor(ColorIds.btn_text, null));
            } else {
                submitButton.setTextColor(detailScreen.getResources().getColor(ColorIds.btn_text));
            }

            // SubmitClickListener receives this listener, which gives it the screen and the submit
            // button.
            submitButton.setOnClickListener(new SubmitClickListener(this));
            submitButton.setLayoutParams(submitParams);
            formLayout.addView(submitButton, submitParams);
            // The form reaches formContainer only after every view is built, so an exception
            // earlier in the try leaves the screen without it.
            detailScreen.formContainer.addView(formLayout);
            // The progress dialog is closed only after the form is on screen.
            BasePage.closeProgressDialog();
        }
        catch (JSONException e) {
            // This catch handles malformed JSON, a missing key or a wrong value type in the
            // response.
            BasePage.closeProgressDialog();
            e.printStackTrace();
            BasePage.showMessage(detailScreen, "581  Sorry for the inconvenience. \n Please Try Later", DrawableIds.error);
            c.d.a.a_2.a(e);
        }
        catch (Exception e) {
            // This catch handles other failures, such as StringIndexOutOfBoundsException from
            // trimming or NullPointerException on a null response. It shows the same message as
            // the JSON case.
            BasePage.closeProgressDialog();
            e.printStackTrace();
            c.d.a.a_2.a(e);
            BasePage.showMessage(detailScreen, "581  Sorry for the inconvenience. \n Please Try Later", DrawableIds.error);
        }

        ///endregion
    }

}
