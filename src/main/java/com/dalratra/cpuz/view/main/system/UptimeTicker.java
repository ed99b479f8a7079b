/*
 * Refreshes the uptime row once per second on the UI thread.
 */
package com.dalratra.cpuz.view.main.system;

import androidx.lifecycle.ViewModelKt;

import app.system.info.SystemUpTimeCoroutine;
import app.util.CoroutineLaunchers;

import com.dalratra.cpuz.viewmodel.main.system.SystemViewModel;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * SystemFragment's tick: refreshes the uptime row, then posts itself again one second later.
 * onResume posts it first and onPause removes it, so it ticks only while the screen is resumed.
 */
public final class UptimeTicker implements Runnable {
    public final SystemFragment fragment;

    public UptimeTicker(SystemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The view model is looked up on every tick, so a replaced fragment view still reaches the
        // current model.
        SystemViewModel model = fragment.getSystemViewModel();
        // The coroutine runs in the view model's scope on the main dispatcher, so its row update
        // happens on the UI thread.
        CoroutineLaunchers.launchCoroutine(ViewModelKt.getViewModelScope(model), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SystemUpTimeCoroutine(model));
        // The next tick is scheduled right after the launch, without waiting for the coroutine to
        // finish.
        fragment.handler.postDelayed(this, 1000L);
    }
}
