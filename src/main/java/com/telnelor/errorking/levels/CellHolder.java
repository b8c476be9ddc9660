/*
 * Handles clicks for one row of five level cells. row holds the row's first level number, set by
 * LevelPagerAdapter.bindRow, and each cell id adds an offset from 0 to 4. A level above highest +
 * 1 shows a locked toast; any other opens the game at that level and closes the level picker.
 */
package com.telnelor.errorking.levels;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telnelor.errorking.LevelProgress;
import com.telnelor.errorking.R;
import com.telnelor.errorking.activity.GameActivity;

final class CellHolder implements View.OnClickListener {

    final LevelPagerAdapter owner;

    View root;

    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    
	int row; 
	
    CellHolder(LevelPagerAdapter owner) {
        this.owner = owner;
    }

    public final void bindListeners() {
        text1.setOnClickListener(this);
        text2.setOnClickListener(this);
        text3.setOnClickListener(this);
        text4.setOnClickListener(this);
        text5.setOnClickListener(this);
    }

	@Override
	public final void onClick(View v) {
		// E.g. row 6 and level_text3 give level 8; an unrecognised id returns without doing
		// anything.
		int position = row;
		switch (v.getId()) {
		case R.id.level_text1:
			position = row;
			break;
		case R.id.level_text2:
			position = row + 1;
			break;
		case R.id.level_text3:
			position = row + 2;
			break;
		case R.id.level_text4:
			position = row + 3;
			break;
		case R.id.level_text5:
			position = row + 4;
			break;
		default:
			return;
		}
		
		if (position > LevelProgress.getInstance().highest + 1) {
			Toast.makeText(owner.activity, R.string.level_locked, Toast.LENGTH_SHORT).show();
			return;
		}
		
		GameActivity.start(owner.activity, position);
		owner.activity.finish();
	}
}
