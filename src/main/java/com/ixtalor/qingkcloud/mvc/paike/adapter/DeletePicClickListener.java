/*
 * Removes one selected picture from JoinPicAdapter.viewList and makes sure the list still ends
 * with the add tile. It then refreshes the adapter and reports the removed index to changePicNum.
 */
package com.ixtalor.qingkcloud.mvc.paike.adapter;

import android.view.View;

import com.ixtalor.qingkcloud.bean.ImgBean;

/**
 * 删除一张已选的图片：移出列表，不足 6 张时末尾补上“添加图片”项，再通知页面更新张数和已上传的图片 id
 */
class DeletePicClickListener implements View.OnClickListener {
    final JoinPicAdapter adapter;
    final int position;

    DeletePicClickListener(JoinPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position was fixed when the listener was made, so it is checked against the current
        // size, and the add tile itself cannot be deleted.
        if (position >= adapter.viewList.size() || adapter.viewList.get(position).isAddFlag()) {
            return;
        }
        adapter.viewList.remove(position);
        // Example: with six pictures and no add tile, deleting index 2 leaves five pictures ending
        // in a picture, so an add tile is appended; removing A from [A, B, add] already ends in
        // the tile.
        if (adapter.viewList.size() == 0 || !adapter.viewList.get(adapter.viewList.size() - 1).isAddFlag()) {
            ImgBean addBean = new ImgBean();
            addBean.setAddFlag(true);
            adapter.viewList.add(addBean);
        }
        adapter.notifyDataSetChanged();
        if (adapter.changePicNum != null) {
            adapter.changePicNum.imgNumCallBack(position);
        }
    }
}
