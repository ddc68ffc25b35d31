/*
 * The start screen. onCreate builds the entry list, wires the pull-to-refresh and scroll
 * listeners, then asks for the logo and the balance, whose replies arrive asynchronously. updateUi
 * shows the stored balance and the saved logo file if it exists, and it runs again on each resume.
 * A tap is routed by its position in ENTRIES to the balance dialog, a state list update, another
 * screen or the service list.
 */
package com.norvalia;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.solritra.nppmoneytransfer.NPPMTRefund;
import com.solritra.nppmoneytransfer.NPPMTSend;

import java.io.File;

/** The start: the retailer's logo and balance above the list of entries, refreshed by a pull. */
public class HomePage extends BasePage {
    /**
     * The positions here are the indexes that open() switches on, so reordering or inserting
     * entries changes what each tap does.
     */
    static final String[] ENTRIES = {"Balance", "Update States", "Service Status", "Money Transfer", "MT Report", "Bill Payment"};
    ImageView logoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.home);
        logoView = findViewById(ViewIds.imgLogo);
        swipeRefreshLayout = findViewById(ViewIds.swipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(new PageRefreshListener(this));
        ListView entries = findViewById(ViewIds.homeList);
        entries.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ENTRIES));
        entries.setOnScrollListener(new PageScrollListener(this));
        entries.setOnItemClickListener((parent, view, position, id) -> open(position));
        // The logo key "0" and default name "logo" go to requestLogo; the saved file read back in
        // updateUi is logo.jpg under getFilesDir().
        requestLogo("0", "logo");
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUi();
    }

    /** Shows the balance and the saved logo. */
    @Override
    public void updateUi() {
        super.updateUi();
        File logo = new File(getFilesDir(), "logo.jpg");
        // Until the logo has been saved there is no file, and the image view is left as the layout
        // set it.
        if (logo.exists()) {
            logoView.setImageBitmap(BitmapFactory.decodeFile(logo.getPath()));
        }
    }

    void open(int entry) {
        switch (entry) {
            case 0:
                new BalanceCheck(this).showBalance();
                break;
            case 1:
                requestStates();
                break;
            case 3:
                startActivity(new Intent(this, NPPMTSend.class));
                break;
            case 4:
                startActivity(new Intent(this, NPPMTRefund.class));
                break;
            case 5:
                startActivity(new Intent(this, OSerDynamicOpt.class));
                break;
            // Position 2, Service Status, has no case of its own, so it and any unexpected
            // position fall through to the service list of tab 0.
            default:
                requestServices(0, new ResultDialogListener(this, this));
        }
    }
}
