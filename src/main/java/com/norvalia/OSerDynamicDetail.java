/*
 * The bill-payment form of one service, built from the server's reply. onCreate reads the service
 * id from the intent, builds the UBGSF request and its SOAP body, and sends it with a field-list
 * listener. soapBody and requestXml stay in fields, where later requests such as MasterListRequest
 * read them. Field views are found by tag, "spinner" or "txtField" followed by the field name, and
 * prepareConfirmMessage reads them back through fieldList. The location fix lives in static fields
 * shared across instances.
 */
package com.norvalia;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.android.volley.Request;
import com.norvalia.model.ServiceField;

import java.util.ArrayList;

/**
 * Bill payment of one service: the service's form from the server, the bill's verification and the
 * payment with the location fix.
 */
public class OSerDynamicDetail extends BasePage {
    /** The last location fix, shared by every instance; empty until a fix. */
    static String latitude = "";
    static String longitude = "";
    static String accuracy = "";
    /**
     * The form's fields. prepareConfirmMessage walks this list, so every entry needs a view tagged
     * for it inside formContainer.
     */
    ArrayList<ServiceField> fieldList = new ArrayList<>();
    Object stMsg;
    boolean verificationRequired;
    ViewGroup formContainer;
    final SpinnerItems spinnerItems = new SpinnerItems();
    String masterId;
    /**
     * MasterListRequest copies this when it is constructed, so it must already hold the intended
     * body before each master list request is built.
     */
    String soapBody;
    String requestXml;
    String serviceId;
    BasePage soapBuilder;
    BasePage webServiceHelper;
    c.e.a.a.d_2 locationTracker;
    final String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    String confirmMessage;
    AlertDialog.Builder confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.oser_dynamic_detail);
        // The service id from the launching intent becomes the SERID value of the field request.
        serviceId = getIntent().getStringExtra("serviceId");
        formContainer = findViewById(ViewIds.detail_container);
        soapBuilder = this;
        webServiceHelper = this;
        showProgressDialog(this);
        requestXml = XmlRequestBuilder.request("UBGSF", "SERID", serviceId);
        soapBody = buildSoapRequest(requestXml, "UB_GetServiceFields");
        String url = serviceUrl();
        send(new DetailSoapRequest(this, Request.Method.POST, url, new FieldListResponseListener(this, url, new Button(this)),
                new DetailErrorListener(this)), "ServiceField_Req");
    }

    LinearLayout.LayoutParams createLayoutParams(int topMargin) {
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height; only the top margin is set, in
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(0, topMargin, 0, 0);
        return params;
    }

    static int dpToPx(float dp, Context context) {
        // Converts density-independent pixels to pixels and rounds. For example, 8 dp on a screen
        // of density 2.0 gives 16.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Starts the location updates; DetailLocationListener keeps the first fix. */
    void requestLocation() {
        // Each call creates a new tracker and replaces any earlier one held in the field.
        locationTracker = new c.e.a.a.d_2(this, new DetailLocationListener(this));
        locationTracker.b();
    }

    /** Lists each field's label and entered value for the payment's confirmation. */
    void prepareConfirmMessage() {
        StringBuilder message = new StringBuilder();
        for (ServiceField field : fieldList) {
            // "master" and "choice" types, compared ignoring case, are looked up as spinners, and
            // every other type as a text field. If no view carries the tag, the cast gives null
            // and getText throws.
            Object view = formContainer.findViewWithTag((field.getFieldType().equalsIgnoreCase("master") || field.getFieldType().equalsIgnoreCase("choice")
                    ? "spinner" : "txtField") + field.getFieldName());
            // A spinner's value is its selected item's toString, which is the option's label, not
            // its value; with nothing selected it becomes "null".
            String value = view instanceof Spinner ? String.valueOf(((Spinner) view).getSelectedItem()) : ((EditText) view).getText().toString();
            message.append(field.getLabel()).append(" : ").append(value).append('\n');
        }
        // For a field labelled Amount holding 100 the message reads "Amount : 100", then a blank
        // line, then the question.
        confirmMessage = message.append("\nDo you want to pay?").toString();
    }

    /** One option of a spinner: the label shown and the value sent. */
    public class SpinnerItem {
        private String label;
        private String value;

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // ArrayAdapter displays each item's toString, so a spinner shows labels while getValue
            // carries the value.
            return label;
        }
    }

    /** The options gathered for the next spinner. */
    static class SpinnerItems {
        private ArrayList<SpinnerItem> items = new ArrayList<>();

        void insert(int position, SpinnerItem item) {
            // Inserts at the index and shifts later options; an index past the current size throws
            // IndexOutOfBoundsException.
            items.add(position, item);
        }

        /** Hands over the options gathered so far and starts a new list for the next spinner. */
        ArrayList<SpinnerItem> getItems() {
            ArrayList<SpinnerItem> gathered = items;
            // Replacing the list instead of clearing it keeps the handed-over list intact for
            // whichever adapter now uses it.
            items = new ArrayList<>();
            return gathered;
        }
    }

    public class SpinnerAdapter extends ArrayAdapter<SpinnerItem> {
        SpinnerAdapter(Context context, int layout, ArrayList<SpinnerItem> items) {
            super(context, layout, items);
        }

        SpinnerItem getOption(int position) {
            // Gives typed access to an option by position, so its value can be read after a
            // selection.
            return getItem(position);
        }
    }
}
