package com.norvalia;

/**
 * Callback handed to the result dialog's OK button; it keeps its owning listener, and a() has an
 * empty body.
 */
class OkDialogListener implements c.c.a.a.a.a_2 {

    //Creation of the OkDialogListener class used as the closure of the dialog's OK button.
    final BillVerifyResponseListener owner;

    //The constructor of the OkDialogListener class with a parameter listener of type BillVerifyResponseListener.
    OkDialogListener(final BillVerifyResponseListener listener) {
        owner = listener;
    }

    /**
     * Method is called when the user clicks on the dialog button.
     *
     */
    @Override
    public void a() {

    }
}
