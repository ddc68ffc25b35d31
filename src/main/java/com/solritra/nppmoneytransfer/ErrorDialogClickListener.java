package com.solritra.nppmoneytransfer;

/** The error dialog's button closure; the dialog closes itself. */
class ErrorDialogClickListener implements c.c.a.a.a.a_2 {
    final NPPBasePage page;

    ErrorDialogClickListener(NPPBasePage page) {
        this.page = page;
    }

    @Override
    public void a() {
    }
}
