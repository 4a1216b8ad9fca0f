// Stand-in for com.gensee.adapter.AbsGridViewAvatarAdapter (Gensee live SDK, not on Maven Central): the grid of chat expressions; the expression pictures ship inside the SDK, so the grid has none.
package com.gensee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class AbsGridViewAvatarAdapter extends BaseAdapter {

    protected Context context;
    protected SelectAvatarInterface selectAvatarInterface;

    public AbsGridViewAvatarAdapter(Context context, SelectAvatarInterface selectAvatarInterface, int imgWidth, int imgHeight) {
        this.context = context;
        this.selectAvatarInterface = selectAvatarInterface;
    }

    protected abstract int getChatGvItemLyId();

    protected abstract AbsGridViewHolder getGridViewHolder(View convertView);

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getChatGvItemLyId(), parent, false);
            convertView.setTag(getGridViewHolder(convertView));
        }
        return convertView;
    }

    protected abstract class AbsGridViewHolder {

        protected View convertView;

        public AbsGridViewHolder(View convertView) {
            this.convertView = convertView;
        }

        protected abstract int getChatExpressionIvId();
    }
}
