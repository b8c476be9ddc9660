/*
 * Screen that shows the score leaderboard. onCreate loads the saved GameUser and updates its best
 * score from LevelProgress. It then builds the hidden nickname form, the loading view, and a list
 * with two headers and a footer, shows placeholder text, and starts RankLoadCallback to read the
 * stored ranking. Background callbacks later write into result, gameUser, nicknameDialog and the
 * loading view. They call showResult to fill the list and the player's own rank line.
 */
package com.ixlalia.rank.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelor.errorking.LevelProgress;
import com.telnelor.errorking.R;
import com.telnelor.errorking.activity.AdBaseActivity;
import com.ixlalia.rank.RankLoadingView;
import com.ixlalia.rank.util.AsyncRunner;
import com.ixlalia.rank.model.RankItem;
import com.ixlalia.rank.model.RankResult;
import com.ixlalia.rank.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;

public final class RankActivity extends AdBaseActivity {

	/**
	 * Latest ranking received; RefreshCallback passes it to fetchRank so that the user identity
	 * stored in it is reused.
	 */
	RankResult result;
	GameUser gameUser;

	public static void start(Context context) {
		context.startActivity(new Intent(context, RankActivity.class));
	}

	String scoreFormat;
	String rankFormat;
	String nameFormat;

	private void showMyRank(String score, String rank, String name) {
		scoreText.setText(String.format(scoreFormat, score));
		rankText.setText(String.format(rankFormat, rank));
		nameText.setText(String.format(nameFormat, name));
	}

	ArrayList<RankItem> items = new ArrayList<RankItem>();
	RankAdapter adapter;
	ListView listView;
	View myRankHeader;
	TextView scoreText;
	TextView rankText;
	TextView nameText;

	RankLoadingView loadingView;
	NicknameDialog nicknameDialog;

	/**
	 * Sorts the returned list with ScoreComparator and refills items in place. The adapter holds
	 * this same list, so notifyDataSetChanged is enough to redraw it. A null result is ignored and
	 * leaves the screen unchanged.
	 */
	final void showResult(RankResult result) {
		if (result == null) {
			return;
		}

		this.result = result;
		ArrayList<RankItem> scores = result.userList;
		if (scores != null) {
			Collections.sort(scores, new ScoreComparator(this));

			items.clear();
			items.addAll(scores);
			adapter.notifyDataSetChanged();
		}

		UserInfo userInfo = RankResult.getUserInfo(result);
		if (userInfo != null) {
			// A negative rank is shown as --: rank -1 displays --, while rank 5 displays 5.
			if (userInfo.rank < 0) {
				// The score shown is always the local best score, not the score carried in
				// userInfo.
				showMyRank(String.valueOf(gameUser.bScore), "--",
						String.valueOf(userInfo.name));
			} else {
				showMyRank(String.valueOf(gameUser.bScore),
						String.valueOf(userInfo.rank),
						String.valueOf(userInfo.name));
			}
		}
	}

	public final void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
		loadingView.show();
	}

	public final void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_rank);

		findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
		
		gameUser = GameUser.loadOrCreate();
		// Brings the stored best score in line with the highest level reached. setBScore saves
		// only when the value differs.
		gameUser.setBScore(LevelProgress.getInstance().maxReached);

		nicknameDialog = new NicknameDialog(this);
		nicknameDialog.init();
		// The form stays hidden until a refresh reply with code 404 opens it.
		nicknameDialog.hide();

		Resources resources = getResources();
		scoreFormat = resources.getString(R.string.rank_score);
		rankFormat = resources.getString(R.string.rank_no);
		nameFormat = resources.getString(R.string.rank_nickname);

		loadingView = (RankLoadingView) findViewById(R.id.view_loading);
		// The loading view is shown only while a server request is running.
		hideLoading();

		listView = (ListView) findViewById(R.id.list);
		LayoutInflater inflater = getLayoutInflater();
		View headerGameName = inflater.inflate(R.layout.list_header_gamename, listView, false);
		View headerScore = inflater.inflate(R.layout.list_header_score, listView, false);
		View footer = inflater.inflate(R.layout.list_header_footer, listView, false);
		myRankHeader = headerScore;

		// 不能有divider
		listView.addHeaderView(headerGameName);
		listView.addHeaderView(headerScore);
		listView.addFooterView(footer);
		listView.setHeaderDividersEnabled(false);

		scoreText = (TextView) headerGameName.findViewById(R.id.rank_score);
		rankText = (TextView) headerGameName.findViewById(R.id.rank_no);
		nameText = (TextView) headerGameName.findViewById(R.id.rank_name);

		// The adapter shares the items list, which showResult clears and refills.
		adapter = new RankAdapter(this, items);
		listView.setAdapter(adapter);

		// Placeholders stay until a stored or fetched result arrives.
		showMyRank("--", "--", "--");

		// Reading storage happens in the background; RankLoadCallback decides whether the server
		// must be asked as well.
		AsyncRunner.execute(new RankLoadCallback(this));
		
		
		adManager.refresh();
	}

}
