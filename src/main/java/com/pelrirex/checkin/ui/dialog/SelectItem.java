/*
 * Holds one selectable row: a tag used to identify it, a main name, a second line and the dialog
 * style it belongs to. name2 and dialogType have no setters and are assigned directly, as
 * DialogHelper does.
 */
package com.pelrirex.checkin.ui.dialog;

public class SelectItem
{
    public String tag;
    public String name;
    public String name2;
    public DialogType dialogType;

    public SelectItem()
    {

    }

    public SelectItem(String name, String tag)
    {
        this.tag = tag;
        this.name = name;
    }

    public DialogType getDialogType()
    {
        return dialogType;
    }

    public String getName()
    {
        return name;
    }

    public String getName2()
    {
        return name2;
    }


    public String getTag()
    {
        return tag;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }


    public enum DialogType
    {
        REGULAR,
        SEARCH_MENU
    }
}
