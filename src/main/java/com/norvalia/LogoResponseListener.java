package com.norvalia;

import android.util.Log;

import com.norvalia.model.ResponseStatus;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LogoResponseListener is a class that implements the Response.Listener interface.
 * It handles the response of the logo request and processes it accordingly.
 */
class LogoResponseListener implements Response.Listener<String> {

    //The constructor of the LogoResponseListener class with three parameters: activity of type BasePage, imageKey of type String, and defaultKey of type String.
    final BasePage page;
    /**
     * Filename base for the saved logo; the value "0" means defaultKey is used instead.
     */
    final String imageKey;
    final String defaultKey;

    LogoResponseListener(final BasePage activity, final String imageKey, final String defaultKey) {
        this.page = activity;
        this.imageKey = imageKey;
        this.defaultKey = defaultKey;
    }

    /**
     * The onResponse method in the LogoResponseListener class handles the response of the logo request.
     *
     * @param response The response from the server.
     */
    @Override
    public void onResponse(final String response) {

        //Creation of try/catch block to handle the exceptions.
        try {

            //Checking for the non-empty response and creating a JSON object.
            if (response != null && !response.isEmpty()) {

                // Null or empty replies are ignored silently. Only the text between the first '{'
                // and the last '}' is parsed, and a reply without braces throws and is caught
                // below.
                JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                Log.d("jsonObject  group2", "" + jsonObject);

                JSONObject reply = jsonObject.getJSONObject("MRRESP");
                String response_status = reply.getString("STCODE");

                // Stored before the check, so readers of ResponseStatus see this reply's code even
                // on failure.
                ResponseStatus.setStatusCode(response_status);

                //checking for the response status code.
                if (response_status.equals("0")) {

                    JSONObject message = reply.getJSONObject("STMSG");
                    String logoName = message.getString("LOGO");
                    //Checking the imageKey for the default group and saving the logo.
                    if (imageKey.equals("0")) {
                        // e.g. imageKey "0" with defaultKey "G2" saves as "G2.jpg", while imageKey
                        // "X" saves as "X.jpg". The extension is also passed on its own.
                        page.downloadLogo(logoName, defaultKey + ".jpg", ".jpg");
                    } else {
                        page.downloadLogo(logoName, imageKey + ".jpg", ".jpg");
                    }
                } else {
                    // On failure the message is only stored; nothing is shown here.
                    ResponseStatus.setStatusMessage(reply.getString("STMSG"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            c.d.a.a_2.a(e);
        } catch (Exception e) {
            c.d.a.a_2.a(e);
            e.printStackTrace();
        }

    }
}
