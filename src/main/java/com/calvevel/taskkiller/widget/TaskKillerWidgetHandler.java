package com.calvevel.taskkiller.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.calvevel.taskkiller.R;
import com.calvevel.taskkiller.memory.SystemMemory;

// Animates the gauge down to empty, then back up to the current free memory.
final class TaskKillerWidgetHandler extends Handler {

    final TaskKillerWidget widget;

    /**
     * Holds 1 while an animation runs and 0 when idle, so a repeated MSG_START is ignored until
     * the animation finishes.
     */
    private int lastWhat = 0;
    /**
     * True while counting down; the first upward step clears it, so the gauge never descends
     * again.
     */
    private boolean running = true;
    TaskKillerWidgetHandler(TaskKillerWidget widget) {
        super();
        this.widget = widget;
    }
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (lastWhat != msg.what) {
                    lastWhat = msg.what;
                    running = true;
                    sendEmptyMessage(2);
                }
                break;
            case 2:
                if (widget.mCircleProgress == null)
                    widget.init(widget.mContext);
                float current = (float) widget.mCircleProgress.getProgress() / widget.mCircleProgress.getMax();
                // Free memory as a fraction: 65% used gives 0.35.
                float free = (100 - SystemMemory.getUsedPercent(widget.mContext)) * 10.0F / 1000.0F;
                if (widget.mCircleProgress.getProgress() > 0 && running) {
                    widget.mCircleProgress.setProgress(widget.mCircleProgress.getProgress() - 100);
                    widget.mCircleProgress.setMax(1000);
                    widget.mCircleProgress.invalidate();
                    widget.updateRemoteViews();
                } else if (current >= free || widget.mCircleProgress.getProgress() >= widget.mCircleProgress.getMax()) {
                    running = false;
                    removeMessages(2);
                    removeMessages(1);
                    widget.setProgress();
                    widget.updateRemoteViews();
                    lastWhat = 0;
                    String text = widget.mContext.getResources().getString(R.string.cleanup_result) + "\n" +
                            widget.mContext.getResources().getString(R.string.memory_avaliable) + " " +
                            SystemMemory.getUsedMemoryText(widget.mContext) + "MB";
                    Toast.makeText(widget.mContext, text, Toast.LENGTH_SHORT).show();
                    // Leaves without re-posting, which ends the loop.
                    break;
                } else {
                    running = false;
                    widget.mCircleProgress.setProgress(widget.mCircleProgress.getProgress() + 100);
                    widget.mCircleProgress.setMax(1000);
                    widget.mCircleProgress.invalidate();
                    widget.updateRemoteViews();
                }

                // Next frame in 5 ms.
                sendEmptyMessageDelayed(2, 5L);
                break;
            default:
                break;
        }
    }
}
