/*
 * Turns a click's MSG_START into a chain of MSG_RUNNING frames that move the one-row widget's bar
 * one STEP at a time and push it to the home screen. lastWhat blocks a second start while a chain
 * is pending, and running marks the downward phase. The widget's mContext must be set before
 * MSG_START arrives, because every frame reads it.
 */
package com.calvevel.taskkiller.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.calvevel.taskkiller.R;
import com.calvevel.taskkiller.memory.SystemMemory;

// Animates the bar down to empty, then back up to the current free memory.
final class TaskKillerWidget4x1Handler extends Handler {
    
    final TaskKillerWidget4x1 widget;

    private int lastWhat = TaskKillerWidget4x1.MSG_STOP;
    /**
     * True only during the fall to empty; once cleared, every later frame climbs or stops.
     */
    private boolean running = true;
    TaskKillerWidget4x1Handler(TaskKillerWidget4x1 widget) {
        super();
        this.widget = widget;
    }
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case TaskKillerWidget4x1.MSG_START:
                // lastWhat returns to MSG_STOP only when the animation ends, so starts arriving in
                // between are ignored.
                if (lastWhat != msg.what) {
                    lastWhat = msg.what;
                    running = true;
                    sendEmptyMessage(TaskKillerWidget4x1.MSG_RUNNING);
                }
                break;
            case TaskKillerWidget4x1.MSG_RUNNING:
                if (widget.mCircleProgress == null)
                    widget.init(widget.mContext);
                // Both values are fractions from 0 to 1, so the bar position can be compared with
                // the live free share.
                float current = (float) widget.mCircleProgress.getProgress() / widget.mCircleProgress.getMax();
                float free = (TaskKillerWidget4x1.FULL - SystemMemory.getUsedPercent(widget.mContext))
                        / (float) TaskKillerWidget4x1.FULL;
                // Example: from 400 the bar falls to 300, 200, 100 and 0. With 45% now free it
                // then climbs to 100, 200 and so on, until 500/1000 reaches 0.45 and the stop
                // branch sets the real 450.
                if (widget.mCircleProgress.getProgress() > 0 && running) {
                    widget.mCircleProgress.setProgress(widget.mCircleProgress.getProgress() - TaskKillerWidget4x1.STEP);
                    widget.mCircleProgress.setMax(TaskKillerWidget4x1.FULL * TaskKillerWidget4x1.SCALE);
                    widget.setText();
                    widget.mCircleProgress.invalidate();
                    widget.updateRemoteViews();
                } else if (current >= free || widget.mCircleProgress.getProgress() >= widget.mCircleProgress.getMax()) {
                    running = false;
                    // Removing queued frames and starts, then breaking before the repost below,
                    // ends the chain.
                    removeMessages(TaskKillerWidget4x1.MSG_RUNNING);
                    removeMessages(TaskKillerWidget4x1.MSG_START);
                    widget.setProgress();
                    widget.setText();
                    widget.updateRemoteViews();
                    lastWhat = TaskKillerWidget4x1.MSG_STOP;
                    // The toast reports the memory available after the kill.
                    String text = widget.mContext.getResources().getString(R.string.cleanup_result) + "\n" +
                            widget.mContext.getResources().getString(R.string.memory_avaliable) + " " +
                            SystemMemory.getAvailableMemoryText(widget.mContext) + "MB";
                    Toast.makeText(widget.mContext, text, Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    running = false;
                    widget.mCircleProgress.setProgress(widget.mCircleProgress.getProgress() + TaskKillerWidget4x1.STEP);
                    widget.mCircleProgress.setMax(TaskKillerWidget4x1.FULL * TaskKillerWidget4x1.SCALE);
                    widget.setText();
                    widget.mCircleProgress.invalidate();
                    widget.updateRemoteViews();
                }

                // Next frame in STEP_TIME, 5 ms.
                sendEmptyMessageDelayed(TaskKillerWidget4x1.MSG_RUNNING, TaskKillerWidget4x1.STEP_TIME);
                break;
            default:
                break;
        }
    }
}
