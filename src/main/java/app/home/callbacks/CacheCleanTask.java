/*
 * Clears the playback cache off the main thread as an RxIOTask. doInIOThread stops the P2P streams
 * served on DLString.serverPort, deletes the cache folder and then shows a toast.
 */
package app.home.callbacks;

import cn.dolit.p2ptrans.P2PTrans;
import cn.dolit.utils.common.DLString;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.newhome.NewHomeStarActivity;

import app.common.util.CacheConfig;
import app.common.util.FileUtil;
import app.ui.ToastUtil;
import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

/**
 * 后台异步：停止所有 P2P 流、删除缓存文件、提示清理完成
 *
 */
public class CacheCleanTask extends RxIOTask<Object> {
    private final NewHomeStarActivity activity;

    public CacheCleanTask(NewHomeStarActivity activity, Object context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public Void doInIOThread(Object context) {
        // 停止所有视频流、删除缓存
        P2PTrans.stopAllStream(DLString.serverPort);
        // The path is the cache directory's string with CacheConfig.CACHE_SUFFIX appended
        // directly, so the suffix must carry its own path separator.
        FileUtil.deleteRecursively(MyApplication.getInstance().getCacheDir() + CacheConfig.CACHE_SUFFIX);
        // 提示清理完成
        ToastUtil.show("clean successfully");
        return null;
    }
}
