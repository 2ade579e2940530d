/*
 * Click callbacks by list position: for the whole item, a count-change control and delete.
 */
package com.garrofen.zcyg.customview;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);

    void onModCountClick(View view, int position);

    void onDeleteClick(int position);
}
