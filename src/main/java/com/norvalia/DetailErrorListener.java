package com.norvalia;

class DetailErrorListener implements c.a.a.s.a_2 {
    final OSerDynamicDetail detail;

    DetailErrorListener(OSerDynamicDetail detail) {
        this.detail = detail;
    }

    @Override
    public void a(c.a.a.x volleyError) {
        c.a.a.y.a("581", "Error: " + volleyError.getMessage());
        c.d.a.a_2.a(volleyError);
        BasePage.hideProgressDialog();
        // The progress dialog is hidden before the message shows, matching the success path's last
        // step.
        BasePage.showMessage(detail, detail.soapBuilder.getErrorMessage(this.detail, "581", volleyError), DrawableIds.error);
    }
}
