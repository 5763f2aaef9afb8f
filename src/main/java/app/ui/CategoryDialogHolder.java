/*
 * Builds a ListPanel over the given categories with its adapter in edit mode and wraps the panel's
 * view in an AlertDialog. Callers reach the panel and show or dismiss the dialog through the
 * public fields.
 */
package app.ui;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

public final class CategoryDialogHolder {

    public ListPanel categoryNavigator;
    public AlertDialog dialog;

    public CategoryDialogHolder(Context context, ArrayList categories) {
        categoryNavigator = new ListPanel(context, categories);
        categoryNavigator.adapter.editMode = true;
        View view = categoryNavigator.view;
        dialog = new AlertDialog.Builder(context).setView(view).create();
    }

}
