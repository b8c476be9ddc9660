/*
 * Adapter that draws each RankItem as a numbered row of the leaderboard list. It reads directly
 * from the list it was given, so the owner must call notifyDataSetChanged after changing that
 * list. Row numbers come from the position, not from the item, so the list must already be sorted.
 */
package com.ixlalia.rank.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnelor.errorking.R;
import com.ixlalia.rank.model.RankItem;

import java.util.ArrayList;

/**
 * 积分显示适配器
 * 
 */
public final class RankAdapter extends BaseAdapter {
	
	private ArrayList<RankItem> items;
	
	private LayoutInflater inflater;
	
	/**
	 * Text colour for the first three rows; colorNormal is used for all rows after them.
	 */
	private int colorTop;
	private int colorNormal;
	/**
	 * The two stripe colours alternate the row backgrounds by position.
	 */
	private int colorStripeOdd;
	private int colorStripeEven;

	public RankAdapter(Context context, ArrayList<RankItem> data) {
		items = data;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		colorTop = context.getResources().getColor(R.color.text_grade_active);
		colorNormal = context.getResources().getColor(R.color.text_rank_normal);
		
		colorStripeEven = context.getResources().getColor(R.color.bg_item_even);
		colorStripeOdd = context.getResources().getColor(R.color.bg_item_odd);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row reuses the holder kept as its tag. When no holder is found, a new one is
		// built and its views are looked up again.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.list_item_score, parent, false);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		if (holder == null) {
			holder = new ViewHolder(this);
			holder.rankText = (TextView) convertView.findViewById(R.id.rank_no);
			holder.scoreText = (TextView) convertView.findViewById(R.id.rank_score);
			holder.nameText = (TextView) convertView.findViewById(R.id.rank_name);
		}

		RankItem data = this.items.get(position);
		// Positions 0 to 2 get a No. prefix, so position 0 shows No.1 and position 3 shows just 4.
		if(position < 3)
		{
			holder.rankText.setText("No." + String.valueOf(position + 1));
		}
		else
		{
			holder.rankText.setText(String.valueOf(position + 1));
		}
		holder.scoreText.setText(String.valueOf(data.score));
		holder.nameText.setText(data.name);
		
		if(position < 3)
		{
			holder.rankText.setTextColor(colorTop);
			holder.scoreText.setTextColor(colorTop);
			holder.nameText.setTextColor(colorTop);
		}
		else
		{
			holder.rankText.setTextColor(colorNormal);
			holder.scoreText.setTextColor(colorNormal);
			holder.nameText.setTextColor(colorNormal);
		}
		
		// Even positions, which are the 1st, 3rd and 5th rows, use the even colour; odd positions
		// use the odd colour.
		if(position % 2 == 0)
		{
			convertView.setBackgroundColor(colorStripeEven);
		}
		else
		{
			convertView.setBackgroundColor(colorStripeOdd);
		}

		return convertView;
	}
}
