package com.norvalia;

import android.text.TextUtils;

import com.norvalia.config.UserInfo;

/**
 * Builds the MRREQ request XML: REQTYPE, the retailer's MOBILENO and SMSPWD, then the request's own
 * fields, each value escaped so that it cannot alter the XML.
 */
public final class XmlRequestBuilder {

    /** namesAndValues holds element names and their values in turn. */
    public static String request(String reqType, String... namesAndValues) {
        StringBuilder xml = new StringBuilder("<MRREQ><REQTYPE>").append(reqType).append("</REQTYPE><MOBILENO>")
                .append(UserInfo.getMobileNo().trim()).append("</MOBILENO><SMSPWD>")
                .append(UserInfo.getSmsPassword().trim()).append("</SMSPWD>");
        for (int i = 0; i < namesAndValues.length; i += 2) {
            String value = namesAndValues[i + 1] == null ? "" : TextUtils.htmlEncode(namesAndValues[i + 1]);
            xml.append('<').append(namesAndValues[i]).append('>').append(value)
                    .append("</").append(namesAndValues[i]).append('>');
        }
        return xml.append("</MRREQ>").toString();
    }

    public static String buildRequest(String reqType) {
        return request(reqType);
    }

    /** A bill request: the service, its "name|value$..." fields and the location fix. */
    public static String buildRequest(String reqType, String serviceId, String fields, String latitude, String longitude, String accuracy) {
        return request(reqType, "SERID", serviceId, "FIELDS", fields, "LAT", latitude, "LNG", longitude, "ACC", accuracy);
    }

    /** The master list of a field. */
    public static String build(String fieldId) {
        return request("UBGML", "FLDID", fieldId);
    }

    /** A request about a sender's mobile number. */
    public static String buildMobileRequest(String reqType, String mobile) {
        return request(reqType, "CM", mobile);
    }

    public static String buildOtpRequest(String reqType, String mobile, String otp) {
        return request(reqType, "CM", mobile, "OTP", otp);
    }

    public static String buildReportRequest(String reqType, String fromDate, String toDate, int status, String recipientMobile, String senderMobile, String trnId) {
        return request(reqType, "FD", fromDate, "TD", toDate, "STATUS", String.valueOf(status),
                "RM", recipientMobile, "CM", senderMobile, "TRNID", trnId);
    }
}
