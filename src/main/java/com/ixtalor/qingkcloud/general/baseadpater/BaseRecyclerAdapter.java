/*
 * Base RecyclerView adapter. It keeps a context, a LayoutInflater built from that context, and the
 * item list. The list's size is the item count, and subclasses create and bind their own
 * ViewHolders.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：持有上下文、布局加载器和数据列表，子类创建并绑定各自的 ViewHolder。
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected LayoutInflater layoutInflater;
    protected List<T> data;

    public BaseRecyclerAdapter(Context context) {
        // Starts with a new empty list, so getItemCount returns 0 until a subclass fills data.
        this(context, new ArrayList<T>());
    }

    /**
     * Keeps the given list itself, not a copy. It must not be null, because getItemCount calls
     * size() on it.
     */
    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
    }

    /**
     * 公共绑定：基类没有通用的行处理，子类先调用它再绑定自己的数据。
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
