/*
 * Shared base for the money transfer screens: it sends SOAP requests to the DMRService.asmx
 * endpoint, shows the app's error and success dialogs, and renders a payment receipt. post builds
 * the envelope with the inherited buildSoapRequest and hands it to postSoap together with the
 * listener that gets the response. buildReceiptView escapes every caller value into a fixed HTML
 * receipt, loads it into a WebView and keeps that view in the inherited pendingTask field.
 * NPPAddRecipient and NPPMTRefund extend this class and call showErrorDialog with themselves as
 * the Context.
 */
package com.solritra.nppmoneytransfer;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.norvalia.BasePage;
import com.norvalia.PageWebViewClient;
import com.norvalia.config.AppConfig;
import com.norvalia.config.UserInfo;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Extends BasePage so the helpers below can use its progress dialog, its SOAP builder and its
 * pendingTask field.
 */
public class NPPBasePage extends BasePage {

    /** Posts the request XML, in its SOAP envelope, to the money transfer service. */
    void post(String request, String method, c.b.f.p listener) {
        // The same method name is given both to buildSoapRequest and, as the tag, to postSoap, so
        // the two always agree.
        postSoap(buildSoapRequest(request, method), method, listener);
    }

    /** Posts a SOAP envelope to the money transfer service under the tag. */
    static void postSoap(String soap, String tag, c.b.f.p listener) {
        // Same endpoint as every other request in these screens: the configured base URL plus
        // DMRService.asmx.
        c.b.b.j.a_2 postRequest = c.b.a_2.a(AppConfig.getBaseUrl() + "DMRService.asmx");
        postRequest.a("application/soap+xml");
        // getBytes with no argument uses the platform default charset, which is UTF-8 on Android.
        postRequest.a(soap.getBytes());
        postRequest.a((Object) tag);
        postRequest.a(c.b.b.o.HIGH);
        postRequest.a().a(listener);
    }

    /**
     * A null value stays null, which string concatenation prints as the text "null". Example: "a<b
     * & c" becomes "a&lt;b &amp; c".
     */
    private static String escapeHtml(String value) {
        // htmlEncode replaces <, >, &, the single quote and the double quote, the characters that
        // could otherwise end a cell or open a new tag in the receipt.
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    //error dialog
    public void showErrorDialog(Context context, String message){
        // The app name, the message, the error color, the error icon and the OK label are all
        // handed to the dialog builder; its click listener is built around this page rather than
        // around the context argument.
        new c.c.a.a.c_2(context)
                .b(AppConfig.getAppName())
                .a(message)
                .b(R.color.dialogErrorBackgroundColor)
                .a(R.drawable.ic_dialog_error, R.color.white)
                .a(false)
                .a(context.getString(R.string.dialog_ok_button))
                .e(R.color.dialogErrorBackgroundColor)
                .a(context.getString(R.string.dialog_ok_button))
                .a(new ErrorDialogClickListener(this))
                .d();
    }

    /**
     * Renders one transaction as a receipt from plain strings; each value is HTML-escaped before
     * it enters the page, and a null value prints as the word null.
     */
    public void buildReceiptView(Context context, String bankRefNo, String trnId, String senderName, String senderMobile, String beneficiaryName, String mtTrnStatus, String accountNo, String amount, String transactionDate, String status, String transactionMode){

        // The progress dialog opens before the page is built; the WebView client below is given
        // both this page and the context.
        BasePage.showProgressDialog(context);

        // The WebView is created here and not added to any layout in this method; it only renders
        // the page.
        WebView wv = new WebView(context);
        wv.setWebViewClient(new PageWebViewClient(this, context));

        Calendar cal = Calendar.getInstance();
        // Time is read in Asia/Calcutta whatever the device zone is, so the footer always shows
        // that zone's clock.
        cal.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));

        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so March comes back as 2 and is printed as 3.
        mMonth++;
        int mDay = cal.get(Calendar.DAY_OF_MONTH);

