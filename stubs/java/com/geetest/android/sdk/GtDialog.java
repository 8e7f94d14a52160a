// Stand-in for the Geetest captcha SDK's GtDialog: a plain android.app.Dialog with no web page and no network.
// When shown it reports ready, then a passed check (gtResult(true, JSON with geetest_challenge = the challenge
// given, geetest_validate, geetest_seccode)), then closes and reports gtCallClose; the backend decides the rest.
package com.geetest.android.sdk;

import android.app.Dialog;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class GtDialog extends Dialog {
    public interface GtListener {
        void gtResult(boolean success, String result);

        void gtCallClose();

        void gtCallReady(Boolean status);

        void gtError();
    }

    public final String captchaId;
    public final String challenge;
    public final boolean success;
    private boolean debug;
    private GtListener listener;

    public GtDialog(Context context, String captchaId, String challenge, boolean success) {
        super(context);
        this.captchaId = captchaId;
        this.challenge = challenge;
        this.success = success;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setGtListener(GtListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (listener == null) {
            return;
        }
        // The real dialog waits for its page to load and for the user to answer; this stub reports
        // at once.
        listener.gtCallReady(Boolean.TRUE);
        try {
            JSONObject result = new JSONObject();
            result.put("geetest_challenge", challenge == null ? "" : challenge);
            result.put("geetest_validate", "standin-validate");
            result.put("geetest_seccode", "standin-seccode");
            listener.gtResult(true, result.toString());
        } catch (JSONException e) {
            listener.gtError();
        }
        dismiss();
        listener.gtCallClose();
    }
}
