package com.calvevel.taskkiller.memory;

import android.content.Context;

/**
 * A thread to automate the task of calling killAllProcesses().
 */
final class BackgroundKillThread extends Thread {
  /**
   * The context that killAllProcesses receives.
   */
  final Context context;

  BackgroundKillThread(Context context) {
    
    this.context = context;
  }

  @Override
  public final void run() {
    ProcessKiller.killAllProcesses(context);
  }
}
