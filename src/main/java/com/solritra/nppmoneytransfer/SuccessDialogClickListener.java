package com.solritra.nppmoneytransfer;

/** The success dialog's button closure; the dialog closes itself. */
class SuccessDialogClickListener implements c.c.a.a.a.a_2 {
    final NPPBasePage page;

    SuccessDialogClickListener(NPPBasePage page) {
        this.page = page;
    }

    @Override
    public void a() {
    }
}
