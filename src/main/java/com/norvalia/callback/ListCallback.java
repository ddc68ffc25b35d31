package com.norvalia.callback;

import com.norvalia.model.ResponseItem;

import java.util.ArrayList;

/** Receives the rows of a list reply. */
public interface ListCallback {
    void onListReceived(ArrayList<ResponseItem> items);
}
