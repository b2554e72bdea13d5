/*
 * Copies the animation progress, times 100 and truncated (0.537 gives 53), to the seek bar, then
 * hands off to OnlineSyncTask after 1 ms.
 */
package app.search;

import com.beldatra.jsonplayer.activities.Online;

public class OnlineSyncLoop implements Runnable {

    public final Online online;

    public OnlineSyncLoop(Online online) {
        this.online = online;
    }

    @Override
    public void run() {
        online.progressSeekBar.setProgress((int) (online.animationView.getProgress() * 100));
        online.handler.postDelayed(new OnlineSyncTask(online), 1);
    }
}
