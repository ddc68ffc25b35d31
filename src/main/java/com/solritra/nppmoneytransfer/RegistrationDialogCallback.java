/*
 * Runs from the dialog that SendMoneyResponseListener builds for STCODE 2. It copies that
 * listener's mobileNo into registerMobileInput, then shows a MaterialTapTargetPrompt on
 * registerTarget. The prompt is titled with ntd_registration and uses AppConfig's prompt text as
 * secondary text.
 */
package com.solritra.nppmoneytransfer;

import com.norvalia.config.AppConfig;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class RegistrationDialogCallback implements c.c.a.a.a.a_2 {
    final SendMoneyResponseListener owner;

    RegistrationDialogCallback(SendMoneyResponseListener listener) {
        owner = listener;
    }

    @Override
    public void a() {

        owner.activity.registerMobileInput.setText(owner.mobileNo);
        MaterialTapTargetPrompt.Builder materialTapTargetPromptBuilder = new MaterialTapTargetPrompt.Builder(owner.activity);
        materialTapTargetPromptBuilder.setPrimaryText(owner.activity.getResources().getString(R.string.ntd_registration));
        materialTapTargetPromptBuilder.setSecondaryText(AppConfig.getPromptText());
        // With auto-dismiss off, touching outside the target does not close the prompt. The
        // instance is kept in the activity's registrationPrompt.
        materialTapTargetPromptBuilder.setAutoDismiss(false);
        materialTapTargetPromptBuilder.setTarget(owner.activity.registerTarget);
        owner.activity.registrationPrompt = materialTapTargetPromptBuilder.create();
        owner.activity.registrationPrompt.show();
    }
}
