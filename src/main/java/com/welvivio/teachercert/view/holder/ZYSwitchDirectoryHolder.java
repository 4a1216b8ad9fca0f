/*
 * List row holder with one text view, filled from the row layout when the holder is built.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvivio.teachercert.R;

public class ZYSwitchDirectoryHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.swith_directory_text)
    public TextView swithDirectoryText;

    public ZYSwitchDirectoryHolder(@NonNull View itemView) {
        super(itemView);
        // The generated binding class assigns swithDirectoryText, so the field must stay
        // non-private.
        ButterKnife.bind(this, itemView);
    }

}
