package com.solritra.nppmoneytransfer;

import com.norvalia.config.AppConfig;

/**
 * Runs when the STCODE 2 dialog is acknowledged. It copies the looked-up mobile number into the
 * registration field and shows a tap-target prompt on registerTarget.
 */
class RegistrationDialogCallback implements c.c.a.a.a.a_2 {
    final SendMoneyResponseListener owner;

    RegistrationDialogCallback(SendMoneyResponseListener listener) {
        owner = listener;
    }

    @Override
    public void a() {

        owner.activity.registerMobileInput.setText(owner.mobileNo);
        c.f.a.a.c_2.a_2 materialTapTargetPromptBuilder = new c.f.a.a.c_2.a_2(owner.activity);
        materialTapTargetPromptBuilder.a(owner.activity.getResources().getString(R.string.ntd_registration));
        materialTapTargetPromptBuilder.a(AppConfig.getPromptText());
        materialTapTargetPromptBuilder.a(false);
        materialTapTargetPromptBuilder.a(owner.activity.registerTarget);
        owner.activity.registrationPrompt = materialTapTargetPromptBuilder.a();
        owner.activity.registrationPrompt.b();
    }
}
