// Stand-in for the emoji keyboard library (com.tb.emoji): a replacement written for this project,
// called members only. A support Fragment showing a grid of emoji and a delete key; a click is
// reported to the hosting activity, which implements OnEmojiListener (or OnEmojiClickListener).
package com.tb.emoji;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

public class FaceFragment extends Fragment {
    private static final int[] CODE_POINTS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F60E, 0x1F60F, 0x1F612, 0x1F613, 0x1F614, 0x1F616,
            0x1F620, 0x1F621, 0x1F622, 0x1F623, 0x1F625, 0x1F628, 0x1F62A, 0x1F62D, 0x1F631, 0x1F632,
            0x1F633, 0x1F637, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F389, 0x1F339, 0x1F494};
    private static final String DELETE = "\u232B";

    private OnEmojiListener listener;

    public static FaceFragment newInstance() {
        return new FaceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnEmojiListener) {
            listener = (OnEmojiListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return CODE_POINTS.length + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < CODE_POINTS.length ? new String(Character.toChars(CODE_POINTS[position])) : DELETE;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                cell.setText((String) getItem(position));
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                if (position < CODE_POINTS.length) {
                    listener.onEmojiClick(new Emoji((String) parent.getItemAtPosition(position)));
                } else {
                    listener.onEmojiDelete();
                }
            }
        });
        return grid;
    }

    /** What the host is told: an emoji was chosen, or the delete key was pressed. */
    public interface OnEmojiListener {
        void onEmojiClick(Emoji emoji);

        void onEmojiDelete();
    }

    /** The same listener under the other name some hosts implement. */
    public interface OnEmojiClickListener extends OnEmojiListener {
    }
}
