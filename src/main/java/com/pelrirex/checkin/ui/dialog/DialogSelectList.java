/*
 * Shows a non-cancelable dialog that lists SelectItems and reports the tapped item. showDialog
 * creates or reuses the Dialog, sets the title and the cancel link, and then fills the list.
 * Tapping an item dismisses the dialog before calling the optional callback. The cancel link only
 * dismisses, with no callback.
 */
package com.pelrirex.checkin.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrirex.checkin.R;
import com.pelrirex.checkin.font.RobotoTextView;
import com.pelrirex.checkin.ui.dialog.adapter.DialogSelectListItemAdapter;
import com.pelrirex.checkin.util.UiUtilities;

import java.util.List;

public class DialogSelectList
{

    public ListView lvItems;
    public Dialog mDialog;
    public List<SelectItem> items;
    public Context context;
    public final IDialogSelectListCallback callback;
    public interface IDialogSelectListCallback
    {
        void onItemSelected(SelectItem item);
    }

    public DialogSelectList(Context context, IDialogSelectListCallback callback)
    {
        this.context = context;
        this.callback = callback;
    }

    public DialogSelectList(Context context)
    {
        this.context = context;
        this.callback = null;

    }

    private void dismissDialog()
    {
        mDialog.dismiss();

    }

    private void initializeItemList()
    {

        try
        {
            // With an empty list no adapter is set, so the list shows nothing. A null list throws
            // here and ends up in the error message below.
            if (this.items.size() > 0)
            {
                DialogSelectListItemAdapter adapter = new DialogSelectListItemAdapter(this.context, item ->
                {
                    dismissDialog();
                    // The one-argument constructor leaves the callback null, so a tap then only
                    // closes the dialog.
                    if (callback != null)
                        callback.onItemSelected(item);

                }, this.items);
                this.lvItems.setAdapter(adapter);

            }
        }
        catch (Exception  e)
        {
            // Failures while building the list show up as an error message in place of the list.
            UiUtilities.showMessage(UiUtilities.DialogTitleType.ERROR,e.getStackTrace(),e.getMessage(),this.context,false,true,null);

        }
    }

    public void showDialog(String title, List<SelectItem> items)
    {
        if (mDialog == null)
            mDialog = new Dialog(this.context, R.style.CustomDialogTheme);

        this.items = items;

        mDialog.setContentView(R.layout.dialog_multiselect);
        // Back and outside taps do not close it; only the cancel link or an item tap does.
        mDialog.setCancelable(false);

        UiUtilities.hideNavDialog(mDialog.getWindow());
        mDialog.show();

        TextView title_txt = mDialog.findViewById(R.id.dialog_multiselect_info_title);
        lvItems = mDialog.findViewById(R.id.dialog_select_list_listview);
        RobotoTextView cancel= mDialog.findViewById(R.id.dialog_select_list_cancel);

        cancel.setOnClickListener(v -> dismissDialog());


        title_txt.setText(title);

        initializeItemList();
    }
}
