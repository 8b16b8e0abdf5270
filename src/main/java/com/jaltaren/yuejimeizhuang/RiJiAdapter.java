/*
 * Holds the articles shown in RiJiActivity's staggered list and binds each one to a row with a
 * cover image, title and summary. RiJiLoadTask hands it fetched pages: replaceItems for a refresh
 * and appendItems for the next page. Each of these then calls RiJiActivity.refreshAdapter. The
 * list is private, so it changes only through those two methods.
 */
package com.jaltaren.yuejimeizhuang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltaren.yuejimeizhuang.a.PageConfig;
import com.jaltaren.yuejimeizhuang.view.ScaleImageView;
import com.jaltaren.yuejimeizhuang.view2.XListView;

import java.util.LinkedList;
import java.util.List;

public final class RiJiAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    private Context context;
    /**
     * 子项目
     */
    private LinkedList<PageConfig> items = null;

    /**
     * 列表视图
     */
    private XListView listView;


    /**
     * Activity
     */
    final RiJiActivity activity;

    /**
     * 构造函数
     *
     * @param rijiActivity 主Activity
     * @param context Context
     * @param xListView 列表
     */
    public RiJiAdapter(RiJiActivity rijiActivity, Context context, XListView xListView) {
        this.activity = rijiActivity;
        this.context = context;
        // The list starts empty, so getCount is 0 until the first page arrives.
        items = new LinkedList<PageConfig>();
        this.listView = xListView;
    }

    /**
     * Adds a fetched page after the current rows, in the order it was fetched.
     */
    public void appendItems(List<PageConfig> elements) {
        items.addAll(elements);
        // 刷新
        RiJiActivity.refreshAdapter(activity);
    }

    /**
     * Replaces the items with the elements, keeping their fetched order as appendItems does.
     */
    public void replaceItems(List<PageConfig> elements) {
        // Clearing first means an empty elements list leaves the adapter with no rows.
        items.clear();
        for (PageConfig article : elements) {
            items.addLast(article);
        }
        RiJiActivity.refreshAdapter(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are always 0, so row identity cannot be taken from getItemId.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RiJiViewHolder holder = null;
        // 提取文章
        PageConfig article = items.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.infos_list, null);
            holder = new RiJiViewHolder(this);
            holder.image = (ScaleImageView) convertView.findViewById(R.id.news_pic);
            holder.content = (TextView) convertView.findViewById(R.id.news_neirong);
            holder.title = (TextView) convertView.findViewById(R.id.news_title);
            convertView.setTag(holder);
        } else {
            holder = (RiJiViewHolder) convertView.getTag();
        }

        // 显示图片
        holder.image.setImageWidth(article.getWidth());
        // Width and height come from each article rather than from a fixed size, and they are
        // reset on every bind because rows are recycled.
        holder.image.setImageHeight(article.getHeight());
        holder.content.setText(article.getSummary());
        holder.title.setText(article.getTitle());
        ImageLoader.getInstance().displayImage(article.getCover(), holder.image);
        return convertView;
    }
}
