/*
 * Supplies the fragment's items list to the staggered list view. It reads fragment.items on every
 * call, so swapping that list and calling notifyDataSetChanged is enough to refresh. Each cell
 * shows a title, a goods count, a love count, and a picture at the fragment's imageWidth whose
 * height follows the picture's own aspect ratio.
 */
package com.jaltaren.yuejimeizhuang.b;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltaren.yuejimeizhuang.R;
import com.jaltaren.yuejimeizhuang.a.Outfit;
import com.jaltaren.yuejimeizhuang.view.ScaleImageView;

/**
 * OutfitListFragment的ListView适配器
 */
final class OutfitAdapter extends BaseAdapter {

	final OutfitListFragment fragment;

	OutfitAdapter(final OutfitListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {

		return fragment.items.size();
	}

	@Override
	public Object getItem(final int position) {
		return fragment.items.get(position);
	}

	@Override
	public long getItemId(final int position) {

		// Uses the position as the id, so ids are not stable across reloads.
		return position;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		ViewHolder holder = null;
		View view = null;
		// New rows are inflated once and their subviews cached in a ViewHolder tag. Recycled rows
		// reuse that holder instead of calling findViewById again.
		if (convertView == null) {
			view = fragment.getActivity().getLayoutInflater()
					.inflate(R.layout.dapei_item, null);

			holder = new ViewHolder(this);

			holder.image = (ScaleImageView) view.findViewById(R.id.image);

			holder.title = (TextView) view.findViewById(R.id.title);

			holder.goodsNum = (TextView) view.findViewById(R.id.goods_num);

			holder.loveNum = (TextView) view.findViewById(R.id.love_num);

			view.setTag(holder);

		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		Outfit outfit = (Outfit) this.fragment.items.get(position);

		holder.title.setText(outfit.getTitle());

		// 商品数
		holder.goodsNum.setText(outfit.getGoodsNum() + "");

		// 点赞数
		holder.loveNum.setText(outfit.getLoveNum() + "");

		holder.image.setImageWidth(this.fragment.imageWidth);

		// 纵向比例
		double picScale = (double) outfit.getPicHeight() / outfit.getPicWidth();

		// 纵向长度
		int h = (int) (picScale * this.fragment.imageWidth);

		holder.image.setImageHeight(h);

		// 显示图片
		ImageLoader.getInstance().displayImage(outfit.getPicUrl(), holder.image);

		return view;
	}
}
