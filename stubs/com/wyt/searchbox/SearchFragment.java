/*
 * Built in code with a fixed hint and button text; the button passes the keyword on, even when it
 * is empty, and always closes the dialog.
 */
package com.wyt.searchbox;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wyt.searchbox.custom.IOnSearchClickListener;

/**
 * Stand-in for the searchbox library, which no registry serves.
 * A dialog with one keyword field and a search button, which hands the keyword on and closes.
 */
public class SearchFragment extends DialogFragment {
    private IOnSearchClickListener onSearchClickListener;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    public void setOnSearchClickListener(IOnSearchClickListener listener) {
        onSearchClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        final EditText keyword = new EditText(getActivity());
        keyword.setSingleLine(true);
        keyword.setHint("路段名称");
        Button search = new Button(getActivity());
        search.setText("搜索");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSearchClickListener != null) {
                    onSearchClickListener.OnSearchClick(keyword.getText().toString());
                }
                dismiss();
            }
        });
        layout.addView(keyword, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(search);
        return layout;
    }
}
