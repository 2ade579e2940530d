package com.wheelviewlibrary.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

/**
 * Stand-in for the wheel picker module's SinglePicker (com.wheelviewlibrary), which no registry here serves:
 * a single-choice list in a framework AlertDialog; submit hands the chosen item to the listener.
 */
public class SinglePicker<T> extends ConfirmPicker {
    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * A list does not wrap around, so there is nothing to turn off.
     */
    public void setCycleDisable(boolean cycleDisable) {
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    @Override
    protected void makeContent(AlertDialog.Builder builder) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        builder.setSingleChoiceItems(labels, selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedIndex = which;
            }
        });
    }

    @Override
    protected void onSubmit() {
        if (onItemPickListener != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
