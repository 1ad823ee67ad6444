/*
 * Builds the classic faces page entirely in code. The faces from QDQQFaceManager, plus one delete
 * entry, become image cells in an 8-column grid. Every tap goes to the shared listener of
 * GlobalOnItemClickManagerUtils, which looks up the tapped QQFace through the adapter.
 */
package com.renvirix.teacher.wediget.emotionkeyboardview;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.qmuiteam.qmui.qqface.QQFace;
import com.renvirix.teacher.R;
import com.renvirix.teacher.utils.QDQQFaceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The classic faces page: a grid of every face and a delete key; taps go to the edit text
 * attached in GlobalOnItemClickManagerUtils.
 */
public class EmotiomComplateFragment extends BaseEmotionFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the cell height: 40 dp in px, e.g. 120 px at density 3. The padding below is a
        // fifth of it, 24 px.
        final int size = (int) (40 * getResources().getDisplayMetrics().density);
        // A new list is made so that appending the delete key leaves the manager's own face list
        // unchanged.
        List<QQFace> faces = new ArrayList<>(QDQQFaceManager.getInstance().getQQFaceList());
        // The delete key goes last, so it is the final cell. The click listener recognises it by
        // its DELETE name, not by its position.
        faces.add(new QQFace(GlobalOnItemClickManagerUtils.DELETE, R.drawable.icon_face_delete));
        GridView grid = new GridView(getContext());
        grid.setNumColumns(8);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<QQFace>(getContext(), 0, faces) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view can be cast to ImageView because this adapter only ever creates
                // ImageViews.
                ImageView iv = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                iv.setPadding(size / 5, size / 5, size / 5, size / 5);
                iv.setImageResource(getItem(position).getRes());
                iv.setContentDescription(getItem(position).getName());
                return iv;
            }
        });
        // Relies on mActivity having been set in onAttach. The listener reads items with
        // parent.getItemAtPosition, so they must be QQFace objects like these.
        grid.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(mActivity).getOnItemClickListener());
        return grid;
    }
}
