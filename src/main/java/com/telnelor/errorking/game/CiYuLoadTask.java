/*
 * Loads the numbered data asset for a given index and turns its bytes into a CiYuInfo via the
 * supplied listener, returned as the execute result.
 */
package com.telnelor.errorking.game;

import android.app.Activity;

import com.telnelor.common.task.BackgroundTask;
import com.telnelor.common.task.TaskListener;
import com.telnelor.errorking.ShareApplication;
import com.telnelor.util.StreamUtil;
import com.ixlalia.crackdef.AppDataLoadListener;
import com.ixlalia.crackdef.data.CiYuInfo;

import java.io.IOException;

public final class CiYuLoadTask extends BackgroundTask {
    private AppDataLoadListener listener;
    private Activity activity;
    private int dataIndex;

    public CiYuLoadTask(TaskListener taskListener, Activity activity, AppDataLoadListener listener, int dataIndex) {
        super(taskListener);
        this.dataIndex = dataIndex;
        this.activity = activity;
        this.listener = listener;
    }

    private CiYuInfo loadCiYuInfo() {
        CiYuInfo ciYuInfo = null;
        try {
            // The index picks the file, e.g. dataIndex 3 reads data/dat3.dat from the app assets.
            byte[] data = StreamUtil.readBytes(ShareApplication.getInstance().getAssets().open("data/dat" + (this.dataIndex) + ".dat"));
            ciYuInfo = this.listener.loadData(this.activity, data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ciYuInfo;
    }
    @Override
    public final Object execute() {
        return loadCiYuInfo();
    }
}