        // Only the display name is escaped here; the line break and the word "at" stay as markup
        // in the footer.
        String cHour = escapeHtml(UserInfo.getDisplayName()) + "<br/> at ";
        String html = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\" media=\"print\">\n" +
                "        @page {\n" +
                "            size: auto; /* auto is the initial value */\n" +
                "            margin: 0mm; /* this affects the margin in the printer settings */\n" +
                "        }\n\n" +
                "        html {\n" +
                "            background-color: #FFFFFF;\n" +
                "            margin: 0px; /* this affects the margin on the html before sending to printer */\n" +
                "        }\n" +
                "    </style>\n" +
                "    <style type=\"text/css\">\n" +
                "        .auto-style2 {\n" +
                "            text-align: justify;\n" +
                "        }\n\n" +
                "        .auto-style4 {\n" +
                "            text-align: right;\n" +
                "            height: 2px;\n" +
                "            margin-top: 0px;\n" +
                "        }\n\n" +
                "        tr {\n" +
                "            border-bottom: 1px solid black;\n" +
                "            border-collapse: collapse;\n" +
                "        }\n\n" +
                "        \u200b.newStyle1 {\n" +
                "            font-family: Georgia, \"Times New Roman\", Times, serif;\n" +
                "        }\n\n" +
                "        .newStyle2 {\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" +
                "    <table style=\"width: auto; margin: 0px auto auto auto; border: none; height: 100%;\">\n" +
                "        <tr style=\"border: none;\">\n" +
                "            <td class=\"auto-style2\" style=\"text-align:center;\">\n" +
                "                <img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"width:100px; height:34px;\" />\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr style=\"border: none;\">\n" +
                "            <td class=\"auto-style2\" style=\"text-align:center;\">\n" +
                "                <h5 class=\"auto-style4\" style=\"text-align:center;\"></h5>\n" +
                "                <div style=\"height: 15px; width:100%;\">\n" +
                "                    <h4 class=\"auto-style4\" style=\"text-align:center;\">\n" +
                "                        <b><font color=\"blue\"><i>PAYMENT RECEIPT</i> </font></b>\n" +
                "                    </h4>\n" +
                "                </div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <table style=\"width: 250px; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n" +

                "                   <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Trn ID</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTxDate\" style=\"font-size: 14px;\">" + escapeHtml(trnId) + "</td>\n" +
                "                    </tr>\n" +

                "                    <tr style=\"border: none;padding:0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Sender Name</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtSN\" style=\"font-size: 14px;\">" + escapeHtml(senderName) + "</td>\n" +
                "                    </tr>\n" +

                "                    <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Sender Mobile</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtCustMob\" style=\"font-size: 14px;\">" + escapeHtml(senderMobile) + "</td>\n" +
                "                    </tr>\n" +

                "                    <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Beneficiary Name</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtStatus\" style=\"font-size: 14px;\">" + escapeHtml(beneficiaryName) + "</td>\n" +
                "                    </tr>\n" +

                "                    </tr>\n" +
                "                       <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Account</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtAmt\" style=\"font-size: 14px;\">" + escapeHtml(accountNo) + "</td>\n" +
                "                    </tr>\n" +

                "                    </tr>\n" +
                "                       <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Amount</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtAmt\" style=\"font-size: 14px;\">" + escapeHtml(amount) + "</td>\n" +
                "                    </tr>\n" +

                "                    </tr>\n" +
                "                       <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Transaction Date</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtAmt\" style=\"font-size: 14px;\">" + escapeHtml(transactionDate) + "</td>\n" +
                "                    </tr>\n" +

                "                    <tr style=\"border: none;padding:0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Bank Ref No</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 14px;\">" + escapeHtml(bankRefNo) + "</td>\n" +
                "                    </tr>\n" +

                "                    <tr style=\"border: none;padding:0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Status</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 14px;\">" + escapeHtml(status) + "</td>\n" +
                "                    </tr>\n" +

                "                   <tr style=\"border: none;padding:0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Transaction Mode</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 14px;\">" + escapeHtml(transactionMode) + "</td>\n" +
                "                    </tr>\n" +

                "                </table>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"text-align: center\" id=\"txtFooter\">\n" +
                "                <font name=\"Times new Roman\"> <span class=\"newStyle1\">" +

                cHour  + String.valueOf(mDay) + ":" + String.valueOf(mMonth) +":" + String.valueOf(mYear) +":" +
                cal.get(Calendar.HOUR_OF_DAY) + ":" +
                cal.get(Calendar.MINUTE) + ":" +
                cal.get(Calendar.SECOND) +
                "</span> </font>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "</body>\n" +
                "</html>";
        // With a null base URL the page loads as about:blank, so only absolute paths such as the
        // asset logo resolve; the strings are declared as UTF-8.
        wv.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null);

        // Kept in the inherited pendingTask field so the receipt view outlives this method;
        // loading may still be in progress when the method returns.
        pendingTask = wv;

    }

    //success dialog
    public void showSuccessDialog(Context context, String message){
        // Built like showErrorDialog but with the success color, the success icon and white as
        // extra arguments, and with SuccessDialogClickListener built around this page.
        new c.c.a.a.h_2(context)
                .b(AppConfig.getAppName())
                .a(message)
                .b(R.color.dialogSuccessBackgroundColor)
                .a(R.drawable.ic_success, R.color.white)
                .a(false)
                .a(context.getString(R.string.dialog_ok_button))
                .h(R.color.dialogSuccessBackgroundColor)
                .g(R.color.white)
                .a(new SuccessDialogClickListener(this))
                .d();
    }
}
