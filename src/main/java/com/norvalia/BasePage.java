package com.norvalia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.callback.ListCallback;
import com.norvalia.config.AppConfig;
import com.norvalia.config.UserInfo;
import com.norvalia.model.ResponseItem;
import com.norvalia.model.ResponseStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

/** Base activity of every screen: progress and message dialogs, SOAP requests and the shared page parts. */
public class BasePage extends AppCompatActivity {
    public static final int requestTimeout = 30000;
    public static final String invalidSmsPinMessage = "Invalid SMS PIN";
    private static ProgressDialog progressDialog;

    public SwipeRefreshLayout swipeRefreshLayout;
    /** The receipt page being loaded; kept until it has been printed. */
    public WebView pendingTask;
    public DatabaseHelper storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storage = new DatabaseHelper(this);
    }

    public static void showProgressDialog(Context context) {
        closeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void showMessage(Context context, String message, int icon) {
        new AlertDialog.Builder(context).setTitle(AppConfig.getAppName()).setIcon(icon)
                .setMessage(message).setPositiveButton("Ok", null).show();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Shows UserInfo's balance in the screen's balance view, where the screen has one. */
    public static void updateBalanceView(Context context) {
        if (context instanceof Activity) {
            TextView balanceView = ((Activity) context).findViewById(ViewIds.txtBalance);
            if (balanceView != null) {
                balanceView.setText("Balance: Rs. " + UserInfo.getBalance());
            }
        }
    }

    /** Wraps the request XML, escaped, in a SOAP 1.2 envelope whose body element is the method. */
    public String buildSoapRequest(String xml, String method) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap12:Envelope xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">"
                + "<soap12:Body><" + method + " xmlns=\"http://tempuri.org/\">" + TextUtils.htmlEncode(xml)
                + "</" + method + "></soap12:Body></soap12:Envelope>";
    }

    /** The user's text for a failed request, prefixed with the screen's code. */
    public String getErrorMessage(Context context, String code, VolleyError error) {
        if (error instanceof TimeoutError) {
            return code + " The server took too long to answer. Please try again";
        }
        if (error instanceof NoConnectionError) {
            return code + " " + context.getString(StringIds.checkinternet);
        }
        return code + " " + context.getString(StringIds.common_error);
    }

    /** An SMS PIN is the configured number of digits. */
    public boolean isValidSmsPin(Context context, String pin) {
        return pin.length() == context.getResources().getInteger(IntegerIds.smspin_length) && TextUtils.isDigitsOnly(pin);
    }

    /** Months are 1-based. The from date may not be after the to date, and neither after today. */
    public boolean validateDateRange(Context context, int fromMonth, int fromYear, int fromDay, int toMonth, int toYear, int toDay, String mode) {
        Calendar today = Calendar.getInstance();
        int now = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
        int from = fromYear * 10000 + fromMonth * 100 + fromDay;
        int to = toYear * 10000 + toMonth * 100 + toDay;
        if (from > to) {
            showMessage(context, "From Date should not be after To Date", DrawableIds.error);
            return false;
        }
        if (to > now) {
            showMessage(context, "Date should not be after today", DrawableIds.error);
            return false;
        }
        return true;
    }

    /** Asks for the balance again. */
    public void loadData() {
        new BalanceCheck(this).request(result -> updateUi());
    }

    /** Shows the current balance. */
    public void updateUi() {
        updateBalanceView(this);
    }

    /** Prints the loaded receipt page through the print service. */
    public void onWebViewLoaded(Context context, WebView wv) {
        PrintDocumentAdapter printAdapter = wv.createPrintDocumentAdapter("Document");
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        printManager.print("Document", printAdapter, new PrintAttributes.Builder().build());
    }

    /** The MRRESP object of a reply, read from its first "{" to its last "}". */
    public static JSONObject mrresp(String response) throws JSONException {
        return new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
    }

    /** The rows under key: an array, or a single object as one row. */
    public static JSONArray rows(JSONObject reply, String key) throws JSONException {
        Object rows = reply.get(key);
        return rows instanceof JSONArray ? (JSONArray) rows : new JSONArray().put(rows);
    }

    /** Sends a SOAP request under the tag, with the app's timeout. */
    public void send(Request<String> request, String tag) {
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(requestTimeout, 1, 1.0F));
        AppController.getInstance().addToRequestQueue(request, tag);
    }

    public static String serviceUrl() {
        return AppConfig.getBaseUrl() + "service.asmx";
    }

    /** Asks for the retailer's logo; LogoResponseListener saves it. */
    public void requestLogo(String imageKey, String defaultKey) {
        String body = buildSoapRequest(XmlRequestBuilder.buildRequest("UBGL"), "UB_GetLogo");
        send(new PageSoapRequest(this, Request.Method.POST, serviceUrl(), new LogoResponseListener(this, imageKey, defaultKey),
                new LogErrorListener(this, "LOGO"), body), "logo_req");
    }

    /** Asks for the state list; StateListResponseListener stores it. */
    public void requestStates() {
        String body = buildSoapRequest(XmlRequestBuilder.buildRequest("UBGSL"), "UB_GetStateList");
        send(new PageSoapRequest(this, Request.Method.POST, serviceUrl(), new StateListResponseListener(this, this),
                new ToastErrorListener(this, this), body), "state_req");
    }

    /** Asks for the services of a tab and hands their rows to the callback, the status in ResponseStatus. */
    public void requestServices(int tab, final ListCallback callback) {
        showProgressDialog(this);
        String body = buildSoapRequest(XmlRequestBuilder.request("UBGSR", "TAB", String.valueOf(tab)), "UB_GetServiceList");
        send(new PageSoapRequest(this, Request.Method.POST, serviceUrl(), response -> {
            closeProgressDialog();
            ArrayList<ResponseItem> items = new ArrayList<>();
            try {
                JSONObject reply = mrresp(response);
                ResponseStatus.setStatusCode(reply.getString("STCODE"));
                Object rows = reply.get("STMSG");
                // A refusal's STMSG is its message; a list's message is MSG.
                ResponseStatus.setStatusMessage(rows instanceof String ? (String) rows : reply.getString("MSG"));
                JSONArray array = rows instanceof String ? new JSONArray() : rows(reply, "STMSG");
                for (int i = 0; i < array.length(); i++) {
                    items.add(new ResponseItem(array.getJSONObject(i).getString("SERID"), array.getJSONObject(i).getString("SERNAME")));
                }
            } catch (Exception e) {
                ResponseStatus.setStatusCode("-1");
                ResponseStatus.setStatusMessage(getString(StringIds.common_error));
            }
            callback.onListReceived(items);
        }, error -> {
            closeProgressDialog();
            ResponseStatus.setStatusCode("-1");
            ResponseStatus.setStatusMessage(getErrorMessage(this, "571", error));
            callback.onListReceived(new ArrayList<>());
        }, body), "service_req");
    }

    /** Saves the image at the logo's address as a file of this app, then shows the page again. */
    public void downloadLogo(final String logoUrl, final String fileName, String extension) {
        new Thread(() -> {
            try (InputStream in = new URL(logoUrl).openStream();
                 OutputStream out = new FileOutputStream(new File(getFilesDir(), fileName))) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                c.d.a.a_2.a(e);
                return;
            }
            runOnUiThread(this::updateUi);
        }).start();
    }
}
