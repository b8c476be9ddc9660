/*
 * Keeps a page's root view and its eight row views, found once and stored as the page's tag.
 */
package com.telnelor.errorking.levels;

import android.view.View;

final class RowHolder {

    final LevelPagerAdapter owner;

    View root;
    View cell1;
    View cell2;
    View cell3;
    View cell4;
    View cell5;
    View cell6;
    View cell7;
    View cell8;

    RowHolder(LevelPagerAdapter owner) {
        this.owner = owner;
    }
}
